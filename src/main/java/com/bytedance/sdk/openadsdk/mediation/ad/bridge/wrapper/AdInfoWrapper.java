/*
 * Reads ad info text over a bridge. Each getter sends an empty ValueSet with its own key (267001
 * title, 267002 subtitle, 267003 description, 267004 button) and returns the bridge's reply as a
 * String.
 */
package com.bytedance.sdk.openadsdk.mediation.ad.bridge.wrapper;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.lanmelor.ValueSetBuilder;

public class AdInfoWrapper {
    private final Bridge bridge;

    public AdInfoWrapper(Bridge bridge) {
        // A null bridge is swapped for ValueSetBuilder.EMPTY_BRIDGE, so the getters call that
        // bridge instead of failing on null.
        this.bridge = bridge == null ? ValueSetBuilder.EMPTY_BRIDGE : bridge;
    }

    public String getSubtitle() {
        // No arguments are sent, so the builder is created with capacity 0.
        final ValueSetBuilder builder = ValueSetBuilder.create(0);
        return bridge.call(
                267002, builder.build(), String.class
        );
    }

    public String getInfoTitle() {
        final ValueSetBuilder builder = ValueSetBuilder.create(0);
        return bridge.call(
                267001, builder.build(), String.class
        );
    }

    public String getInfoDesc() {
        final ValueSetBuilder builder = ValueSetBuilder.create(0);
        return bridge.call(
                267003, builder.build(), String.class
        );
    }

    public String getInfoButton() {
        final ValueSetBuilder builder = ValueSetBuilder.create(0);
        return bridge.call(
                267004, builder.build(), String.class
        );
    }
}
