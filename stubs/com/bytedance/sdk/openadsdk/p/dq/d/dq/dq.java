package com.bytedance.sdk.openadsdk.p.dq.d.dq;

import com.bykv.vk.openvk.api.proto.Bridge;

/** Stand-in for the CSJ ad SDK: a callback handed over a bridge; it only holds the bridge. */
public class dq {
    protected final Bridge callbackBridge;

    public dq(Bridge bridge) {
        this.callbackBridge = bridge;
    }
}
