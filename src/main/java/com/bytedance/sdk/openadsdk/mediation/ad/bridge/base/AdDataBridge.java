/*
 * Base class for ad content that the host reads through the Bridge protocol. call() maps keys
 * 271035 to 271042, plus 271047, to abstract getters that a subclass implements, and returns null
 * for any other key. values() builds an empty ValueSet once and caches it. AdActionBridge exposes
 * an instance of this class under entry 268101.
 */
package com.bytedance.sdk.openadsdk.mediation.ad.bridge.base;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.lanmelor.ValueSetBuilder;

import java.util.Map;

public abstract class AdDataBridge implements Bridge {

    private ValueSet valueSet;

    private ValueSet buildValues() {
        final ValueSetBuilder builder = ValueSetBuilder.create();
        return builder.build();
    }

    @Override
    public <T> T call(int key, ValueSet sets, Class<T> resultType) {
        switch (key) {
            case 271035:
                return (T) getTitle();
            case 271036:
                return (T) getDescription();
            case 271037:
                // getTimestamp returns a primitive long, which is boxed to Long before the cast to
                // T.
                return (T) Long.class.cast(getTimestamp());

            case 271038:
                return (T) getSource();
            case 271039:
                // Both maps are returned exactly as the subclass builds them, with no copying
                // here.
                return (T) getHeaders();
            case 271040:
                return (T) getImageUrl();
            case 271041:
                return (T) getIconUrl();

            // Case order does not affect dispatch, so 271047 maps to the button text even though
            // it sits out of numeric order.
            case 271047:
                return (T) getButtonText();
            case 271042:
                return (T) getExtras();
        }
        return null;
    }

    @Override
    public ValueSet values() {
        if (valueSet != null) return valueSet;
        this.valueSet = buildValues();
        return valueSet;
    }

    public abstract String getTitle();
    public abstract String getDescription();
    public abstract String getImageUrl();
    public abstract String getIconUrl();
    public abstract String getButtonText();
    public abstract long getTimestamp();
    public abstract String getSource();
    public abstract Map<String, String> getHeaders();
    public abstract Map<String, Object> getExtras();
}
