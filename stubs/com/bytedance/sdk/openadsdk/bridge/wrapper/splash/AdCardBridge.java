package com.bytedance.sdk.openadsdk.bridge.wrapper.splash;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.CSJSplashAd;

/** Stand-in for the CSJ ad SDK: the splash ad over the bridge the SDK hands back. */
public class AdCardBridge implements CSJSplashAd {
    private final Bridge bridge;

    public AdCardBridge(Bridge bridge) {
        this.bridge = bridge;
    }
}
