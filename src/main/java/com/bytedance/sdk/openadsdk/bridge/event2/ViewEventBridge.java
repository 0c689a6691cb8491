/*
 * Sends view interaction events through a bridge. Touch (141102) and click (141101) put the view
 * in slot 0 and the InteractionInfo in slot 1, while show (141103) sends only the InteractionInfo.
 * A null bridge is replaced at construction by the builder's empty bridge, so the report methods
 * call it without a null check.
 */
package com.bytedance.sdk.openadsdk.bridge.event2;

import android.view.View;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.wrapper.event.view.InteractionInfo;
import com.lanmelor.ValueSetBuilder;

public class ViewEventBridge {

    private final Bridge bridge;

    public ViewEventBridge(Bridge bridge) {
        this.bridge = (bridge == null) ? ValueSetBuilder.EMPTY_BRIDGE : bridge;
    }

    public void reportTouch(View view, InteractionInfo touchRegion) {
        ValueSetBuilder v = ValueSetBuilder.create(2);
        v.putObject(0, view);
        v.putObject(1, touchRegion);
        bridge.call(141102, v.build(), Void.class);
    }

    public void reportClick(View view, InteractionInfo touchRegion) {
        ValueSetBuilder v = ValueSetBuilder.create(2);
        v.putObject(0, view);
        v.putObject(1, touchRegion);
        bridge.call(141101, v.build(), Void.class);
    }

    public void reportShow(InteractionInfo touchRegion) {
        ValueSetBuilder v = ValueSetBuilder.create(1);
        // With no view to send, the InteractionInfo moves to slot 0 instead of slot 1 as in touch
        // and click.
        v.putObject(0, touchRegion);
        bridge.call(141103, v.build(), Void.class);
    }
}
