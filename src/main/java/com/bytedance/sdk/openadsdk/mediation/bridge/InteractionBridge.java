/*
 * Sends lifecycle commands to an ad interaction Bridge: release() and setCallback() each send one
 * fixed code and ignore any reply.
 */
package com.bytedance.sdk.openadsdk.mediation.bridge;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.lanmelor.ValueSetBuilder;

public class InteractionBridge {

    private final Bridge bridge;

    public InteractionBridge(Bridge bridge) {
        this.bridge = bridge == null ? ValueSetBuilder.EMPTY_BRIDGE : bridge;
    }

    public void release() {
        ValueSetBuilder b = ValueSetBuilder.create(0);
        bridge.call(270032, b.build(), Void.class);
    }

    public void setCallback(AbstractEventBridge callback) {
        ValueSetBuilder b = ValueSetBuilder.create(1);
        // The callback travels as the only entry, key 0, of a one-slot set.
        b.putObject(0, callback);
        bridge.call(270033, b.build(), Void.class);
    }
}
