/*
 * Exposes two read-only values through the Bridge protocol. values() lazily builds and caches a
 * ValueSet in which key 263001 yields the boxed int from dq() and key 263002 yields the String
 * from d(). call() returns null for every id.
 */
package com.bytedance.sdk.openadsdk.f.d.d;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.lanmelor.ValueSetBuilder;

public abstract class dq implements Bridge {

    private ValueSet dq;

    private ValueSet ox() {
        // Unlike the kk subclasses, this starts from an empty builder rather than from a parent's
        // values.
        ValueSetBuilder builder = ValueSetBuilder.create();
        builder.put(263001, new ValueSet.ValueGetter<Integer>() {
            @Override
            public Integer get() {
                return dq();
            }

            public Integer dq() {
                return Integer.valueOf(dq.this.dq());
            }
        });
        builder.put(263002, new ValueSet.ValueGetter<String>() {
            @Override
            public String get() {
                return dq();
            }

            public String dq() {
                return dq.this.d();
            }
        });
        return builder.build();
    }

    @Override
    public ValueSet values() {
        if (this.dq != null) {
            return this.dq;
        }
        return this.dq = ox();
    }

    @Override
    public <T> T call(int methodId, ValueSet paramValues, Class<T> returnType) {
        return null;
    }

    public abstract int dq();

    public abstract String d();
}
