/*
 * Sends ad lifecycle events back over a bridge. Each method builds a ValueSet and calls the bridge
 * with a fixed key: 268013 for an error, 268014 for show and 268015 for dismiss.
 */
package com.bytedance.sdk.openadsdk.mediation.ad.bridge.wrapper;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.lanmelor.ValueSetBuilder;

public class AdEventWrapper {
    private final Bridge bridge;

    public AdEventWrapper(Bridge bridge) {
        // A null bridge is replaced by ValueSetBuilder.EMPTY_BRIDGE, so the notify methods never
        // dereference null.
        this.bridge = bridge == null ? ValueSetBuilder.EMPTY_BRIDGE : bridge;
    }

    public void notifyDismiss() {
        final ValueSetBuilder builder = ValueSetBuilder.create(0);
        bridge.call(
                268015, builder.build(), Void.class
        );
    }

    public void notifyError(int code, String msg) {
        // Capacity 2 matches the two slots written: the code at 0 and the message at 1.
        final ValueSetBuilder builder = ValueSetBuilder.create(2);
        builder.putInt(0, code);
        builder.putString(1, msg);
        bridge.call(
                268013, builder.build(), Void.class
        );
    }

    public void notifyShow() {
        final ValueSetBuilder builder = ValueSetBuilder.create(0);
        bridge.call(
                268014, builder.build(), Void.class
        );
    }

}
