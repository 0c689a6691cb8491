/*
 * Forms a large bridge layer over kk. values() starts from the set kk produces, adds eighteen keys
 * from 140001 to 140018, and caches the merged set. call() decodes arguments for function ids
 * 140101 to 140119 and dispatches them to abstract methods that subclasses implement. Several
 * values are bridge objects of types in this package (mp, p, ox and s), so a reader can walk from
 * this set into their own value sets. Three ids return a result directly; every other id, handled
 * or not, ends in kk.call, whose result is returned.
 */
package com.bytedance.sdk.openadsdk.f.d.d;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.lanmelor.ValueSetBuilder;

import java.util.List;
import java.util.Map;

public abstract class q extends kk implements Bridge {
    /**
     * Private to this level, so it is separate from any cache kept by kk or by subclasses such as
     * no; a subclass's first values() call fills it through super.values().
     */
    private ValueSet cachedValues6;

    @Override
    public ValueSet values() {
        if (this.cachedValues6 != null) {
            return this.cachedValues6;
        } else {
            cachedValues6 = createValues();
            return cachedValues6;
        }
    }

    private ValueSet createValues() {
        // Starting from kk's set means the keys added below sit alongside kk's keys; if a key here
        // matched one of kk's, which entry wins depends on ValueSetBuilder.
        ValueSetBuilder builder = ValueSetBuilder.from(super.values());
        // Keys 140001 and 140009 both hold an mp bridge, from s() and q() respectively, and 140010
        // holds a List of them from jy().
        builder.add(140001, new ValueSet.ValueGetter() {
            public mp value() {
                return q.this.s();
            }

            @Override
            public Object get() {
                return value();
            }
        });
        builder.add(140002, new ValueSet.ValueGetter() {
            public Bitmap value() {
                return q.this.iw();
            }

            @Override
            public Object get() {
                return value();
            }
        });
        builder.add(140003, new ValueSet.ValueGetter() {
            public String value() {
                return q.this.mn();
            }

            @Override
            public Object get() {
                return value();
            }
        });
        builder.add(140004, new ValueSet.ValueGetter() {
            public String value() {
                return q.this.ia();
            }

            @Override
            public Object get() {
                return value();
            }
        });
        // Key 140018 is registered out of numeric order, between 140004 and 140005; its getter
        // reads kk(), a String.
        builder.add(140018, new ValueSet.ValueGetter() {
            public String value() {
                return q.this.kk();
            }

            @Override
            public Object get() {
                return value();
            }
        });
        builder.add(140005, new ValueSet.ValueGetter() {
            public Integer value() {
                return q.this.o();
            }

            @Override
            public Object get() {
                return value();
            }
        });
        builder.add(140006, new ValueSet.ValueGetter() {
            public Integer value() {
                return q.this.no();
            }

            @Override
            public Object get() {
                return value();
            }
        });
        builder.add(140007, new ValueSet.ValueGetter() {
            public Integer value() {
                return q.this.ig();
            }

            @Override
            public Object get() {
                return value();
            }
        });
        builder.add(140008, new ValueSet.ValueGetter() {
            public String value() {
                return q.this.mp();
            }

            @Override
            public Object get() {
                return value();
            }
        });
        builder.add(140009, new ValueSet.ValueGetter() {
            public mp value() {
                return q.this.q();
            }

            @Override
            public Object get() {
                return value();
            }
        });
        builder.add(140010, new ValueSet.ValueGetter() {
            public List<mp> value() {
                return q.this.jy();
            }

            @Override
            public Object get() {
                return value();
            }
        });
        builder.add(140011, new ValueSet.ValueGetter() {
            public Integer value() {
                return q.this.f();
            }

            @Override
            public Object get() {
                return value();
            }
        });
        builder.add(140012, new ValueSet.ValueGetter() {
            public Integer value() {
                return q.this.fw();
            }

            @Override
            public Object get() {
                return value();
            }
        });
        // Keys 140013 to 140015 return the p, ox and s bridges, whose own values() sets are built
        // and cached separately when a reader asks for them.
        builder.add(140013, new ValueSet.ValueGetter() {
            public p value() {
                return q.this.cd();
            }

            @Override
            public Object get() {
                return value();
            }
        });
        builder.add(140014, new ValueSet.ValueGetter() {
            public ox value() {
                return q.this.gh();
            }

            @Override
            public Object get() {
                return value();
            }
        });
        builder.add(140015, new ValueSet.ValueGetter() {
            public s value() {
                return q.this.r();
            }

            @Override
            public Object get() {
                return value();
            }
        });
        builder.add(140016, new ValueSet.ValueGetter() {
            public View value() {
                return q.this.i();
            }

            @Override
            public Object get() {
                return value();
            }
        });
        builder.add(140017, new ValueSet.ValueGetter() {
            public Map<String, Object> value() {
                return q.this.le();
            }

            @Override
            public Object get() {
                return value();
            }
        });
        return builder.build();
    }

