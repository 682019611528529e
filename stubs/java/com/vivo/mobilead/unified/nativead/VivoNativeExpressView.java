/*
 * Stand-in for the vivo ad SDK (mobilead), which no registry serves (README: Stand-ins).
 * Only what the tree calls; every load ends in onAdFailed (no fill) and nothing is shown.
 */
package com.vivo.mobilead.unified.nativead;

/** Never handed out by this stand-in. */
public class VivoNativeExpressView {
    private VivoNativeExpressView() {
    }

    public void destroy() {
    }

    /** Nothing is ever loaded here, so no ad has a bid price. */
    public int getPrice() {
        return 0;
    }
}
