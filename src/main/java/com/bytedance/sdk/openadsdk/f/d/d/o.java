/*
 * Sits on top of no and adds no values of its own: values() copies the set no builds and caches
 * the copy. call() unpacks arguments for function ids 170101 to 170103 and invokes the matching
 * abstract dq overload. It then forwards every id, handled here or not, to no.call and returns its
 * result.
 */
package com.bytedance.sdk.openadsdk.f.d.d;

import android.graphics.Bitmap;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.lanmelor.ValueSetBuilder;

public abstract class o extends no implements Bridge {
    private ValueSet cachedValues8;

    @Override
    public ValueSet values() {
        if (this.cachedValues8 != null) {
            return this.cachedValues8;
        } else {
            cachedValues8 = buildValues();
            return cachedValues8;
        }
    }

    private ValueSet buildValues() {
        return ValueSetBuilder.from(super.values()).build();
    }

    @Override
    public <T> T call(int funcId, ValueSet values, Class<T> returnType) {
        switch (funcId) {
            case 170101:
                dq(values.booleanValue(0));
                break;
            case 170102:
                dq(values.objectValue(0, Bitmap.class), values.intValue(1));
                break;
            case 170103:
                dq(new com.bytedance.sdk.openadsdk.i.dq.d.dq.dq(values.objectValue(0, Bridge.class)));
                break;
        }
        return super.call(funcId, values, returnType);
    }

    public abstract void dq(Bitmap bitmap, int position);

    public abstract void dq(com.bytedance.sdk.openadsdk.i.dq.d.dq.dq listener);

    public abstract void dq(boolean visible);
}
