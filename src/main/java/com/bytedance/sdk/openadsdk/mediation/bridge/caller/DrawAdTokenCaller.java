/*
 * Sends draw ad token outcomes across a bridge. Success goes under 270029, with the token string
 * in slot 0 and a DrawAdTokenLoadBridge in slot 1. Failure goes under 270030, with the code in
 * slot 0 and the message in slot 1. DrawAdTokenBridge reads these same slots, so index order must
 * stay in step on both sides.
 */
package com.bytedance.sdk.openadsdk.mediation.bridge.caller;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.mediation.bridge.host.DrawAdTokenLoadBridge;
import com.lanmelor.ValueSetBuilder;

/**
 * Reports draw ad token results to the given bridge.
 */
public class DrawAdTokenCaller {
    private final Bridge bridge;

    public DrawAdTokenCaller(Bridge bridge) {
        this.bridge = bridge != null ? bridge : ValueSetBuilder.EMPTY_BRIDGE;
    }

    public void sendDrawAdTokenLoaded(String result, DrawAdTokenLoadBridge sendBridge) {
        ValueSetBuilder builder = ValueSetBuilder.create(2);
        builder.putString(0, result);
        builder.putObject(1, sendBridge);
        bridge.call(270029, builder.build(), Void.class);
    }

    public void sendDrawAdTokenLoadedFail(int code, String errorMsg) {
        ValueSetBuilder builder = ValueSetBuilder.create(2);
        builder.putInt(0, code);
        builder.putString(1, errorMsg);
        bridge.call(270030, builder.build(), Void.class);
    }
}
