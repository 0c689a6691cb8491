package com.lanmelor;

import android.transition.Transition;
import android.view.View;

import java.util.ArrayList;

/**
 * When the transition starts, takes the given views back out of the enter, exit and shared
 * element transitions; stops listening when it ends.
 */
public final class ViewTransitionListener implements Transition.TransitionListener {
    public final TransitionSetHandler handler;
    public final Object enterTransition;
    public final ArrayList<View> enterViews;
    public final Object exitTransition;
    public final ArrayList<View> exitViews;
    public final Object sharedTransition;
    public final ArrayList<View> sharedViews;

    public ViewTransitionListener(TransitionSetHandler handler, Object enterTransition, ArrayList<View> enterViews,
                                  Object exitTransition, ArrayList<View> exitViews,
                                  Object sharedTransition, ArrayList<View> sharedViews) {
        this.handler = handler;
        this.enterTransition = enterTransition;
        this.enterViews = enterViews;
        this.exitTransition = exitTransition;
        this.exitViews = exitViews;
        this.sharedTransition = sharedTransition;
        this.sharedViews = sharedViews;
    }

    @Override
    public void onTransitionStart(Transition transition) {
        if (enterTransition != null) {
            handler.replaceTargets(enterTransition, enterViews, null);
        }
        if (exitTransition != null) {
            handler.replaceTargets(exitTransition, exitViews, null);
        }
        if (sharedTransition != null) {
            handler.replaceTargets(sharedTransition, sharedViews, null);
        }
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        transition.removeListener(this);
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