    /**
     * Reads each argument by index from the incoming ValueSet with the expected class. Where a
     * listener arrives as a Bridge, it wraps the listener in the adapter type the abstract method
     * takes.
     */
    @Override
    public <T> T call(int funcId, ValueSet values, Class<T> returnType) {
        switch (funcId) {
            case 140101:
                // Returns the ia result from dq(Activity) straight to the caller with an unchecked
                // cast to T, so kk.call is not reached for this id.
                return (T) dq(values.objectValue(0, Activity.class));
            case 140102:
                return (T) dq(values.objectValue(0, TTDislikeDialogAbstract.class));
            case 140103:
                // Ids 140103 to 140107 share one pattern: a ViewGroup at index 0, then zero, two,
                // three or four List arguments, a View except for 140104, and the listener Bridge
                // in the last slot. For 140105, for example, the lists are at 1 and 2, the View at
                // 3 and the Bridge at 4.
                dq(values.objectValue(0, ViewGroup.class), values.objectValue(1, View.class), new com.bytedance.sdk.openadsdk.wp.dq.d.dq.dq(values.objectValue(2, Bridge.class)));
                break;
            case 140104:
                // The lists are read as raw List and passed to List<View> parameters without their
                // elements being checked.
                dq(values.objectValue(0, ViewGroup.class), values.objectValue(1, List.class), values.objectValue(2, List.class), new com.bytedance.sdk.openadsdk.wp.dq.d.dq.dq(values.objectValue(3, Bridge.class)));
                break;
            case 140105:
                dq(values.objectValue(0, ViewGroup.class), values.objectValue(1, List.class), values.objectValue(2, List.class), values.objectValue(3, View.class), new com.bytedance.sdk.openadsdk.wp.dq.d.dq.dq(values.objectValue(4, Bridge.class)));
                break;
            case 140106:
                dq(values.objectValue(0, ViewGroup.class), values.objectValue(1, List.class), values.objectValue(2, List.class), values.objectValue(3, List.class), values.objectValue(4, View.class), new com.bytedance.sdk.openadsdk.wp.dq.d.dq.dq(values.objectValue(5, Bridge.class)));
                break;
            case 140107:
                dq(values.objectValue(0, ViewGroup.class), values.objectValue(1, List.class), values.objectValue(2, List.class), values.objectValue(3, List.class), values.objectValue(4, List.class), values.objectValue(5, View.class), new com.bytedance.sdk.openadsdk.wp.dq.d.dq.dq(values.objectValue(6, Bridge.class)));
                break;
            case 140108:
                // Wraps the Bridge in an adapter from the f.d.dq package, a different type from
                // the wp listeners used by the view-registration ids.
                dq(new com.bytedance.sdk.openadsdk.f.d.dq.d(values.objectValue(0, Bridge.class)));
                break;
            case 140109:
                d(values.objectValue(0, Activity.class));
                break;
            case 140110:
                // Ids 140110 and 140114 take no arguments and only trigger k() and wp().
                k();
                break;
            case 140111:
                dq(new com.bytedance.sdk.openadsdk.wp.dq.d.dq.ox(values.objectValue(0, Bridge.class)));
                break;
            case 140112:
                // The Activity comes from index 0 and the callback Bridge from index 1.
                dq(values.objectValue(0, Activity.class), new com.bytedance.sdk.openadsdk.gh.dq.d.dq.dq(values.objectValue(1, Bridge.class)));
                break;
            case 140113:
                d(values.objectValue(0, TTDislikeDialogAbstract.class));
                break;
            case 140114:
                wp();
                break;
            case 140115:
                // The activity argument is read but not passed on.
                values.objectValue(0, Activity.class);
                break;
            case 140116:
                // Like 140101 and 140102, this returns directly with an unchecked cast and skips
                // kk.call.
                return (T) e();
            case 140117:
                // The widest call: Activity at index 0, ViewGroup at 1, three Lists at 2 to 4,
                // then two Bridges at 5 and 6, wrapped as the wp listener and the mediation
                // listener respectively.
                dq(values.objectValue(0, Activity.class), values.objectValue(1, ViewGroup.class), values.objectValue(2, List.class), values.objectValue(3, List.class), values.objectValue(4, List.class), new com.bytedance.sdk.openadsdk.wp.dq.d.dq.dq(values.objectValue(5, Bridge.class)), new com.bytedance.sdk.openadsdk.mediation.ad.dq.d.dq.p(values.objectValue(6, Bridge.class)));
                break;
            case 140118:
                // A String at index 0 selects the dq(String) overload; the argument types alone
                // decide which of the many dq methods runs.
                dq(values.objectValue(0, String.class));
                break;
            case 140119:
                dq(new com.bytedance.sdk.openadsdk.wp.dq.d.dq.d(values.objectValue(0, Bridge.class)));
                break;
        }
        // Reached after every case that breaks and for ids not listed. Handled ids are therefore
        // also offered to kk.call, and its return value, not a result from this class, goes back
        // to the caller.
        return super.call(funcId, values, returnType);
    }

