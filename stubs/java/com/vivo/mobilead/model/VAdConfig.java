/*
 * Stand-in for the vivo ad SDK (mobilead), which no registry serves (README: Stand-ins).
 * Only what the tree calls; every load ends in onAdFailed (no fill) and nothing is shown.
 */
package com.vivo.mobilead.model;

public class VAdConfig {
    private VAdConfig() {
    }

    public static class Builder {
        public Builder setMediaId(String mediaId) {
            return this;
        }

        public Builder setDebug(boolean debug) {
            return this;
        }

        public Builder setCustomController(VCustomController controller) {
            return this;
        }

        public VAdConfig build() {
            return new VAdConfig();
        }
    }
}
