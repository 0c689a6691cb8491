/*
 * Listens to an animation and, when it ends, posts an AnimationEndTask built from this listener
 * onto the container; start and repeat events do nothing.
 */
package com.lanmelor;

import android.view.ViewGroup;
import android.view.animation.Animation;

public final class PostOnAnimationEnd implements Animation.AnimationListener {

    public final ViewGroup container;
    public final BaseActivity2 fragment;
    public final AnimationCallback callback;
    public final CompletionSignal listener;

    public PostOnAnimationEnd(ViewGroup container, BaseActivity2 fragment, AnimationCallback callback, CompletionSignal listener) {
        this.container = container;
        this.fragment = fragment;
        this.callback = callback;
        this.listener = listener;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Posting runs the task after the current callback returns, not inside it.
        container.post(new AnimationEndTask(this));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

}
