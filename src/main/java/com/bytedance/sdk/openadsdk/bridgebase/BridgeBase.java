/*
 * Adapts the generic Bridge protocol to a single callback: call() forwards a Bundle to the
 * subclass's onBundleReceived when the key is 123101, and values() hands out one lazily built
 * empty ValueSet.
 */
package com.bytedance.sdk.openadsdk.bridgebase;

import android.os.Bundle;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.lanmelor.ValueSetBuilder;

public abstract class BridgeBase implements Bridge {
    private ValueSet cachedValues;

    private ValueSet createEmptyValues() {
        return ValueSetBuilder.create().build();
    }

    @Override
    public <T> T call(int type, ValueSet args, Class<T> valueType) {
        switch (type) {
            // the Bundle arrives at index 0 of the arguments
            case 123101: {
                onBundleReceived(args.objectValue(0, Bundle.class));
                break;
            }
        }
        // Every key, handled or not, yields null, so callers get no result whatever valueType they
        // pass.
        return null;
    }

    @Override
    public ValueSet values() {
        ValueSet values = cachedValues;
        if (values != null) return values;
        cachedValues = createEmptyValues();
        return cachedValues;
    }

    public abstract void onBundleReceived(Bundle bundle);
}