    /**
     * Supplies the ia value that id 140101 hands back to the caller.
     */
    public abstract ia dq(Activity activity);

    public abstract ia dq(TTDislikeDialogAbstract dialog);

    public abstract void dq(ViewGroup viewGroup, View view, com.bytedance.sdk.openadsdk.wp.dq.d.dq.dq listener);

    public abstract void dq(ViewGroup viewGroup, List<View> list, List<View> list2, com.bytedance.sdk.openadsdk.wp.dq.d.dq.dq listener);

    public abstract void dq(ViewGroup viewGroup, List<View> list, List<View> list2, View view, com.bytedance.sdk.openadsdk.wp.dq.d.dq.dq listener);

    public abstract void dq(ViewGroup viewGroup, List<View> list, List<View> list2, List<View> list3, View view, com.bytedance.sdk.openadsdk.wp.dq.d.dq.dq listener);

    public abstract void dq(ViewGroup viewGroup, List<View> list, List<View> list2, List<View> list3, List<View> list4, View view, com.bytedance.sdk.openadsdk.wp.dq.d.dq.dq listener);

    public abstract void dq(com.bytedance.sdk.openadsdk.f.d.dq.d listener);

    public abstract void d(Activity activity);

    public abstract void dq(com.bytedance.sdk.openadsdk.wp.dq.d.dq.ox listener);

    public abstract void dq(Activity activity, com.bytedance.sdk.openadsdk.gh.dq.d.dq.dq callback);

    public abstract void d(TTDislikeDialogAbstract dialog);

    public abstract void wp();

    public abstract int fw();

    public abstract int o();

    public abstract int no();

    public abstract int f();

    public abstract int ig();

    public abstract Bitmap iw();

    public abstract String mn();

    public abstract String kk();

    public abstract String ia();

    public abstract p cd();

    public abstract ox gh();

    public abstract mp q();

    public abstract mp s();

    public abstract List<mp> jy();

    public abstract String mp();

    /**
     * Supplies the s bridge read under key 140015.
     */
    public abstract s r();

    public abstract View i();

    public abstract void dq(com.bytedance.sdk.openadsdk.wp.dq.d.dq.d listener);

    public abstract void k();

    public abstract void dq(String str);

    public abstract Map<String, Object> le();

    /**
     * Receives the seven arguments unpacked for id 140117.
     */
    public abstract void dq(Activity activity, ViewGroup viewGroup, List<View> list, List<View> list2, List<View> list3, com.bytedance.sdk.openadsdk.wp.dq.d.dq.dq listener, com.bytedance.sdk.openadsdk.mediation.ad.dq.d.dq.p mediationListener);

    /**
     * Supplies the result returned by id 140116.
     */
    public abstract com.bytedance.sdk.openadsdk.mediation.manager.dq.d.dq.s e();
}
