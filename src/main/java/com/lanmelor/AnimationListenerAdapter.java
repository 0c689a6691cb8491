package com.lanmelor;

import android.view.animation.Animation;

/**
 * Empty start and repeat callbacks of {@link Animation.AnimationListener}. Subclasses
 * implement the end callback and may override the others.
 */
public abstract class AnimationListenerAdapter implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

}
