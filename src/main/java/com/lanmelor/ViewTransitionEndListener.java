/*
 * When an animation ends, finishes the container's view transition for the child and returns the
 * child to the host's view pool if removal was requested. It then calls the callback's onFinished.
 * The owner passed to the constructor is not stored.
 */
package com.lanmelor;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * Listener for ViewTransition end animation
 */

public class ViewTransitionEndListener extends AnimatorListenerAdapter {

    public final ViewGroup container;
    public final View child;
    public final boolean shouldRemove;
    public final CacheKey host;
    public final LazyViewProvider callback;

    public ViewTransitionEndListener(GroupViewHolder owner, ViewGroup container, View child, boolean shouldRemove, CacheKey host, LazyViewProvider callback) {
        super();
        this.container = container;
        this.child = child;
        this.shouldRemove = shouldRemove;
        this.host = host;
        this.callback = callback;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.container.endViewTransition(this.child);
        if (shouldRemove) {
            this.host.viewPool.release(this.child);
        }
        // The callback runs whether or not the child was released to the pool.
        callback.onFinished();
    }
}
