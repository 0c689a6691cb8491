/*
 * Sends playback and error events across a Bridge: each method packs its arguments into a
 * fixed-size ValueSet at positional keys 0 to n-1 and hands it to bridge.call with a code of its
 * own, asking for no result (Void.class). The bridge is fixed in the constructor, so every report
 * goes through one instance, and nothing here enforces an order between reports.
 */
package com.bytedance.sdk.openadsdk.bridge.event;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.lanmelor.ValueSetBuilder;

public class EventReporter {
    private final Bridge bridge;
    public EventReporter(Bridge bridge) {
        // A null bridge is swapped for ValueSetBuilder.EMPTY_BRIDGE, so the report methods call
        // bridge without null checks of their own.
        this.bridge = bridge == null ? ValueSetBuilder.EMPTY_BRIDGE : bridge;
    }

    public void reportInit() {
        // Init carries no arguments, so the builder is sized 0 and an empty set goes out under
        // code 221101.
        ValueSetBuilder params = ValueSetBuilder.create(0);
        bridge.call(221101, params.build(), Void.class);
    }

    public void reportPlayProgress(long totalTime, long progress, String scene, String playId) {
        // Positions 0 to 3 hold total time, progress, scene and play id; start (221103) and end
        // (221104) use this same layout and differ only in the code.
        ValueSetBuilder params = ValueSetBuilder.create(4);
        params.putLong(0, totalTime);
        params.putLong(1, progress);
        params.putString(2, scene);
        params.putString(3, playId);
        bridge.call(221102, params.build(), Void.class);
    }

    public void reportPlayStart(long totalTime, long progress, String scene, String playId) {
        ValueSetBuilder params = ValueSetBuilder.create(4);
        params.putLong(0, totalTime);
        params.putLong(1, progress);
        params.putString(2, scene);
        params.putString(3, playId);
        bridge.call(221103, params.build(), Void.class);
    }

    public void reportPlayEnd(long totalTime, long progress, String scene, String playId) {
        ValueSetBuilder params = ValueSetBuilder.create(4);
        params.putLong(0, totalTime);
        params.putLong(1, progress);
        params.putString(2, scene);
        params.putString(3, playId);
        bridge.call(221104, params.build(), Void.class);
    }

    public void reportError(long errorCode, String message, String type) {
        ValueSetBuilder params = ValueSetBuilder.create(3);
        params.putLong(0, errorCode);
        params.putString(1, message);
        params.putString(2, type);
        bridge.call(221105, params.build(), Void.class);
    }

    public void reportEvent(String name, String jsonParams) {
        ValueSetBuilder params = ValueSetBuilder.create(2);
        params.putString(0, name);
        params.putString(1, jsonParams);
        bridge.call(221106, params.build(), Void.class);
    }
}
