/*
 * Handles the token-loaded call 270028 by reading the token string from slot 0 and a bridge from
 * slot 1. It wraps that bridge in a TrackSender and hands both to the subclass's
 * onNativeAdTokenLoaded. Any other code is ignored, and every call returns null. Its value set is
 * built empty on first request and then cached, so later calls return the same instance.
 */
package com.bytedance.sdk.openadsdk.mediation.bridge.host;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.stat.send.TrackSender;
import com.lanmelor.ValueSetBuilder;

/**
 * Receives the native ad token result and hands it to {@link #onNativeAdTokenLoaded}.
 */
public abstract class AdTokenLoadBridge implements Bridge {
    private ValueSet valueSet;

    @Override
    public <T> T call(int i, ValueSet valueSet, Class<T> classType) {
        if (i == 270028) {
            String result = valueSet.objectValue(0, String.class);
            Bridge sendBridge = valueSet.objectValue(1, Bridge.class);
            onNativeAdTokenLoaded(result, new TrackSender(sendBridge));
        }
        return null;
    }

    public abstract void onNativeAdTokenLoaded(String result, TrackSender sender);

    @Override
    public ValueSet values() {
        if (valueSet != null) {
            return valueSet;
        }
        valueSet = createValues();
        return valueSet;
    }

    private ValueSet createValues() {
        return ValueSetBuilder.create().build();
    }
}
