package com.bytedance.sdk.openadsdk.host.bridge.proxy.wrapper;

import com.bykv.vk.openvk.api.proto.Bridge;

/** Stand-in for the CSJ ad SDK: the ad-dialog callback handed over a bridge; it only holds the bridge. */
public class AdDialogCallback {
    protected final Bridge callbackBridge;

    public AdDialogCallback(Bridge bridge) {
        this.callbackBridge = bridge;
    }
}
