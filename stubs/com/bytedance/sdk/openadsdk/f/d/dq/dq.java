package com.bytedance.sdk.openadsdk.f.d.dq;

import com.bykv.vk.openvk.api.proto.Bridge;

/** Stand-in for the CSJ ad SDK: the stats reporter handed over a bridge (kk, id 210104); it only holds the bridge. */
public class dq {
    protected final Bridge reporterBridge;

    public dq(Bridge bridge) {
        this.reporterBridge = bridge;
    }
}
