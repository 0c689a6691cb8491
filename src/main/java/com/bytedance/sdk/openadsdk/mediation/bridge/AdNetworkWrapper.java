/*
 * Gives typed access to a Bridge that describes one ad network in a banner load: its slot
 * settings, numeric id and name list, each read with its own query code and an empty ValueSet.
 */
package com.bytedance.sdk.openadsdk.mediation.bridge;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.lanmelor.ValueSetBuilder;

import java.util.List;

public class AdNetworkWrapper {
    private Bridge bridge;

    public AdNetworkWrapper(Bridge bridge) {
        this.bridge = bridge == null ? ValueSetBuilder.EMPTY_BRIDGE : bridge;
    }

    public AdSlotValueSet getAdSlot() {
        ValueSetBuilder b = ValueSetBuilder.create(0);
        // Always returns an AdSlotValueSet, even for a null reply, because that class keeps empty
        // values in place of null.
        return new AdSlotValueSet(bridge.call(271045, b.build(), ValueSet.class));
    }

    public int getNetworkId() {
        ValueSetBuilder b = ValueSetBuilder.create(0);
        return bridge.call(271044, b.build(), int.class);
    }

    public List<String> getNetworkNames() {
        ValueSetBuilder b = ValueSetBuilder.create(0);
        return bridge.call(271046, b.build(), List.class);
    }
}
