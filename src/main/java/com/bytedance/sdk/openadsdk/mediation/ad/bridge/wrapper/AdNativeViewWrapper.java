/*
 * Drives a native ad view across a bridge, on top of the behaviour it inherits from
 * VideoStateBridge. bindView sends the parent view, URL and height under key 142102, refresh sends
 * key 142103 and destroy sends key 142104. None of them returns a value.
 */
package com.bytedance.sdk.openadsdk.mediation.ad.bridge.wrapper;

import android.view.View;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.bridge.event2.VideoStateBridge;
import com.lanmelor.ValueSetBuilder;

public class AdNativeViewWrapper extends VideoStateBridge {

    private final Bridge bridge;

    public AdNativeViewWrapper(Bridge bridge) {
        // The superclass receives the bridge as passed, possibly null. This class keeps its own
        // field with null replaced by EMPTY_BRIDGE and uses it for its own calls.
        super(bridge);
        this.bridge = bridge == null ? ValueSetBuilder.EMPTY_BRIDGE : bridge;
    }

    public void destroy() {
        final ValueSetBuilder builder = ValueSetBuilder.create(0);
        bridge.call(
                142104, builder.build(), Void.class
        );
    }

    public void bindView(View parent, String url, int height) {
        // Slot 0 holds the parent view, slot 1 the URL and slot 2 the height.
        final ValueSetBuilder builder = ValueSetBuilder.create(3);
        builder.putObject(0, parent);
        builder.putString(1, url);
        builder.putInt(2, height);
        bridge.call(
                142102, builder.build(), Void.class
        );
    }

    public void refresh() {
        final ValueSetBuilder builder = ValueSetBuilder.create(0);
        bridge.call(
                142103, builder.build(), Void.class
        );
    }
}
