/*
 * Reports a render event by calling the wrapped bridge with key 270012 and no arguments. A null
 * bridge becomes EMPTY_BRIDGE, so notifyRender always has a target.
 */
package com.bytedance.sdk.openadsdk.mediation.ad.bridge.wrapper;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.lanmelor.ValueSetBuilder;

public class AdRenderWrapper {
    private final Bridge bridge;

    public AdRenderWrapper(Bridge bridge) {
        this.bridge = bridge == null ? ValueSetBuilder.EMPTY_BRIDGE : bridge;
    }

    public void notifyRender() {
        final ValueSetBuilder builder = ValueSetBuilder.create(0);
        bridge.call(
                270012, builder.build(), Void.class
        );
    }

}
