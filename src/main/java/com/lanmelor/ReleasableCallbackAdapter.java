/*
 * Forwards release to the object in the static field AdCallbackHolder2.holder, reading the field
 * at call time.
 */
package com.lanmelor;

/**
 * 将 release 调用转发给全局持有的回调
 */
public final class ReleasableCallbackAdapter implements AdLoader {
    @Override
    public void release() {
        AdCallbackHolder2.holder.release();
    }
}
