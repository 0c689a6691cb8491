/*
 * Adds interstitial full ad events to those of FullScreenAdEventCaller. Each is sent as a value
 * set under a code from 131106 to 131110, which FullAdListenerBridge maps to one listener method.
 * Show failure carries the code in slot 0 and the message in slot 1, and reward verification
 * carries a Bundle in slot 0. The remaining three events carry no values.
 */
package com.bytedance.sdk.openadsdk.mediation.bridge.caller;

import android.os.Bundle;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.core.bridge.sdk.caller.FullScreenAdEventCaller;
import com.lanmelor.ValueSetBuilder;

/**
 * Forwards interstitial full ad events to the given bridge.
 */
public class FullAdEventCaller extends FullScreenAdEventCaller {
    private final Bridge bridge;

    public FullAdEventCaller(Bridge bridge) {
        super(bridge);
        // The superclass receives the bridge exactly as given, while this class keeps its own
        // field with a null bridge replaced by the shared empty bridge.
        this.bridge = bridge != null ? bridge : ValueSetBuilder.EMPTY_BRIDGE;
    }

    public void sendShowFail(int code, String errorMsg) {
        ValueSetBuilder builder = ValueSetBuilder.create(2);
        builder.putInt(0, code);
        builder.putString(1, errorMsg);
        bridge.call(131106, builder.build(), Void.class);
    }

    public void sendLeftApplication() {
        ValueSetBuilder builder = ValueSetBuilder.create(0);
        bridge.call(131109, builder.build(), Void.class);
    }

    public void sendVideoError() {
        ValueSetBuilder builder = ValueSetBuilder.create(0);
        bridge.call(131107, builder.build(), Void.class);
    }

    public void sendAdOpened() {
        ValueSetBuilder builder = ValueSetBuilder.create(0);
        bridge.call(131108, builder.build(), Void.class);
    }

    public void sendRewardVerify(Bundle bundle) {
        ValueSetBuilder builder = ValueSetBuilder.create(1);
        builder.putObject(0, bundle);
        bridge.call(131110, builder.build(), Void.class);
    }
}
