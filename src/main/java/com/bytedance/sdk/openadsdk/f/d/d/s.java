/*
 * Acts as a command-only bridge: values() caches an empty set, and call() runs dq() for function
 * id 222101 or d() for 222102. It returns null in every case, and unknown ids do nothing.
 */
package com.bytedance.sdk.openadsdk.f.d.d;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.lanmelor.ValueSetBuilder;

public abstract class s implements Bridge {
    private ValueSet cachedValues;

    @Override
    public ValueSet values() {
        if (this.cachedValues != null) {
            return this.cachedValues;
        } else {
            cachedValues = buildValues();
            return cachedValues;
        }
    }

    private ValueSet buildValues() {
        return ValueSetBuilder.create().build();
    }

    @Override
    public <T> T call(int funcId, ValueSet values, Class<T> returnType) {
        switch (funcId) {
            case 222101:
                dq();
                break;
            case 222102:
                d();
                break;
        }
        // Both handlers are void, so there is no result to pass back.
        return null;
    }

    public abstract void dq();

    public abstract void d();
}
