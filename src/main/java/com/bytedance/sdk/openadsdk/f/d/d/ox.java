/*
 * Exposes eight values of an implementation through the Bridge ValueSet protocol: seven String
 * accessors and one Map<String, String>. values() builds, on first use, a set keyed by integers
 * 250001 to 250008, each bound to a getter that calls one abstract accessor, and caches it for
 * later calls. call() handles no function ids and returns null for every request, so callers can
 * only read from this bridge.
 */
package com.bytedance.sdk.openadsdk.f.d.d;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.lanmelor.ValueSetBuilder;

import java.util.Map;

public abstract class ox implements Bridge {
    /**
     * Null until the first values() call; after that, every call returns this same set.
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

    private ValueSet buildValues() {
        ValueSetBuilder builder = ValueSetBuilder.create();
        // Key-to-accessor pairs do not follow name order: 250001 reads dq() and 250002 reads d(),
        // so check each getter body before changing a key.
        builder.add(250001, new ValueSet.ValueGetter() {
            public String value() {
                return ox.this.dq();
            }

            @Override
            public Object get() {
                return value();
            }
        });
        builder.add(250002, new ValueSet.ValueGetter() {
            public String value() {
                return ox.this.d();
            }

            @Override
            public Object get() {
                return value();
            }
        });
        builder.add(250003, new ValueSet.ValueGetter() {
            public String value() {
                return ox.this.ox();
            }

            @Override
            public Object get() {
                return value();
            }
        });
        builder.add(250004, new ValueSet.ValueGetter() {
            public String value() {
                return ox.this.p();
            }

            @Override
            public Object get() {
                return value();
            }
        });
        // Key 250006 is the one getter that returns a Map<String, String> instead of a String; it
        // is registered ahead of 250005, so the add order here does not follow key order.
        builder.add(250006, new ValueSet.ValueGetter() {
            public Map<String, String> value() {
                return ox.this.s();
            }

            @Override
            public Object get() {
                return value();
            }
        });
        builder.add(250005, new ValueSet.ValueGetter() {
            public String value() {
                return ox.this.iw();
            }

            @Override
            public Object get() {
                return value();
            }
        });
        builder.add(250007, new ValueSet.ValueGetter() {
            public String value() {
                return ox.this.mn();
            }

            @Override
            public Object get() {
                return value();
            }
        });
        builder.add(250008, new ValueSet.ValueGetter() {
            public String value() {
                return ox.this.ia();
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

    public abstract String d();

    public abstract String dq();

    public abstract String ia();

    public abstract String iw();

    public abstract String mn();

    public abstract String ox();

    public abstract String p();

    public abstract Map<String, String> s();
}
