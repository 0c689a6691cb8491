/*
 * Base class for a callback object the host calls into. call() turns key 270032 into notifyClosed
 * and key 270033 into notifyEvent, wrapping the bridge from argument slot 0 in an AdEventWrapper.
 * Every key returns null. values() caches an empty ValueSet built on first use.
 */
package com.bytedance.sdk.openadsdk.mediation.ad.bridge.base;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.ad.bridge.wrapper.AdEventWrapper;
import com.lanmelor.ValueSetBuilder;

public abstract class AdCallbackBridge implements Bridge {
    private ValueSet valueSet;

    private ValueSet buildValues() {
        final ValueSetBuilder builder = ValueSetBuilder.create();
        return builder.build();
    }

    @Override
    public <T> T call(int key, ValueSet sets, Class<T> resultType) {
        switch (key) {
            case 270032:
                notifyClosed();
                break;
            case 270033:
                notifyEvent(new AdEventWrapper(sets.objectValue(0, Bridge.class)));
                break;
        }
        // Both handled keys break to here, so callers never receive a result.
        return null;
    }

    @Override
    public ValueSet values() {
        if (valueSet != null) return valueSet;
        this.valueSet = buildValues();
        return valueSet;
    }

    public abstract void notifyClosed();
    public abstract void notifyEvent(AdEventWrapper eventWrapper);
}
