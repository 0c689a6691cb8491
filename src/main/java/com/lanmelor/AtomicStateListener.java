/*
 * Abstract listener that receives a Marker33 through onInvoke and onFinish; it declares no fields
 * and keeps no state.
 */
package com.lanmelor;

import java.util.concurrent.atomic.AtomicReference;

public abstract class AtomicStateListener {
    public abstract void onFinish(Marker33 marker);

    public abstract void onInvoke(Marker33 marker);

    public AtomicStateListener() {
        new AtomicReference<>();
    }
}
