/*
 * Exposes five values of an implementation through the Bridge ValueSet protocol. values() builds,
 * once per instance, a set that maps each of five integer keys to a getter calling one abstract
 * accessor, and later calls reuse that set. call() handles no function ids and returns null for
 * every request, so callers can only read through values(). Subclasses supply the data by
 * implementing the five abstract accessors.
 */
package com.bytedance.sdk.openadsdk.f.d.d;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.lanmelor.ValueSetBuilder;

public abstract class mp implements Bridge {
    /**
     * Stays null until the first values() call stores the built set here.
     */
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

    /**
     * Each getter's typed value() boxes the primitive result from dq(), d(), p() or s(), and get()
     * hands it back as Object for the protocol.
     */
    private ValueSet buildValues() {
        ValueSetBuilder builder = ValueSetBuilder.create();
        builder.add(230002, new ValueSet.ValueGetter() {
            public Integer value() {
                return mp.this.dq();
            }

            @Override
            public Object get() {
                return value();
            }
        });
        builder.add(230001, new ValueSet.ValueGetter() {
            public Integer value() {
                return mp.this.d();
            }

            @Override
            public Object get() {
                return value();
            }
        });
        builder.add(230003, new ValueSet.ValueGetter() {
            public String value() {
                return mp.this.ox();
            }

            @Override
            public Object get() {
                return value();
            }
        });
        builder.add(230004, new ValueSet.ValueGetter() {
            public Double value() {
                return mp.this.p();
            }

            @Override
            public Object get() {
                return value();
            }
        });
        builder.add(230005, new ValueSet.ValueGetter() {
            public Boolean value() {
                return mp.this.s();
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
        return null;
    }

    public abstract String ox();

    public abstract int dq();

    public abstract double p();

    public abstract boolean s();

    public abstract int d();
}
