/*
 * Works in both directions of the Bridge protocol. Its public methods forward requests with ids
 * 241101 to 241108 to a target Bridge and convert the replies. Its own call() answers the same ids
 * by invoking those methods, so one iw can act as the target of another. List replies are
 * rewrapped so that each element is itself an iw around the child Bridge.
 */
package com.bytedance.sdk.openadsdk.f.d.d;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.lanmelor.ValueSetBuilder;

import java.util.ArrayList;
import java.util.List;

public class iw implements Bridge {

    private ValueSet dq;
    /**
     * Target for every forwarded call. It starts as EMPTY_BRIDGE, so it is never null after
     * construction.
     */
    private Bridge d = ValueSetBuilder.EMPTY_BRIDGE;

    public iw(Bridge target) {
        // without a target, calls go to the default bridge
        if (target == null) {
            target = this.d;
        }
        this.d = target;
    }

    private ValueSet mn() {
        return ValueSetBuilder.create().build();
    }

    @Override
    public <T> T call(int methodId, ValueSet paramValues, Class<T> returnType) {
        // Stays null for the void ids 241101 and 241102 and for unknown ids.
        T retValue = null;
        switch (methodId) {
            case 241103:
                return (T) dq();
            case 241104:
                return (T) d();
            case 241105:
                retValue = (T) Boolean.class.cast(Boolean.valueOf(ox()));
                break;
            case 241106:
                retValue = (T) Boolean.class.cast(Boolean.valueOf(iw()));
                break;
            case 241107:
                retValue = (T) Boolean.class.cast(Boolean.valueOf(s()));
                break;
            case 241108:
                return (T) p();
            case 241101:
                // Wraps the received Bridge in a new iw. Through the constructor, a null argument
                // becomes an iw over the default bridge.
                dq(new iw(paramValues.objectValue(0, Bridge.class)));
                break;
            case 241102:
                dq(paramValues.booleanValue(0));
                break;
        }
        return retValue;
    }

    public String d() {
        // Sends an empty argument set; the String comes straight from the target's reply.
        return this.d.call(241104, ValueSetBuilder.create(0).build(), String.class);
    }

    public String dq() {
        return this.d.call(241103, ValueSetBuilder.create(0).build(), String.class);
    }

    public boolean iw() {
        ValueSetBuilder builder = ValueSetBuilder.create(0);
        // booleanValue() is called on the reply, so the target must return a non-null Boolean for
        // 241106; the same holds for 241105 and 241107.
        return this.d.call(241106, builder.build(), boolean.class).booleanValue();
    }

    public boolean ox() {
        ValueSetBuilder builder = ValueSetBuilder.create(0);
        return this.d.call(241105, builder.build(), boolean.class).booleanValue();
    }

    public List<iw> p() {
        ValueSetBuilder builder = ValueSetBuilder.create(0);
        // A null reply is treated as an empty list, so p() never returns null. For example, a
        // reply holding two Bridges yields two iw objects, each forwarding to one child.
        List retValue = this.d.call(241108, builder.build(), List.class);
        if (retValue == null) {
            retValue = new ArrayList(0);
        }
        ArrayList copy = new ArrayList();
        for (Bridge child : (List<Bridge>) retValue) {
            copy.add(new iw(child));
        }
        return copy;
    }

    public boolean s() {
        ValueSetBuilder builder = ValueSetBuilder.create(0);
        return this.d.call(241107, builder.build(), boolean.class).booleanValue();
    }

    @Override
    public ValueSet values() {
        if (this.dq != null) {
            return this.dq;
        }
        return this.dq = mn();
    }

    public void dq(iw bridge) {
        ValueSetBuilder builder = ValueSetBuilder.create(1);
        // Argument 0 carries the iw itself, which the receiver can call as a Bridge.
        builder.put(0, bridge);
        this.d.call(241101, builder.build(), Void.class);
    }

    public void dq(boolean enabled) {
        ValueSetBuilder builder = ValueSetBuilder.create(1);
        builder.putBoolean(0, enabled);
        this.d.call(241102, builder.build(), Void.class);
    }
}
