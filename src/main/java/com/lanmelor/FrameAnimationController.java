/*
 * Plays an AnimationDrawable by animating its "currentIndex" property with an ObjectAnimator.
 * start, stop and reverse call the animator directly.
 */
package com.lanmelor;

import android.animation.ObjectAnimator;
import android.graphics.drawable.AnimationDrawable;

public class FrameAnimationController extends AnimationController {

    public final ObjectAnimator animator;
    /**
     * Only reported by isReversed; it does not change the direction the animator runs.
     */
    public final boolean reversed;

    public FrameAnimationController(final AnimationDrawable animationDrawable,
            boolean invert, boolean reversed) {
        super(null);
        int totalFrames = animationDrawable.getNumberOfFrames();
        // With invert the index runs from the last frame down to 0. For example, 8 frames animate
        // 7 to 0, and otherwise 0 to 7.
        int start = invert ? (totalFrames - 1) : 0;
        int stop = invert ? 0 : (totalFrames - 1);

        FrameInterpolator interpolator = new FrameInterpolator(animationDrawable, invert);
        ObjectAnimator animator = ObjectAnimator.ofInt(animationDrawable, "currentIndex", start, stop);
        // With auto-cancel, starting this animator cancels other running ObjectAnimators on the
        // same target and property.
        animator.setAutoCancel(true);
        // The duration comes from the interpolator built from the drawable's frames.
        animator.setDuration(interpolator.duration);
        animator.setInterpolator(interpolator);

        this.reversed = reversed;
        this.animator = animator;
    }

    @Override
    public boolean isReversed() {
        return reversed;
    }

    @Override
    public void stop() {
        animator.cancel();
    }

    @Override
    public void reverse() {
        animator.reverse();
    }

    @Override
    public void start() {
        animator.start();
    }
}
