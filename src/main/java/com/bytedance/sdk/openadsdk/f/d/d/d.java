/*
 * Adapts an abstract class with View, Map, int and int[] accessors to the Bridge protocol. call()
 * maps ids in the 1101xx range to abstract methods, and wraps incoming Bridge arguments in typed
 * wrapper classes first. values() exposes a lazily built, cached ValueSet of getters keyed 110001
 * to 110006. Subclasses supply every behaviour through the abstract methods; this class only
 * routes. After its own handling, and for any id it does not recognise, the call goes on to
 * kk.call, which handles the shared 2101xx ids.
 */
package com.bytedance.sdk.openadsdk.f.d.d;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.lanmelor.ValueSetBuilder;

import java.util.Map;

public abstract class d extends kk implements Bridge {

    /**
     * Cached result of o(); null until values() is first called.
     */
    private ValueSet dq_5;

    /**
     * Starts from kk's values, which kk builds with no entries, and adds six getters. Each getter
     * calls its abstract method when it is read, so the cached set reports current values rather
     * than a snapshot taken when the set was built.
     */
    private ValueSet o() {
        ValueSetBuilder builder = ValueSetBuilder.from(super.values());
        builder.put(110001, new ValueSet.ValueGetter<View>() {
            @Override
            public View get() {
                return dq();
            }

            public View dq() {
                return d.this.dq();
            }
        });
        builder.put(110002, new ValueSet.ValueGetter<View>() {
            @Override
            public View get() {
                return dq();
            }

            public View dq() {
                return d.this.d();
            }
        });
        builder.put(110003, new ValueSet.ValueGetter<View>() {
            @Override
            public View get() {
                return dq();
            }

            public View dq() {
                return d.this.ox();
            }
        });
        builder.put(110004, new ValueSet.ValueGetter<Integer>() {
            @Override
            public Integer get() {
                return dq();
            }

            public Integer dq() {
                // Boxes the int from p() because a ValueGetter needs an object type.
                return Integer.valueOf(d.this.p());
            }
        });
        builder.put(110005, new ValueSet.ValueGetter<Map<String, Object>>() {
            @Override
            public Map<String, Object> get() {
                return dq();
            }

            public Map<String, Object> dq() {
                return d.this.s();
            }
        });
        builder.put(110006, new ValueSet.ValueGetter<int[]>() {
            @Override
            public int[] get() {
                return dq();
            }

            public int[] dq() {
                return d.this.iw();
            }
        });
        return builder.build();
    }

    @Override
    public <T> T call(int methodId, ValueSet paramValues, Class<T> returnType) {
        // Arguments are read by position. Index 0 comes first, and for 110109 index 1 holds the
        // Activity.
        switch (methodId) {
            case 110102:
                dq(new com.bytedance.sdk.openadsdk.f.d.dq.d(paramValues.objectValue(0, Bridge.class)));
                break;
            case 110103:
                dq(new com.bytedance.sdk.openadsdk.p.dq.d.dq.dq(paramValues.objectValue(0, Bridge.class)));
                break;
            case 110105:
                dq(new com.bytedance.sdk.openadsdk.p.dq.d.dq.ox(paramValues.objectValue(0, Bridge.class)));
                break;
            case 110106:
                dq(new com.bytedance.sdk.openadsdk.p.dq.d.dq.d(paramValues.objectValue(0, Bridge.class)));
                break;
            case 110108:
                dq(paramValues.objectValue(0, ViewGroup.class));
                break;
            case 110109:
                dq(paramValues.objectValue(0, ViewGroup.class), paramValues.objectValue(1, Activity.class));
                break;
            case 110104:
                ia();
                break;
            // The only id here that returns directly. kk()'s result is cast unchecked to T, so the
            // caller's returnType must match its real type.
            case 110110:
                return (T) kk();
            case 110101:
                mn();
                break;
            case 110107:
                d(paramValues.objectValue(0, ViewGroup.class));
                break;
        }
        // Reached by every case except 110110, and by unknown ids. kk.call matches none of the
        // 1101xx ids and returns null, so these void calls return null to the caller.
        return super.call(methodId, paramValues, returnType);
    }

    @Override
    public ValueSet values() {
        // Builds the set once; later calls return the same instance.
        if (this.dq_5 != null) {
            return this.dq_5;
        }
        return this.dq_5 = o();
    }

    public abstract void d(ViewGroup viewGroup);

    public abstract void dq(com.bytedance.sdk.openadsdk.f.d.dq.d eventReporter);

    public abstract void dq(com.bytedance.sdk.openadsdk.p.dq.d.dq.d cardSender);

    public abstract void dq(com.bytedance.sdk.openadsdk.p.dq.d.dq.dq splashAdSender);

    public abstract void dq(com.bytedance.sdk.openadsdk.p.dq.d.dq.ox clickEyeSender);

    public abstract View dq();

    public abstract Map<String, Object> s();

    public abstract View d();

    public abstract View ox();

    public abstract com.bytedance.sdk.openadsdk.mediation.manager.dq.d.dq.mn kk();

    public abstract int[] iw();

    public abstract int p();

    public abstract void dq(ViewGroup viewGroup);

    public abstract void dq(ViewGroup viewGroup, Activity activity);

    public abstract void mn();

    public abstract void ia();
}
