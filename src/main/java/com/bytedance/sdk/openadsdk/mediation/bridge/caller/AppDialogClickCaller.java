/*
 * Encodes an app dialog button click as a one-slot value set and sends it under code 270025, which
 * AppDialogClickBridge decodes and passes to its listener.
 */
package com.bytedance.sdk.openadsdk.mediation.bridge.caller;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.lanmelor.ValueSetBuilder;

/**
 * Reports app dialog button clicks to the given bridge.
 */
public class AppDialogClickCaller {
    private final Bridge bridge;

    public AppDialogClickCaller(Bridge bridge) {
        this.bridge = bridge != null ? bridge : ValueSetBuilder.EMPTY_BRIDGE;
    }

    public void sendButtonClick(int type) {
        ValueSetBuilder builder = ValueSetBuilder.create(1);
        builder.putInt(0, type);
        bridge.call(270025, builder.build(), Void.class);
    }
}
