/* Stand-in for the aggmoread ad SDK (no registry serves it): ads load at once and show as a plain view with a close control. */
package com.aggmoread.sdk.client;

public class AMAdConfig {
    public AMCustomController customController;

    public static class Builder {
        private final AMAdConfig config = new AMAdConfig();

        public Builder setCustomController(AMCustomController controller) {
            config.customController = controller;
            return this;
        }

        public AMAdConfig build() {
            return config;
        }
    }
}
