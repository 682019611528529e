/*
 * Stand-in for the TopOn/AnyThink ad SDK, which no registry serves (README: Stand-ins).
 * Only what the tree calls; every load ends in the no-fill path and nothing is shown.
 */
package com.anythink.core.api;

public class ATBiddingResult {
    private ATBiddingResult() {
    }

    public static ATBiddingResult fail(String errorMsg) {
        return new ATBiddingResult();
    }

    public static ATBiddingResult success(double price, String token, Object notice, ATAdConst.CURRENCY currency) {
        return new ATBiddingResult();
    }
}
