/*
 * Routes Bridge call ids 150101 to 150116 to abstract methods of a subclass, and publishes five
 * getters keyed 150001 to 150005 in a cached ValueSet. Bridge arguments are wrapped in typed
 * classes before reaching the subclass. Other arguments are read by position as Activity, dialog,
 * JSON, String, int or boolean values. Ids 150108 and 150113 return results directly; all other
 * ids, handled or not, continue to kk.call for the shared 2101xx ids.
 */
package com.bytedance.sdk.openadsdk.f.d.d;

import android.app.Activity;
import android.view.View;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.lanmelor.ValueSetBuilder;

import java.util.Map;

import org.json.JSONObject;

public abstract class jy extends kk implements Bridge {

    /**
     * Null until the first values() call builds it with o().
     */
    private ValueSet dq_5;

    private ValueSet o() {
        // kk's own set is empty, so only keys 150001 to 150005 appear. Each getter calls its
        // abstract method when read, so the cached set reports current state.
        ValueSetBuilder builder = ValueSetBuilder.from(super.values());
        builder.put(150001, new ValueSet.ValueGetter<View>() {
            @Override
            public View get() {
                return dq();
            }

            public View dq() {
                return jy.this.dq();
            }
        });
        builder.put(150002, new ValueSet.ValueGetter<Integer>() {
            @Override
            public Integer get() {
                return dq();
            }

            public Integer dq() {
                return Integer.valueOf(jy.this.d());
            }
        });
        builder.put(150003, new ValueSet.ValueGetter<p>() {
            @Override
            public p get() {
                return dq();
            }

            public p dq() {
                return jy.this.iw();
            }
        });
        builder.put(150004, new ValueSet.ValueGetter<Integer>() {
            @Override
            public Integer get() {
                return dq();
            }

            public Integer dq() {
                // Boxes the int from ox() because a ValueGetter needs an object type.
                return Integer.valueOf(jy.this.ox());
            }
        });
        builder.put(150005, new ValueSet.ValueGetter<Map<String, Object>>() {
            @Override
            public Map<String, Object> get() {
                return dq();
            }

            public Map<String, Object> dq() {
                return jy.this.ia();
            }
        });
        return builder.build();
    }

    @Override
    public <T> T call(int methodId, ValueSet paramValues, Class<T> returnType) {
        switch (methodId) {
            case 150116:
                mn();
                break;
            case 150101:
                // 150101, 150102 and 150111 each wrap the Bridge in a different e.dq.d.dq class,
                // and that class selects which dq overload the subclass receives. Swapping the ids
                // would hand the argument to the wrong overload.
                dq(new com.bytedance.sdk.openadsdk.e.dq.d.dq.d(paramValues.objectValue(0, Bridge.class)));
                break;
            case 150102:
                dq(new com.bytedance.sdk.openadsdk.e.dq.d.dq.dq(paramValues.objectValue(0, Bridge.class)));
                break;
            case 150103:
                dq(new com.bytedance.sdk.openadsdk.f.d.dq.d(paramValues.objectValue(0, Bridge.class)));
                break;
            case 150104:
                p();
                break;
            case 150105:
                s();
                break;
            case 150106:
                // Takes two positional arguments: the Activity at 0, and a Bridge at 1 that is
                // wrapped before the call.
                dq(paramValues.objectValue(0, Activity.class), new com.bytedance.sdk.openadsdk.gh.dq.d.dq.dq(paramValues.objectValue(1, Bridge.class)));
                break;
            case 150107:
                dq(paramValues.objectValue(0, TTDislikeDialogAbstract.class));
                break;
            case 150108:
                // Returns the ia produced by dq(Activity) directly, cast unchecked to T, without
                // reaching kk.call.
                return (T) dq(paramValues.objectValue(0, Activity.class));
            case 150109:
                // the argument is read but not acted on
                paramValues.objectValue(0, Activity.class);
                break;
            case 150110:
                // intValue(0) reads a primitive int; 150112 below reads a boolean in the same way.
                dq(paramValues.intValue(0));
                break;
            case 150111:
                dq(new com.bytedance.sdk.openadsdk.e.dq.d.dq.ox(paramValues.objectValue(0, Bridge.class)));
                break;
            case 150112:
                dq(paramValues.booleanValue(0));
                break;
            case 150113:
                // Returns kk()'s result directly. Because the cast is unchecked, the caller's
                // returnType must fit that result.
                return (T) kk();
            case 150114:
                dq(paramValues.objectValue(0, String.class));
                break;
            case 150115:
                dq(paramValues.objectValue(0, JSONObject.class));
                break;
        }
        // Void ids and unknown ids end here. kk.call recognises none of the 1501xx ids and returns
        // null.
        return super.call(methodId, paramValues, returnType);
    }

    @Override
    public ValueSet values() {
        if (this.dq_5 != null) {
            return this.dq_5;
        }
        return this.dq_5 = o();
    }

    public abstract void dq(com.bytedance.sdk.openadsdk.e.dq.d.dq.dq dislikeCallbackB);

    public abstract View dq();

    public abstract void mn();

    public abstract Map<String, Object> ia();

    public abstract int ox();

    public abstract com.bytedance.sdk.openadsdk.mediation.manager.dq.d.dq.s kk();

    public abstract p iw();

    public abstract int d();

    public abstract void s();

    public abstract void p();

    public abstract void dq(com.bytedance.sdk.openadsdk.e.dq.d.dq.d dislikeCallbackA);

    public abstract void dq(com.bytedance.sdk.openadsdk.e.dq.d.dq.ox dislikeCallbackC);

    public abstract void dq(TTDislikeDialogAbstract dialog);

    public abstract void dq(com.bytedance.sdk.openadsdk.f.d.dq.d eventReporter);

    public abstract void dq(JSONObject json);

    public abstract void dq(String str);

    public abstract void dq(boolean z);

    public abstract void dq(int i);

    public abstract ia dq(Activity activity);

    public abstract void dq(Activity activity, com.bytedance.sdk.openadsdk.gh.dq.d.dq.dq listenerA);
}
