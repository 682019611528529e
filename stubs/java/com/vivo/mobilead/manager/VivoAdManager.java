/*
 * Stand-in for the vivo ad SDK (mobilead), which no registry serves (README: Stand-ins).
 * Only what the tree calls; every load ends in onAdFailed (no fill) and nothing is shown.
 */
package com.vivo.mobilead.manager;

import android.app.Application;

import com.vivo.mobilead.model.VAdConfig;

public class VivoAdManager {
    private static final VivoAdManager INSTANCE = new VivoAdManager();

    public static VivoAdManager getInstance() {
        return INSTANCE;
    }

    /** Set-up is local, so it succeeds; the ads themselves never fill. */
    public void init(Application application, VAdConfig config, VInitCallback callback) {
        if (callback != null) callback.suceess();
    }
}
