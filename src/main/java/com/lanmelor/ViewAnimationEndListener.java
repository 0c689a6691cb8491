/*
 * When a view animation ends, this listener posts a ViewRemoveTask, built from itself, to the
 * parent's message queue. The start and repeat callbacks do nothing.
 */
package com.lanmelor;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

public class ViewAnimationEndListener implements Animation.AnimationListener {
    public final ViewGroup parent;
    public final View view;
    public final LazyViewProvider callback;

    public ViewAnimationEndListener(GroupViewHolder gvh, ViewGroup parent, View view, LazyViewProvider callback) {
        this.parent = parent;
        this.view = view;
        this.callback = callback;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Posting delays the work until after the animation callback has returned.
        parent.post(new ViewRemoveTask(this));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        
    }

}
