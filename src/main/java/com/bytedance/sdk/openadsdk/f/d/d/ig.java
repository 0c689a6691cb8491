/*
 * Follows the same routing pattern as f, for the 1301xx id range. call() reads positional
 * arguments, wraps Bridge arguments in typed classes and passes them to abstract methods. values()
 * caches a set of four getters keyed 130001 to 130004. Unhandled and void ids fall through to
 * kk.call, which serves the 2101xx ids common to every kk subclass.
 */
package com.bytedance.sdk.openadsdk.f.d.d;

import android.app.Activity;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.lanmelor.ValueSetBuilder;

import java.util.Map;

public abstract class ig extends kk implements Bridge {

    /**
     * Built lazily by iw() and reused for every later values() call.
     */
    private ValueSet dq_5;

    private ValueSet iw() {
        // kk contributes no entries, so only keys 130001 to 130004 are present. The getters
        // re-read their abstract methods each time they are read.
        ValueSetBuilder builder = ValueSetBuilder.from(super.values());
        builder.put(130001, new ValueSet.ValueGetter<Integer>() {
            @Override
            public Integer get() {
                return dq();
            }

            public Integer dq() {
                return Integer.valueOf(ig.this.dq());
            }
        });
        builder.put(130002, new ValueSet.ValueGetter<Map<String, Object>>() {
            @Override
            public Map<String, Object> get() {
                return dq();
            }

            public Map<String, Object> dq() {
                return ig.this.d();
            }
        });
        builder.put(130003, new ValueSet.ValueGetter<Integer>() {
            @Override
            public Integer get() {
                return dq();
            }

            public Integer dq() {
                return Integer.valueOf(ig.this.ox());
            }
        });
        builder.put(130004, new ValueSet.ValueGetter<Long>() {
            @Override
            public Long get() {
                return dq();
            }

            public Long dq() {
                return Long.valueOf(ig.this.p());
            }
        });
        return builder.build();
    }

    @Override
    public <T> T call(int methodId, ValueSet paramValues, Class<T> returnType) {
        switch (methodId) {
            case 130101:
                dq(new com.bytedance.sdk.openadsdk.k.dq.d.dq.dq(paramValues.objectValue(0, Bridge.class)));
                break;
            case 130102:
                dq(new com.bytedance.sdk.openadsdk.f.d.dq.d(paramValues.objectValue(0, Bridge.class)));
                break;
            case 130103:
                dq(paramValues.objectValue(0, Activity.class));
                break;
            case 130104:
                // Positions 0, 1 and 2 must hold the Activity, the scene and the String, in that
                // order.
                dq(paramValues.objectValue(0, Activity.class), paramValues.objectValue(1, TTAdConstant.RitScenes.class), paramValues.objectValue(2, String.class));
                break;
            case 130105:
                dq(paramValues.booleanValue(0));
                break;
            // The only id that returns directly; the result of s() is cast unchecked to the
            // caller's T.
            case 130106:
                return (T) s();
        }
        // Ids 130101 to 130105 also arrive here after their work and receive kk.call's null,
        // because kk handles only the 2101xx ids.
        return super.call(methodId, paramValues, returnType);
    }

    @Override
    public ValueSet values() {
        if (this.dq_5 != null) {
            return this.dq_5;
        }
        return this.dq_5 = iw();
    }

    public abstract int dq();

    public abstract Map<String, Object> d();

    public abstract com.bytedance.sdk.openadsdk.mediation.manager.dq.d.dq.p s();

    public abstract int ox();

    public abstract long p();

    public abstract void dq(com.bytedance.sdk.openadsdk.f.d.dq.d eventReporter);

    public abstract void dq(com.bytedance.sdk.openadsdk.k.dq.d.dq.dq callbackC);

    public abstract void dq(boolean z);

    public abstract void dq(Activity activity);

    public abstract void dq(Activity activity, TTAdConstant.RitScenes ritScenes, String str);
}
