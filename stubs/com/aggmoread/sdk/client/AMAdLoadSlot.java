/* Stand-in for the aggmoread ad SDK (no registry serves it): ads load at once and show as a plain view with a close control. */
package com.aggmoread.sdk.client;

import android.view.ViewGroup;

public class AMAdLoadSlot {
    public String slotId;
    public int adCount = 1;
    public AMRewardAdConfig rewardConfig;
    public AMVideoConfigs videoConfig;
    public String bidToken;
    public ViewGroup adContainer;
    public int fetchTimeOut;
    public AMAdSize adSize;

    public static class Builder {
        private final AMAdLoadSlot slot = new AMAdLoadSlot();

        public Builder setSlotId(String slotId) {
            slot.slotId = slotId;
            return this;
        }

        public Builder setAdCount(int adCount) {
            slot.adCount = adCount;
            return this;
        }

        public Builder setRewardConfig(AMRewardAdConfig config) {
            slot.rewardConfig = config;
            return this;
        }

        public Builder setVideoConfig(AMVideoConfigs config) {
            slot.videoConfig = config;
            return this;
        }

        public Builder setSSBidToken(String token) {
            slot.bidToken = token;
            return this;
        }

        public Builder setAdContainer(ViewGroup container) {
            slot.adContainer = container;
            return this;
        }

        public Builder setFetchTimeOut(int timeOut) {
            slot.fetchTimeOut = timeOut;
            return this;
        }

        public Builder setAMAdSize(AMAdSize size) {
            slot.adSize = size;
            return this;
        }

        public AMAdLoadSlot build() {
            return slot;
        }
    }
}
