/*
 * Routes Bridge calls in the 1201xx range to abstract methods of a subclass, and publishes four
 * getters keyed 120001 to 120004 through a cached ValueSet. Incoming Bridge arguments are wrapped
 * in typed classes before being handed on, so subclasses never see the raw Bridge. Everything it
 * does not return directly is passed on to kk.call, which handles the shared 2101xx ids.
 */
package com.bytedance.sdk.openadsdk.f.d.d;

import android.app.Activity;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.lanmelor.ValueSetBuilder;

import java.util.Map;

public abstract class f extends kk implements Bridge {

    /**
     * Holds the set built by iw(); stays null until the first values() call.
     */
    private ValueSet dq_5;

    private ValueSet iw() {
        // kk's values are empty, so the result holds only the four keys added below. Each getter
        // reads its abstract method on every get().
        ValueSetBuilder builder = ValueSetBuilder.from(super.values());
        builder.put(120001, new ValueSet.ValueGetter<Integer>() {
            @Override
            public Integer get() {
                return dq();
            }

            public Integer dq() {
                return Integer.valueOf(f.this.dq());
            }
        });
        builder.put(120002, new ValueSet.ValueGetter<Map<String, Object>>() {
            @Override
            public Map<String, Object> get() {
                return dq();
            }

            public Map<String, Object> dq() {
                return f.this.d();
            }
        });
        builder.put(120003, new ValueSet.ValueGetter<Integer>() {
            @Override
            public Integer get() {
                return dq();
            }

            public Integer dq() {
                return Integer.valueOf(f.this.ox());
            }
        });
        builder.put(120004, new ValueSet.ValueGetter<Long>() {
            @Override
            public Long get() {
                return dq();
            }

            public Long dq() {
                // The long from p() is boxed to Long for the getter.
                return Long.valueOf(f.this.p());
            }
        });
        return builder.build();
    }

    @Override
    public <T> T call(int methodId, ValueSet paramValues, Class<T> returnType) {
        switch (methodId) {
            // 120101 and 120102 wrap the argument in the same class but route it to different
            // methods, dq and d. The two ids are therefore not interchangeable.
            case 120101:
                dq(new com.bytedance.sdk.openadsdk.kx.dq.d.dq.dq(paramValues.objectValue(0, Bridge.class)));
                break;
            case 120102:
                d(new com.bytedance.sdk.openadsdk.kx.dq.d.dq.dq(paramValues.objectValue(0, Bridge.class)));
                break;
            case 120103:
                dq(new com.bytedance.sdk.openadsdk.kx.dq.d.dq.d(paramValues.objectValue(0, Bridge.class)));
                break;
            case 120104:
                dq(new com.bytedance.sdk.openadsdk.f.d.dq.d(paramValues.objectValue(0, Bridge.class)));
                break;
            case 120105:
                dq(paramValues.objectValue(0, Activity.class));
                break;
            case 120106:
                // Reads three positional arguments: the Activity at 0, the scene value at 1 and a
                // String at 2.
                dq(paramValues.objectValue(0, Activity.class), paramValues.objectValue(1, TTAdConstant.RitScenes.class), paramValues.objectValue(2, String.class));
                break;
            case 120107:
                // booleanValue(0) reads a primitive, so this case takes a flag rather than an
                // object.
                dq(paramValues.booleanValue(0));
                break;
            // The id is 121109, outside the 1201xx run of the other cases. Callers must send this
            // exact number to receive s(), which is cast unchecked to T.
            case 121109:
                return (T) s();
        }
        // Void cases and unknown ids end here. kk.call matches none of the 1201xx ids and returns
        // null.
        return super.call(methodId, paramValues, returnType);
    }

    @Override
    public ValueSet values() {
        if (this.dq_5 != null) {
            return this.dq_5;
        }
        return this.dq_5 = iw();
    }

    public abstract void dq(com.bytedance.sdk.openadsdk.kx.dq.d.dq.dq callbackA);

    public abstract int dq();

    public abstract Map<String, Object> d();

    public abstract com.bytedance.sdk.openadsdk.mediation.manager.dq.d.dq.iw s();

    public abstract int ox();

    public abstract long p();

    public abstract void dq(com.bytedance.sdk.openadsdk.f.d.dq.d eventReporter);

    public abstract void d(com.bytedance.sdk.openadsdk.kx.dq.d.dq.dq callbackA);

    public abstract void dq(com.bytedance.sdk.openadsdk.kx.dq.d.dq.d callbackB);

    public abstract void dq(boolean z);

    public abstract void dq(Activity activity);

    public abstract void dq(Activity activity, TTAdConstant.RitScenes ritScenes, String str);
}
