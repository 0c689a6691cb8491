/*
 * Removes an owner's exit target view from its parent and clears the shared ShelfTracker dismiss
 * state. If the view is already detached, nothing is changed.
 */
package com.lanmelor;

import android.view.ViewGroup;

import app.common.ui.helper.ActivityTracker;

public class RemoveViewTask implements Runnable {
    public final AnimationEndRemover owner;

    public RemoveViewTask(AnimationEndRemover owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.exitRunnable.target.getParent() != null) {
            ((ViewGroup) owner.exitRunnable.target.getParent()).removeView(owner.exitRunnable.target);
            // The dismiss runnable is unscheduled from both the view and the main handler while it
            // is still referenced, before the static fields are nulled.
            owner.exitRunnable.target.removeCallbacks(ShelfTracker.dismissRunnable);
            Runnable runnable = ShelfTracker.dismissRunnable;
            ActivityTracker.getMainHandler().removeCallbacks(runnable);
            ShelfTracker.toastViewRef = null;
            ShelfTracker.dismissRunnable = null;
        }
    }
}
