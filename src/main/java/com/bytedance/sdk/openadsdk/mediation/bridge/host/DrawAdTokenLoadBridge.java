/*
 * Handles the token-loaded call 270031 by reading the token string from slot 0 and a bridge from
 * slot 1. It wraps that bridge in an ErrorSender and passes both to the subclass's
 * onDrawAdTokenLoaded. Other codes are ignored, and null is always returned. values() builds an
 * empty set on first use and returns that cached instance afterwards.
 */
package com.bytedance.sdk.openadsdk.mediation.bridge.host;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.stat.send.ErrorSender;
import com.lanmelor.ValueSetBuilder;

/**
 * Receives the draw ad token result and hands it to {@link #onDrawAdTokenLoaded}.
 */
public abstract class DrawAdTokenLoadBridge implements Bridge {
    private ValueSet values;

    @Override
    public <T> T call(int i, ValueSet valueSet, Class<T> classType) {
        if (i == 270031) {
            String result = valueSet.objectValue(0, String.class);
            Bridge sendBridge = valueSet.objectValue(1, Bridge.class);
            onDrawAdTokenLoaded(result, new ErrorSender(sendBridge));
        }
        return null;
    }

    public abstract void onDrawAdTokenLoaded(String result, ErrorSender sender);

    @Override
    public ValueSet values() {
        if (values != null) {
            return values;
        }
        values = createValues();
        return values;
    }

    private ValueSet createValues() {
        return ValueSetBuilder.create().build();
    }
}
