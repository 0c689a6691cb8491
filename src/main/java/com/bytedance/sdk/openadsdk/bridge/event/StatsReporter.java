/*
 * Forwards one statistics record across a Bridge: reportStats puts the int type at key 0 and the
 * map at key 1, then calls code 100101; a null bridge is replaced by ValueSetBuilder.EMPTY_BRIDGE.
 */
package com.bytedance.sdk.openadsdk.bridge.event;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.lanmelor.ValueSetBuilder;

import java.util.Map;

public class StatsReporter {

    private final Bridge bridge;
    public StatsReporter(Bridge bridge) {
        this.bridge = bridge == null ? ValueSetBuilder.EMPTY_BRIDGE : bridge;
    }

    public void reportStats(int type, Map data) {
        ValueSetBuilder params = ValueSetBuilder.create(2);
        params.putInt(0, type);
        params.putObject(1, data);
        bridge.call(100101, params.build(), Void.class);
    }
}
