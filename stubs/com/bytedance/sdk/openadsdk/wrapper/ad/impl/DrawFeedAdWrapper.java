package com.bytedance.sdk.openadsdk.wrapper.ad.impl;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;

/** Stand-in for the CSJ ad SDK: the ad object over the bridge the SDK hands back. */
public class DrawFeedAdWrapper implements TTDrawFeedAd {
    private final Bridge bridge;

    public DrawFeedAdWrapper(Bridge bridge) {
        this.bridge = bridge;
    }
}
