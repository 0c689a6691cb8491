package com.bytedance.sdk.openadsdk.wrapper.ad.impl;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

/** Stand-in for the CSJ ad SDK: the ad object over the bridge the SDK hands back. */
public class NativeExpressAdWrapper implements TTNativeExpressAd {
    private final Bridge bridge;

    public NativeExpressAdWrapper(Bridge bridge) {
        this.bridge = bridge;
    }
}
