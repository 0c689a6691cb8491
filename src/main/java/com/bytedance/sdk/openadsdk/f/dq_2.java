/*
 * Forwards every Bridge call and values() request to a delegate supplied at construction. If the
 * delegate is null, both answer null.
 */
package com.bytedance.sdk.openadsdk.f;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.lanmelor.ValueSetBuilder;

public class dq_2 implements Bridge {

    private Bridge dq;

    public dq_2(Bridge delegate) {
        this.dq = delegate;
    }

    @Override
    public <T> T call(int methodId, ValueSet paramValues, Class<T> returnType) {
        T retValue;
        if (this.dq == null) {
            retValue = null;
        } else {
            // A null argument set is replaced by EMPTY_VALUES, so the delegate never receives null
            // parameters from this path.
            retValue = this.dq.call(methodId, paramValues == null ? ValueSetBuilder.EMPTY_VALUES : paramValues, returnType);
        }
        return retValue;
    }

    @Override
    public ValueSet values() {
        return this.dq == null ? null : this.dq.values();
    }
}
