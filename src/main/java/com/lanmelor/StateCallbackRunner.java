/*
 * Runnable that applies the holder's updater to its current state and a value freshly taken from
 * its supplier.
 */
package com.lanmelor;

public class StateCallbackRunner implements Runnable {
    public final StateHolder holder;

    public StateCallbackRunner(StateHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.updater.apply(holder.state, holder.stateSupplier.get());
    }
}
