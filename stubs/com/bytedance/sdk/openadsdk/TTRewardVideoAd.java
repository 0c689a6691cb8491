package com.bytedance.sdk.openadsdk;

import android.os.Bundle;

/** Stand-in for the CSJ ad SDK public API (com.bytedance.sdk.openadsdk); see adstandin.PlainAd. */
public interface TTRewardVideoAd {

    interface RewardAdPlayAgainController {

        interface Callback {
            void onConditionReturn(Bundle bundle);
        }
    }
}
