/*
 * Stand-in for the TopOn/AnyThink ad SDK, which no registry serves (README: Stand-ins).
 * Only what the tree calls; every load ends in the no-fill path and nothing is shown.
 */
package com.anythink.core.api;

import java.util.Map;

/** Ad details handed to show/click callbacks; this stand-in never fills an ad, so none is made. */
public class ATAdInfo {
    /** Kotlin reads the A/B test id both as {@code aBTestId} and (through the getter) as {@code abTestId}. */
    public int aBTestId;

    public String getNetworkPlacementId() { return ""; }
    public String getAdsourceId() { return ""; }
    public String getTpBidId() { return ""; }
    public String getTopOnPlacementId() { return ""; }
    public String getSubChannel() { return ""; }
    public String getRewardUserCustomData() { return ""; }
    public String getShowId() { return ""; }
    public String getAdNetworkType() { return ""; }
    public String getChannel() { return ""; }
    public String getCountry() { return ""; }
    public String getCurrency() { return ""; }
    public String getCustomRule() { return ""; }
    public String getEcpmPrecision() { return ""; }
    public String getScenarioId() { return ""; }
    public String getScenarioRewardName() { return ""; }
    public String getTopOnAdFormat() { return ""; }
    public int getNetworkFirmId() { return 0; }
    public int getScenarioRewardNumber() { return 0; }
    public int getAdsourceIndex() { return 0; }
    public int getDismissType() { return 0; }
    public int getEcpmLevel() { return 0; }
    public int getSegmentId() { return 0; }
    public double getEcpm() { return 0; }
    public double getPublisherRevenue() { return 0; }
    public int getABTestId() { return aBTestId; }
    public int isHeaderBiddingAdsource() { return 0; }
    public Map<String, Object> getLocalExtra() { return null; }
    public Map<String, Object> getExtInfoMap() { return null; }

    /** JSON, as the SDK gives it (the tree reads "wf_id" from it). */
    @Override
    public String toString() {
        return "{}";
    }
}
