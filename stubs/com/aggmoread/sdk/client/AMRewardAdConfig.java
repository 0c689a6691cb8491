/* Stand-in for the aggmoread ad SDK (no registry serves it): ads load at once and show as a plain view with a close control. */
package com.aggmoread.sdk.client;

import java.util.Map;

public class AMRewardAdConfig {
    public interface RewardListener {
        void onReward(Map<String, Object> map);
    }

    public String userID;
    public String customData;
    public int rewardAmount;
    public String rewardName;
    public RewardListener rewardAdListener;

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setCustomData(String customData) {
        this.customData = customData;
    }

    public void setRewardAmount(int rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public void setRewardName(String rewardName) {
        this.rewardName = rewardName;
    }

    public String getRewardName() {
        return rewardName;
    }

    public void setRewardAdListener(RewardListener listener) {
        this.rewardAdListener = listener;
    }
}
