/*
 * Stand-in for the TopOn/AnyThink ad SDK, which no registry serves (README: Stand-ins).
 * Only what the tree calls; every load ends in the no-fill path and nothing is shown.
 */
package com.anythink.core.api;

public class ATAdConst {
    /** The currency of a bid price. */
    public enum CURRENCY {
        RMB_CENT
    }
}
