/* Stand-in for the Alliance (YouTui) ad SDK public API (no registry serves it); the project holds the SDK internals that implement it. */
package com.alliance.ssp.ad.api;

public class SAAllianceAdInitParams {
    public boolean debug;

    public static class Builder {
        private final SAAllianceAdInitParams params = new SAAllianceAdInitParams();

        public Builder setDebug(boolean debug) {
            params.debug = debug;
            return this;
        }

        public SAAllianceAdInitParams build() {
            return params;
        }
    }
}
