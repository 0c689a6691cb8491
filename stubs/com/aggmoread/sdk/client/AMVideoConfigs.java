/* Stand-in for the aggmoread ad SDK (no registry serves it): ads load at once and show as a plain view with a close control. */
package com.aggmoread.sdk.client;

public class AMVideoConfigs {
    public boolean autoPlayMuted;
    public int autoPlayPolicy;
    public boolean enableDetailPage;
    public boolean detailPageMuted;
    public boolean enableUserControl;
    public boolean needCoverImage;
    public boolean needProgressBar;

    public static class Builder {
        private final AMVideoConfigs c = new AMVideoConfigs();

        public Builder setAutoPlayMuted(boolean v) {
            c.autoPlayMuted = v;
            return this;
        }

        public Builder setAutoPlayPolicy(int v) {
            c.autoPlayPolicy = v;
            return this;
        }

        public Builder setEnableDetailPage(boolean v) {
            c.enableDetailPage = v;
            return this;
        }

        public Builder setDetailPageMuted(boolean v) {
            c.detailPageMuted = v;
            return this;
        }

        public Builder setEnableUserControl(boolean v) {
            c.enableUserControl = v;
            return this;
        }

        public Builder setNeedCoverImage(boolean v) {
            c.needCoverImage = v;
            return this;
        }

        public Builder setNeedProgressBar(boolean v) {
            c.needProgressBar = v;
            return this;
        }

        public AMVideoConfigs build() {
            return c;
        }
    }
}
