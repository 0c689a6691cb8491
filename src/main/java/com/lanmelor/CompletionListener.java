package com.lanmelor;

import android.transition.Transition;

/**
 * Runs the given action when the transition ends.
 */
public final class CompletionListener implements Transition.TransitionListener {
    public final TransitionSetHandler handler;
    public final Runnable onComplete;

    public CompletionListener(TransitionSetHandler handler, Runnable onComplete) {
        this.handler = handler;
        this.onComplete = onComplete;
    }

    @Override
    public void onTransitionStart(Transition transition) {
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        onComplete.run();
    }

    @Override
    public void onTransitionCancel(Transition transition) {
    }

    @Override
    public void onTransitionPause(Transition transition) {
    }

    @Override
    public void onTransitionResume(Transition transition) {
    }
}
