/*
 * Acts as a lifecycle callback: when the activity reaches ON_STOP, it cancels any input events
 * still queued for its window's decor view, and it ignores every other event.
 */
package com.lanmelor;

import android.view.View;
import android.view.Window;

import support.arch.activity.LifecycleActivity;
import host.ui.lifecycle.LifecycleEvent;

/**
 * Cancels pending input events on the activity's window once it is stopped.
 */
public class WindowInputCanceller implements EventCallback {

    public final LifecycleActivity activity;

    public WindowInputCanceller(LifecycleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(EventPayload owner, LifecycleEvent event) {
        if (event == LifecycleEvent.ON_STOP) {
            Window window = activity.getWindow();
            // peekDecorView does not create the decor view, so a window whose view was never built
            // gives null and nothing is cancelled.
            View decorView = window != null ? window.peekDecorView() : null;
            if (decorView != null) {
                decorView.cancelPendingInputEvents();
            }
        }
    }
}
