/*
 * Stand-in for the TopOn/AnyThink ad SDK, which no registry serves (README: Stand-ins).
 * Only what the tree calls; every load ends in the no-fill path and nothing is shown.
 */
package com.anythink.banner.api;

import android.content.Context;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.AdError;

public class ATBannerView extends FrameLayout {
    private ATBannerExListener listener;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
    }

    public void setBannerAdListener(ATBannerExListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdError.noFill(error -> {
            if (listener != null) listener.onBannerFailed(error);
        });
    }

    public void destroy() {
        removeAllViews();
    }
}
