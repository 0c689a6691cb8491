package com.lanmelor;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Passes each frame of the view's animator on to the listener with the animated view.
 */
public class ViewUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ValueUpdateListener listener;
    public final View view;

    public ViewUpdateListener(ViewAnimatorWrapper wrapper, ValueUpdateListener listener, View view) {
        this.listener = listener;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        listener.onAnimationUpdate(view);
    }
}
