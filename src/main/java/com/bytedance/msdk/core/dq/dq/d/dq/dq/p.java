/*
 * Adapts a Bridge so that it can be used as a subclass of s. Each operation becomes a dq_5.call
 * with an integer code and, where needed, a ValueSet built with ValueSetBuilder. The constructor
 * registers this object with the bridge and seeds inherited settings from values it reads back.
 * When ox.ox() is true, reads go through iw.dq futures with a 500 ms bound, writes are handed to
 * iw.ox or iw.p, and each falls back to a default on failure. Every helper returns a default when
 * dq_5 is null.
 */
package com.bytedance.msdk.core.dq.dq.d.dq.dq;

import android.view.View;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.msdk.core.dq.dq.d.dq_2;
import com.bytedance.msdk.core.no.no;
import com.bytedance.msdk.d.s;
import com.bytedance.msdk.dq.s.iw;
import com.lanmelor.ValueSetBuilder;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class p extends s implements Bridge {

    private Bridge dq_5;
    private no d;
    private com.bytedance.msdk.api.dq.d p_4;
    private dq_2 ox;

    /**
     * Fields are assigned first because el and every query below read dq_5 and do nothing when it
     * is null.
     */
    public p(dq_2 context, Bridge bridge) {
        this.dq_5 = bridge;
        this.ox = context;
        this.d = context.d;
        this.p_4 = context.dq_4;

        // Passes this under key 50009 with code 40009, so the bridge can later invoke call() on
        // this object.
        el();

        // Maps the value from kr (code 40021) to the argument of ig: 2 gives 5 and also sends
        // 40022, 1 or 4 gives 3, 3 gives 4, and anything else gives 3. A null bridge makes kr
        // return 0, which also gives 3.
        if (kr() == 2) {
            ig(5);
            dn();
        } else if (kr() == 1 || kr() == 4){
            ig(3);
        } else if (kr() == 3) {
            ig(4);
        } else {
            ig(3);
        }

        mn(true);

        n(kf());
        op(u());
        // 3 is the default, which is overwritten with the string from gv only when d.u() holds and
        // d.op() does not.
        mp(3);
        if (d != null) {
            if (d.op()) {
                // fa converts the int from hg or uo to a double, for example 7 becomes 7.0, and
                // gives 0 when dq_5 is null.
                dq(fa());
            } else {
                if (d.u()) {
                    mp(gv());
                }
            }
        }
    }

    /**
     * Handles callbacks from the bridge by code. 60009, 60004 and 60006 reach the listener only
     * when ig_3 is a com.bytedance.msdk.api.p.dq.dq.dq, and 60006 first passes p_4.k() on when p_4
     * is set. valueSet and type are ignored, and the result is always null.
     */
    @Override
    public <T> T call(int i, ValueSet valueSet, Class<T> type) {

        if (i == 60009) {
            if (ig_3 instanceof com.bytedance.msdk.api.p.dq.dq.dq) {
                iu().d(null);
            }
        } else if (i == 60004) {
            if (ig_3 instanceof com.bytedance.msdk.api.p.dq.dq.dq) {
                iu().dq(null);
            }
        } else if (i == 60006) {
            if (ig_3 instanceof com.bytedance.msdk.api.p.dq.dq.dq) {
                if (p_4 != null) {
                    com.bytedance.msdk.core.d.dq.dq(p_4.k());
                }
                iu().C_();
            }
        }

        return null;
    }

    @Override
    public ValueSet values() {
        return null;
    }


    @Override
    public boolean e() {
        return xq();
    }

    @Override
    public View ig() {

        if (d != null && d.n()) {
            e(hg());
        }

        return ml();
    }


    @Override
    public void no() {

        if (this.ox != null && ox.ox()) {

            iw.ox(new Runnable() {
                @Override
                public void run() {
                    hz();
                }
            });

        } else {
            hz();
        }
    }

    @Override
    public void p() {
        // The superclass step runs before code 40011 is sent to the bridge.
        super.p();

        if (this.ox != null && ox.ox()) {

            iw.ox(new Runnable() {
                @Override
                public void run() {
                    vk();
                }
            });

        } else {
            vk();
        }
    }

    @Override
    public boolean s() {
        return xq();
    }

    /**
     * The map argument is not used. Only the progress from dk() is sent, truncated to an int, so
     * 12.9 becomes 12.
     */
    @Override
    public void d(final Map<String, Object> map) {

        if (d == null) {
            return;
        }

        if (!d.op()) {
            return;
        }

        // The value is captured here so that the Runnable sends the number read at call time.
        final int progress = (int) dk();

        if (this.ox != null && ox.ox()) {

            iw.p(new Runnable() {
                @Override
                public void run() {
                    wp(progress);
                }
            });

        } else {
            wp(progress);
        }
    }

    @Override
    public void dq(final Map<String, Object> map) {

        if (d == null) {
            return;
        }

        if (!d.op()) {
            return;
        }

        // Null maps are dropped before the Runnable is queued, so iw(map) never forwards null
        // under key 50010.
        if (map == null) {
            return;
        }

        if (this.ox != null && ox.ox()) {

            iw.p(new Runnable() {
                @Override
                public void run() {
                    iw(map);
                }
            });

        } else {
            iw(map);
        }
    }

    @Override
    public String iw() {

        // xn can return null when the future fails or times out, while sp returns "" for each
        // missing piece.
        if (this.ox != null && ox.ox()) {
            return xn();
        } else {
            return sp();
        }
    }

    private double fa() {
        if (dq_5 == null) {
            return 0;
        }

        if (this.ox != null && ox.ox()) {

            return uo();
        } else {
            return hg();
        }
    }

    private String gv() {

        if (this.ox != null && ox.ox()) {

            return ix();

        } else {
            return ne();
        }
    }

    private void el() {

        if (dq_5 == null) {
            return;
        }

        ValueSetBuilder builder = ValueSetBuilder.create();

        builder.add(50009, this);

        dq_5.call(40009, builder.build(), null);
    }

    private void e(int value) {

        if (dq_5 == null) {
            return;
        }

        ValueSetBuilder builder = ValueSetBuilder.create();

        builder.addInt(50007, value);

        dq_5.call(40007, builder.build(), null);
    }


    private void iw(Map<String, Object> map) {

        if (dq_5 == null) {
            return;
        }

        ValueSetBuilder builder = ValueSetBuilder.create();

        builder.add(50010, map);

        dq_5.call(40014, builder.build(), Void.class);
    }

    private String ne() {

        if (dq_5 == null) {
            return "";
        }

        return dq_5.call(40004, null, String.class);
    }

    /**
     * Waits at most 500 ms for ne, run through iw.dq, and maps null, a timeout or any exception to
     * "".
     */
    private String ix() {

        Future<String> future = iw.dq(new Callable<String>() {

            @Override
            public String call() throws Exception {
                return ne();
            }
        });

        try {
            String s = future.get(500, TimeUnit.MILLISECONDS);
            return null != s ? s : "";
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    private int hg() {

        if (dq_5 == null) {
            return 0;
        }

        // The bridge reports -1 for no value, which is turned into 0, so callers see 0 or above
        // only when the bridge never returns another negative number.
        Integer integer = dq_5.call(40003, null, Integer.class);
        if (integer == -1) {
            return 0;
        }

        return integer;
    }

    private String kf() {

        if (dq_5 == null) {
            return "";
        }

        return dq_5.call(40032, null, String.class);
    }

    private int kr() {

        if (dq_5 == null) {
            return 0;
        }

        Integer source = dq_5.call(40021, null, Integer.class);

        return source;
    }

    private void dn() {
        if (dq_5 == null) {
            return;
        }

        dq_5.call(40022, null, Void.class);
    }

    private View ml() {
        if (dq_5 == null) {
            return null;
        }

        View view = dq_5.call(40035, null, View.class);

        return view;
    }

    private String sp() {
        if (dq_5 == null) {
            return "";
        }

        // The request id is the toString of the "request_id" entry in the map returned for code
        // 40015. A missing map or entry gives "".
        Map<String, Object> map = dq_5.call(40015, null, Map.class);
        if (map == null) {
            return "";
        }

        Object o = map.get("request_id");
        if (o == null) {
            return "";
        }

        return o.toString();
    }

    private String xn() {

        // Unlike ix and uo, this catches Throwable and substitutes nothing for a null result.
        Future<String> future =  iw.dq(new Callable<String>() {

            @Override
            public String call() throws Exception {
                return sp();
            }
        });

        try {
            return future.get(500, TimeUnit.MILLISECONDS);
        } catch (Throwable t) {
            t.printStackTrace();
        }

        return null;
    }

    private String u() {
        if (dq_5 == null) {
            return "";
        }

        return dq_5.call(40033, null, String.class);
    }

    private int uo() {

        // Bounded like ix: hg runs through iw.dq and gets 500 ms, and a null result, a timeout or
        // an exception yields 0.
        Future<Integer> future = iw.dq(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                return hg();
            }
        });

        try {
            Integer v = future.get(500, TimeUnit.MILLISECONDS);
            return null != v ? v : 0;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }

    private void hz() {
        if (dq_5 == null) {
            return;
        }

        dq_5.call(40034, null, Void.class);
    }

    private void vk() {
        if (dq_5 == null) {
            return;
        }
        dq_5.call(40011, null, Void.class);
    }

    private void wp(int progress) {

        if (dq_5 == null) {
            return;
        }

        ValueSetBuilder builder = ValueSetBuilder.create();

        builder.addInt(50007, progress);

        dq_5.call(40013, builder.build(), Void.class);
    }

    private boolean xq() {
        if (dq_5 == null) {
            return false;
        }

        // Shared by e() and s(), so both report the same Boolean from code 40012.
        Boolean ready =  dq_5.call(40012, null, Boolean.class);
        return ready;
    }

    /**
     * The cast is only made after call() has confirmed ig_3 has this type.
     */
    private com.bytedance.msdk.api.p.dq.dq.dq iu() {
        return (com.bytedance.msdk.api.p.dq.dq.dq) ig_3;
    }
}
