/*
 * Stand-in for the TopOn/AnyThink ad SDK, which no registry serves (README: Stand-ins).
 * Only what the tree calls; every load ends in the no-fill path and nothing is shown.
 */
package com.anythink.core.api;

import android.os.Handler;
import android.os.Looper;

public class AdError {
    private final String code;
    private final String desc;

    public AdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getPlatformCode() {
        return "";
    }

    public String getPlatformMSG() {
        return "";
    }

    public String getFullErrorInfo() {
        return "code[ " + code + " ],desc[ " + desc + " ]";
    }

    /** The stand-in's only load result: no ad, reported later on the main thread as the SDK does. */
    public static void noFill(NoFillTarget target) {
        new Handler(Looper.getMainLooper()).post(() -> target.onNoFill(new AdError("4001", "No fill, the stand-in has no ad network")));
    }

    public interface NoFillTarget {
        void onNoFill(AdError error);
    }
}
