/*
 * Packages a target, fragment and completion signal into a Runnable, so the target's dispatch runs
 * with them whenever something calls run.
 */
package com.lanmelor;

public final class DeferredCall implements Runnable {

    public final CallTarget target;
    public final BaseFragment2 fragment;
    public final CompletionSignal signal;

    public DeferredCall(CallTarget target, BaseFragment2 fragment, CompletionSignal signal) {
        this.target = target;
        this.fragment = fragment;
        this.signal = signal;
    }

    @Override
    public void run() {
        target.dispatch(fragment, signal);
    }

}
