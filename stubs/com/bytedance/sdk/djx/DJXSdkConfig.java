package com.bytedance.sdk.djx;

/* Stand-in for the ByteDance short-drama SDK (DJX, not served by any registry): it starts at once and has no content of its own. */
public class DJXSdkConfig {
    public boolean debug;

    public static class Builder {
        private boolean debug;

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public DJXSdkConfig build() {
            DJXSdkConfig config = new DJXSdkConfig();
            config.debug = debug;
            return config;
        }
    }
}
