/*
 * Gives typed read access to a Bridge that describes one ad. Each getter sends its own fixed query
 * code and returns the bridge's reply as the requested type. Most getters send an empty ValueSet.
 * The network and slot lookups send null instead, and they wrap any returned Bridge in
 * AdInfoWrapper or AdViewWrapper.
 */
package com.bytedance.sdk.openadsdk.mediation.bridge;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.mediation.ad.bridge.wrapper.AdInfoWrapper;
import com.bytedance.sdk.openadsdk.mediation.ad.bridge.wrapper.AdViewWrapper;
import com.lanmelor.ValueSetBuilder;

import java.util.Map;

public class AdInfoBridge {
    private final Bridge bridge;

    public AdInfoBridge(Bridge bridge) {
        // A null bridge is replaced by ValueSetBuilder.EMPTY_BRIDGE so that no getter dereferences
        // null.
        this.bridge = bridge == null ? ValueSetBuilder.EMPTY_BRIDGE : bridge;
    }

    public boolean isClickable() {
        ValueSetBuilder b = ValueSetBuilder.create(0);
        // The reply is unboxed to a primitive on return, so a null reply throws
        // NullPointerException; the same holds for every boolean, float and int getter here.
        return bridge.call(266002, b.build(), boolean.class);
    }

    public boolean isVisible() {
        ValueSetBuilder b = ValueSetBuilder.create(0);
        return bridge.call(266001, b.build(), boolean.class);
    }

    public String getTitle() {
        ValueSetBuilder b = ValueSetBuilder.create(0);
        return bridge.call(266008, b.build(), String.class);
    }

    public float getRating() {
        ValueSetBuilder b = ValueSetBuilder.create(0);
        return bridge.call(266011, b.build(), float.class);
    }

    public Map<String,Object> getExtras() {
        ValueSetBuilder b = ValueSetBuilder.create(0);
        // The map is returned as the bridge supplies it, through an unchecked cast.
        return bridge.call(266006, b.build(), Map.class);
    }

    public int getPriority(){
        ValueSetBuilder b = ValueSetBuilder.create(0);
        return bridge.call(266104, b.build(), int.class);
    }

    public boolean isMuted() {
        ValueSetBuilder b = ValueSetBuilder.create(0);
        return bridge.call(266009, b.build(), boolean.class);
    }

    public boolean isSkippable() {
        ValueSetBuilder b = ValueSetBuilder.create(0);
        return bridge.call(266007, b.build(), boolean.class);
    }

    public AdInfoWrapper getNetworkInfo() {
        // This query passes null rather than an empty argument set, and a null reply gives null
        // rather than a wrapper; getSlotInfo works the same way with its own code.
        Bridge ret = bridge.call(266102, null, Bridge.class);
        return ret != null ? new AdInfoWrapper(ret) : null;
    }

    public float getDuration() {
        ValueSetBuilder b = ValueSetBuilder.create(0);
        return bridge.call(266010, b.build(), float.class);
    }

    public AdViewWrapper getSlotInfo() {
        Bridge ret = bridge.call(266101, null, Bridge.class);
        return ret != null ? new AdViewWrapper(ret) : null;
    }

    public boolean isRewarded() {
        ValueSetBuilder b = ValueSetBuilder.create(0);
        return bridge.call(266003, b.build(), boolean.class);
    }

    public float getProgress() {
        ValueSetBuilder b = ValueSetBuilder.create(0);
        return bridge.call(266004, b.build(), float.class);
    }

    public String getPlacement() {
        ValueSetBuilder b = ValueSetBuilder.create(0);
        return bridge.call(266103, b.build(), String.class);
    }

    public boolean isClosed() {
        ValueSetBuilder b = ValueSetBuilder.create(0);
        return bridge.call(266005, b.build(), boolean.class);
    }
}
