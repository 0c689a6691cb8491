package com.lanmelor;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Tracks the top notice shown over the reader: its view and the task that dismisses it.
 */
public final class ShelfTracker {
    public static WeakReference<View> toastViewRef;
    public static Runnable dismissRunnable;

    private ShelfTracker() {
    }

    /**
     * Dismisses the notice now, when one is showing.
     */
    public static void trackDismiss() {
        Runnable dismiss = dismissRunnable;
        if (dismiss != null) {
            dismiss.run();
        }
    }
}
