package com.bytedance.sdk.openadsdk.wrapper.ad.impl;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

/** Stand-in for the CSJ ad SDK: the ad object over the bridge the SDK hands back. */
public class RewardVideoAdWrapper implements TTRewardVideoAd {
    private final Bridge bridge;

    public RewardVideoAdWrapper(Bridge bridge) {
        this.bridge = bridge;
    }
}
