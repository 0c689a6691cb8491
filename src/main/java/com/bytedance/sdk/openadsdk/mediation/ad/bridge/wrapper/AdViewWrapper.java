/*
 * Asks a bridge to build a View for an ad. createView puts the AdActionBridge provider in slot 0,
 * calls key 266013 and returns the bridge's reply as a View.
 */
package com.bytedance.sdk.openadsdk.mediation.ad.bridge.wrapper;

import android.view.View;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.mediation.ad.bridge.base.AdActionBridge;
import com.lanmelor.ValueSetBuilder;

public class AdViewWrapper {
    private final Bridge bridge;

    public AdViewWrapper(Bridge bridge) {
        // A null bridge becomes EMPTY_BRIDGE, so createView always has a target to call.
        this.bridge = bridge == null ? ValueSetBuilder.EMPTY_BRIDGE : bridge;
    }

    public View createView(AdActionBridge provider) {
        final ValueSetBuilder builder = ValueSetBuilder.create(1);
        builder.putObject(0, provider);
        return bridge.call(
                266013, builder.build(), View.class
        );
    }
}
