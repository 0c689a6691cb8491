/*
 * Relays a reward-ad play-again condition to a Bridge: the Bundle goes at index 0 under call key
 * 123101, the same key and slot BridgeBase reads before invoking onBundleReceived.
 */
package com.bytedance.sdk.openadsdk.rewardbridge;

import android.os.Bundle;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.lanmelor.ValueSetBuilder;

public class PlayAgainCallback implements TTRewardVideoAd.RewardAdPlayAgainController.Callback {
    private final Bridge bridge;

    public PlayAgainCallback(Bridge bridge) {
        // A null bridge is swapped for EMPTY_BRIDGE so onConditionReturn can call it without a
        // null check.
        this.bridge = bridge == null ? ValueSetBuilder.EMPTY_BRIDGE : bridge;
    }

    @Override
    public void onConditionReturn(Bundle bundle) {
        ValueSetBuilder v = ValueSetBuilder.create(1);
        v.putObject(0, bundle);
        bridge.call(123101, v.build(), Void.class);
    }
}
