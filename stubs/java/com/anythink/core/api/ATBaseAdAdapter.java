/*
 * Stand-in for the TopOn/AnyThink ad SDK, which no registry serves (README: Stand-ins).
 * Only what the tree calls; every load ends in the no-fill path and nothing is shown.
 */
package com.anythink.core.api;

import android.content.Context;

import java.util.Map;

/** Base of the custom-network adapters the SDK builds by class name. */
public abstract class ATBaseAdAdapter {
    protected ATCustomLoadListener mLoadListener;

    public abstract boolean startBiddingRequest(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra, ATBiddingListener biddingListener);

    public abstract void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra);

    public abstract void destory();

    public boolean setUserDataConsent(Context context, boolean isConsent, boolean isEUTraffic) {
        return false;
    }

    public abstract String getNetworkName();

    public abstract String getNetworkPlacementId();

    public abstract String getNetworkSDKVersion();
}
