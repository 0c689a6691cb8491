/*
 * Exposes two values through the Bridge ValueSet protocol: key 243001 returns the list from dq()
 * and key 243002 the mn object from d(). values() builds this two-entry set on first use and
 * caches it, and call() returns null for any function id.
 */
package com.bytedance.sdk.openadsdk.f.d.d;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.lanmelor.ValueSetBuilder;

import java.util.List;

public abstract class p implements Bridge {
    private ValueSet cachedValues;

    @Override
    public ValueSet values() {
        if (this.cachedValues != null) {
            return this.cachedValues;
        } else {
            // Later values() calls return this cached set without rebuilding it.
            this.cachedValues = buildValues();
            return this.cachedValues;
        }
    }

    private ValueSet buildValues() {
        ValueSetBuilder builder = ValueSetBuilder.create();
        builder.add(243001, new ValueSet.ValueGetter() {
            public List<iw> value() {
                return p.this.dq();
            }

            @Override
            public Object get() {
                return value();
            }
        });
        builder.add(243002, new ValueSet.ValueGetter() {
            public mn value() {
                return p.this.d();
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

    public abstract mn d();

    public abstract List<iw> dq();
}
