package com.bytedance.sdk.openadsdk.wp.dq.d.dq;

import com.bykv.vk.openvk.api.proto.Bridge;

/** Stand-in for the CSJ ad SDK: a callback handed over a bridge; it only holds the bridge. */
public class d {
    protected final Bridge callbackBridge;

    public d(Bridge bridge) {
        this.callbackBridge = bridge;
    }
}
