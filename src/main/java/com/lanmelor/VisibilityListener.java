package com.lanmelor;

import android.transition.Transition;
import android.view.View;

import java.util.ArrayList;

/**
 * When the exit transition ends, hides the fragment's view and shows the views that were leaving
 * again.
 */
public final class VisibilityListener implements Transition.TransitionListener {
    public final TransitionSetHandler handler;
    public final View fragmentView;
    public final ArrayList<View> exitingViews;

    public VisibilityListener(TransitionSetHandler handler, View fragmentView, ArrayList<View> exitingViews) {
        this.handler = handler;
        this.fragmentView = fragmentView;
        this.exitingViews = exitingViews;
    }

    @Override
    public void onTransitionStart(Transition transition) {
        // Re-adding puts this listener after those the framework adds for the leaving views.
        transition.removeListener(this);
        transition.addListener(this);
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        transition.removeListener(this);
        fragmentView.setVisibility(View.GONE);
        for (int i = 0; i < exitingViews.size(); i++) {
            exitingViews.get(i).setVisibility(View.VISIBLE);
        }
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
