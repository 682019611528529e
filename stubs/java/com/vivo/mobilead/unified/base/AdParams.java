/*
 * Stand-in for the vivo ad SDK (mobilead), which no registry serves (README: Stand-ins).
 * Only what the tree calls; every load ends in onAdFailed (no fill) and nothing is shown.
 */
package com.vivo.mobilead.unified.base;

public class AdParams {
    private AdParams() {
    }

    public static class Builder {
        public Builder(String positionId) {
        }

        public Builder setFetchTimeout(int timeout) {
            return this;
        }

        public Builder setSplashOrientation(int orientation) {
            return this;
        }

        public AdParams build() {
            return new AdParams();
        }
    }
}
