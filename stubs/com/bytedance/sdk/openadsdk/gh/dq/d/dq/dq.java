package com.bytedance.sdk.openadsdk.gh.dq.d.dq;

import com.bykv.vk.openvk.api.proto.Bridge;

/** Stand-in for the CSJ ad SDK: the listener handed over a bridge (ia, jy, q); it only holds the bridge. */
public class dq {
    protected final Bridge listenerBridge;

    public dq(Bridge bridge) {
        this.listenerBridge = bridge;
    }
}
