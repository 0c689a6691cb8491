package com.bytedance.sdk.openadsdk.wrapper.ad.impl;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.TTNativeAd;

/** Stand-in for the CSJ ad SDK: the ad object over the bridge the SDK hands back. */
public class NativeAdWrapper implements TTNativeAd {
    private final Bridge bridge;

    public NativeAdWrapper(Bridge bridge) {
        this.bridge = bridge;
    }
}
