/*
 * Stand-in for the TopOn/AnyThink ad SDK, which no registry serves (README: Stand-ins).
 * Only what the tree calls; every load ends in the no-fill path and nothing is shown.
 */
package com.anythink.nativead.api;

import android.view.View;
import android.view.ViewGroup;

public interface ATNativeMaterial {
    String getTitle();

    String getDescriptionText();

    String getIconImageUrl();

    String getCallToActionText();

    String getMainImageUrl();

    View getAdIconView();

    int getMainImageWidth();

    int getMainImageHeight();

    View getAdMediaView(ViewGroup parent);

    View getShakeView(int width, int height, ATShakeViewListener listener);
}
