/*
 * Sends native ad token outcomes across a bridge. Success goes under 270026, with the token string
 * in slot 0 and an AdTokenLoadBridge in slot 1. Failure goes under 270027, with the int code in
 * slot 0 and the message in slot 1. NativeAdTokenBridge decodes these same slot positions, so both
 * sides must change together.
 */
package com.bytedance.sdk.openadsdk.mediation.bridge.caller;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.mediation.bridge.host.AdTokenLoadBridge;
import com.lanmelor.ValueSetBuilder;

/**
 * Reports native ad token results to the given bridge.
 */
public class NativeAdTokenCaller {
    private final Bridge bridge;

    public NativeAdTokenCaller(Bridge bridge) {
        this.bridge = bridge != null ? bridge : ValueSetBuilder.EMPTY_BRIDGE;
    }

    public void sendNativeAdTokenLoaded(String result, AdTokenLoadBridge sendBridge) {
        ValueSetBuilder builder = ValueSetBuilder.create(2);
        builder.putString(0, result);
        builder.putObject(1, sendBridge);
        bridge.call(270026, builder.build(), Void.class);
    }

    public void sendNativeAdTokenLoadedFail(int code, String errorMsg) {
        ValueSetBuilder builder = ValueSetBuilder.create(2);
        builder.putInt(0, code);
        builder.putString(1, errorMsg);
        bridge.call(270027, builder.build(), Void.class);
    }
}
