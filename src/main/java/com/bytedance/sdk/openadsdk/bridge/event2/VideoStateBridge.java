/*
 * Reports a video's playback state through a bridge under code 142101, packing the view, two
 * floats and a mute flag into four ordered slots. A null bridge is replaced at construction by the
 * builder's empty bridge.
 */
package com.bytedance.sdk.openadsdk.bridge.event2;

import android.view.View;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.lanmelor.ValueSetBuilder;

public class VideoStateBridge {

    private final Bridge bridge;

    public VideoStateBridge(Bridge bridge) {
        this.bridge = (bridge == null) ? ValueSetBuilder.EMPTY_BRIDGE : bridge;
    }

    public void reportVideoState(View v, float percent, float duration, boolean muted) {
        // Slots 0 to 3 are read by position on the receiving side, so reordering these puts
        // changes which value lands where.
        ValueSetBuilder valueSet = ValueSetBuilder.create(4);
        valueSet.putObject(0, v);
        valueSet.putFloat(1, percent);
        valueSet.putFloat(2, duration);
        valueSet.putBoolean(3, muted);
        bridge.call(142101, valueSet.build(), Void.class);
    }
}
