package com.lanmelor;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Forwards animator lifecycle events to the callback with the same view: start goes to onClick,
 * end to onHide, cancel to onShow.
 */
public class ViewAnimationListener extends AnimatorListenerAdapter {
    public final ViewActionListener callback;
    public final View view;

    public ViewAnimationListener(ViewAnimatorWrapper viewAnimator, ViewActionListener callback, View view) {
        this.callback = callback;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        callback.onClick(view);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        callback.onHide(view);
    }

    /**
     * Android also calls onAnimationEnd after a cancel, so onShow is followed by onHide.
     */
    @Override
    public void onAnimationCancel(Animator animator) {
        callback.onShow(view);
    }
}
