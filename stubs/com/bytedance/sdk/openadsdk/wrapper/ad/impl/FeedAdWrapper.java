package com.bytedance.sdk.openadsdk.wrapper.ad.impl;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.TTFeedAd;

/** Stand-in for the CSJ ad SDK: the ad object over the bridge the SDK hands back. */
public class FeedAdWrapper implements TTFeedAd {
    private final Bridge bridge;

    public FeedAdWrapper(Bridge bridge) {
        this.bridge = bridge;
    }
}
