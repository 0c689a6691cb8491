/*
 * Lifecycle callback that, on ON_STOP only, cancels pending input events on the owning fragment's
 * root view, skipping the call when that view is null.
 */
package com.lanmelor;

import android.view.View;

import host.ui.lifecycle.LifecycleEvent;

public class CancelOnStopObserver implements EventCallback {
    public final BaseFragment2 owner;

    public CancelOnStopObserver(BaseFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void onStateChanged(EventPayload object, LifecycleEvent lifecycle_event) {
        if (lifecycle_event == LifecycleEvent.ON_STOP) {
            View view = owner.rootView;
            if (view != null) {
                view.cancelPendingInputEvents();
            }
        }
    }
}
