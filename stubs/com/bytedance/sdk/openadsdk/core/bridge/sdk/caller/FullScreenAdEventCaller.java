package com.bytedance.sdk.openadsdk.core.bridge.sdk.caller;

import com.bykv.vk.openvk.api.proto.Bridge;

/** Stand-in for the CSJ ad SDK: base of the callers that send full-screen ad events over a bridge. */
public class FullScreenAdEventCaller {
    protected final Bridge callerBridge;

    public FullScreenAdEventCaller(Bridge bridge) {
        this.callerBridge = bridge;
    }
}
