package cn.juliangdata.android;

import android.content.Context;

/** Stand-in for the analytics SDK's config (its server URL). Only the members the app calls. */
public class TDConfig {
    public final String serverUrl;

    private TDConfig(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public static TDConfig getInstance(Context context, String appId, String serverUrl) {
        return new TDConfig(serverUrl);
    }
}
