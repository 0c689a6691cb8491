package com.bytedance.sdk.openadsdk.mediation.ad.dq.d.dq;

import com.bykv.vk.openvk.api.proto.Bridge;

/** Stand-in for the CSJ ad SDK: a mediation listener handed over a bridge; it only holds the bridge. */
public class p {
    protected final Bridge listenerBridge;

    public p(Bridge bridge) {
        this.listenerBridge = bridge;
    }
}
