/*
 * Dispatches five Bridge call ids, 240101 to 240105, to abstract methods and publishes an empty,
 * cached ValueSet. Only 240105 returns a value, the boolean from ox(). Every other id, known or
 * not, yields null.
 */
package com.bytedance.sdk.openadsdk.f.d.d;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.lanmelor.ValueSetBuilder;

public abstract class ia implements Bridge {

    private ValueSet dq_4;

    private ValueSet p() {
        return ValueSetBuilder.create().build();
    }

    @Override
    public <T> T call(int methodId, ValueSet paramValues, Class<T> returnType) {
        // Stays null unless the 240105 case sets it.
        T retValue = null;
        switch (methodId) {
            case 240101:
                dq();
                break;
            case 240102:
                // The raw Bridge at index 0 is wrapped in gh.dq.d.dq.dq before the subclass
                // receives it.
                dq(new com.bytedance.sdk.openadsdk.gh.dq.d.dq.dq(paramValues.objectValue(0, Bridge.class)));
                break;
            case 240103:
                dq(paramValues.objectValue(0, String.class));
                break;
            case 240104:
                d();
                break;
            case 240105:
                retValue = (T) Boolean.class.cast(Boolean.valueOf(ox()));
                break;
        }
        return retValue;
    }

    @Override
    public ValueSet values() {
        if (this.dq_4 != null) {
            return this.dq_4;
        }
        return this.dq_4 = p();
    }

    public abstract boolean ox();

    public abstract void d();

    public abstract void dq();

    public abstract void dq(com.bytedance.sdk.openadsdk.gh.dq.d.dq.dq listenerA);

    public abstract void dq(String str);
}
