/*
 * Removes the target view held by the ToastExitRunnable from its parent once an animation ends. On
 * removal it cancels ShelfTracker's pending dismiss runnable on both the view and the main
 * handler, then clears ShelfTracker's shared view reference and runnable so no stale dismissal can
 * fire later.
 */
package com.lanmelor;

import android.view.ViewGroup;
import android.view.animation.Animation;

import app.common.ui.helper.ActivityTracker;

public class AnimationEndRemover implements Animation.AnimationListener {
    public final ToastExitRunnable exitRunnable;

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationStart(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationRepeat(Animation animation) {
    }

    public AnimationEndRemover(ToastExitRunnable exitRunnable) {
        this.exitRunnable = exitRunnable;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationEnd(Animation animation) {
        if (this.exitRunnable.target.getParent() instanceof ViewGroup) {
            // If removal throws, it is retried later by posting a RemoveViewTask to the target
            // view.
            try {
                if (this.exitRunnable.target.getParent() != null) {
                    ((ViewGroup) this.exitRunnable.target.getParent()).removeView(this.exitRunnable.target);
                    this.exitRunnable.target.removeCallbacks(ShelfTracker.dismissRunnable);
                    ActivityTracker.getMainHandler().removeCallbacks(ShelfTracker.dismissRunnable);
                    ShelfTracker.toastViewRef = null;
                    ShelfTracker.dismissRunnable = null;
                }
            } catch (Exception e) {
                this.exitRunnable.target.post(new RemoveViewTask(this));
            }
        }
        // The anchor is handled by its own posted task, whether or not the target had a parent.
        if (this.exitRunnable.anchor != null) {
            this.exitRunnable.anchor.post(new ClearAnchorTask(this));
        }
    }
}
