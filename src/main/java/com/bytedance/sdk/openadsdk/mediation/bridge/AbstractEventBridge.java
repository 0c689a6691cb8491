/*
 * Turns generic Bridge calls into event callbacks: call() maps three numeric codes to onEvent,
 * onResume and onPause for a subclass to handle, and values() hands out one empty ValueSet.
 */
package com.bytedance.sdk.openadsdk.mediation.bridge;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.lanmelor.ValueSetBuilder;

public abstract class AbstractEventBridge implements Bridge {

    private ValueSet valueSet;

    public abstract void onPause();

    public abstract void onResume();

    public abstract void onEvent(int event, String tag);

    private ValueSet createEmptyValues() {
        return ValueSetBuilder.create().build();
    }

    @Override
    public <T> T call(int i, ValueSet valueSet, Class<T> cl) {
        // Code 268013 reads the event int from key 0 and a String from key 1, while 268014 and
        // 268015 take no arguments; any other code is ignored, and every path returns null.
        switch (i) {
            case 268013 :
                int event = valueSet.intValue(0);
                String data = valueSet.objectValue(1, String.class);
                onEvent(event, data);
                break;
            case 268014:
                onResume();
                break;
            case 268015:
                onPause();
                break;
        }
        return null;
    }

    @Override
    public ValueSet values() {
        // Built on first request and cached in the field, so later calls return the same instance.
        if (valueSet != null) {
            return valueSet;
        }
        valueSet = createEmptyValues();
        return valueSet;
    }
}
