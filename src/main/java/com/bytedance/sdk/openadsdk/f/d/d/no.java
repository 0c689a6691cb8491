/*
 * Extends the q bridge with four more values and two listener-registration functions. values()
 * starts from the set q produces, adds keys 160001 to 160004, and caches the merged result, so a
 * reader sees every q key plus these. call() turns a Bridge argument into one of two listener
 * wrapper types and hands it to the matching abstract dq overload. It then always passes the
 * request up to q.call and returns that result.
 */
package com.bytedance.sdk.openadsdk.f.d.d;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.lanmelor.ValueSetBuilder;

public abstract class no extends q implements Bridge {
    /**
     * Separate from q's own cache, since each level keeps a private field; the first values() here
     * also fills q's cache through super.values().
     */
    private ValueSet cachedValues7;

    @Override
    public ValueSet values() {
        if (this.cachedValues7 != null) {
            return this.cachedValues7;
        } else {
            cachedValues7 = buildValues();
            return cachedValues7;
        }
    }

    private ValueSet buildValues() {
        ValueSetBuilder builder = ValueSetBuilder.from(super.values());
        builder.add(160001, new ValueSet.ValueGetter() {
            public Double value() {
                return no.this.dq();
            }

            @Override
            public Object get() {
                return value();
            }
        });
        builder.add(160002, new ValueSet.ValueGetter() {
            public com.bytedance.sdk.openadsdk.le.dq.d.d.dq value() {
                return no.this.d();
            }

            @Override
            public Object get() {
                return value();
            }
        });
        builder.add(160003, new ValueSet.ValueGetter() {
            public Integer value() {
                return no.this.ox();
            }

            @Override
            public Object get() {
                return value();
            }
        });
        builder.add(160004, new ValueSet.ValueGetter() {
            public Integer value() {
                return no.this.p();
            }

            @Override
            public Object get() {
                return value();
            }
        });
        return builder.build();
    }

    @Override
    public <T> T call(int funcId, ValueSet values, Class<T> returnType) {
        switch (funcId) {
            case 160101:
                // Argument 0 carries the listener as a Bridge, and the wrapper's type picks which
                // dq overload runs, so swapping the wrapper class reroutes the call.
                dq(new com.bytedance.sdk.openadsdk.le.dq.d.dq.dq(values.objectValue(0, Bridge.class)));
                break;
            case 160102:
                dq(new com.bytedance.sdk.openadsdk.le.dq.d.dq.d(values.objectValue(0, Bridge.class)));
                break;
        }
        return super.call(funcId, values, returnType);
    }

    public abstract double dq();

    public abstract com.bytedance.sdk.openadsdk.le.dq.d.d.dq d();

    public abstract void dq(com.bytedance.sdk.openadsdk.le.dq.d.dq.d listener);

    public abstract void dq(com.bytedance.sdk.openadsdk.le.dq.d.dq.dq listener);

    public abstract int ox();

    public abstract int p();
}
