/*
 * Wraps one dispatcher call as a Runnable. Each run passes the stored source and target to the
 * dispatcher unchanged, so the same task can be posted and run later.
 */
package com.lanmelor;

public final class DispatchTask implements Runnable {

    public final BaseFragment2 source;

    public final CompletionSignal target;

    public final CallTarget dispatcher;

    public DispatchTask(CallTarget dispatcher,
                 BaseFragment2 source,
                 CompletionSignal target) {
        this.dispatcher = dispatcher;
        this.source = source;
        this.target = target;
    }

    @Override
    public void run() {
        dispatcher.dispatch(source, target);
    }
}
