/*
 * Builds reusable looping animations for a target object: a static block draws four Path shapes
 * once, and the factory methods wrap ObjectAnimators in AnimatorSets whose children play in
 * parallel. Every child animator repeats forever, so a returned animation keeps running until the
 * caller cancels it. The paths are shared static instances that each call reads.
 */
package com.lanmelor;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Path;

public class AnimationFactory {
    public static final Path wavePath;
    public static final Path zigzagPath;
    public static final Path bouncePath;
    public static final Path stairPath;

    static {
        // All control and end points have y = 0, so only x varies; the two relative segments end
        // at x = -522.6 + 301.2173 + 420.9827 = 199.6.
        wavePath = new Path();
        wavePath.moveTo(-522.6f, 0);
        wavePath.rCubicTo(
                48.89972f, 0f,
                166.02657f, 0f,
                301.2173f, 0f
        );
        wavePath.rCubicTo(
                197.58128f, 0f,
                420.9827f, 0f,
                420.9827f, 0f
        );

        // Rises from y 0.1 to about 0.827 at x 1 and falls back to 0.1 at x 2, so the value ends
        // where it began and a repeat starts without a jump.
        zigzagPath = new Path();
        zigzagPath.moveTo(.0f, .1f);
        zigzagPath.lineTo(1, 0.8268492f);
        zigzagPath.lineTo(2, 0.1f);


        // Flat in y like wavePath; its three relative segments end at -197.6 + 135.54689 +
        // 168.24332 + 316.40982 ≈ 422.6.
        bouncePath = new Path();
        bouncePath.moveTo(-197.6f, 0f);
        bouncePath.rCubicTo(
                14.28182f, 0f,
                85.07782f, 0,
                135.54689f, 0f);

        bouncePath.rCubicTo(
                54.26191f, 0f,
                90.42461f, 0f,
                168.24332f, 0f);

        bouncePath.rCubicTo(
                144.72154f, 0f,
                316.40982f, 0f,
                316.40982f, 0f
        );

        // Climbs through 0.571 and 0.910 before dropping back to its starting 0.1 at x 3, so each
        // repeat starts from the value the previous one ended on.
        stairPath = new Path();
        stairPath.moveTo(.0f, .1f);
        stairPath.lineTo(1f, 0.5713795f);
        stairPath.lineTo(2f, 0.90995026f);
        stairPath.lineTo(3f, 0.1f);

    }

    /**
     * The start, end and offset animators share one 1333 ms period, so they stay in phase across
     * repeats. Start and end cover the same 0 to 0.75 range but use different easing curves, so
     * the gap between them changes within each cycle.
     */
    public static Animator trimPathAnimation(Object target) {
        ObjectAnimator s = ObjectAnimator.ofFloat(target, "trimPathStart", 0f, 0.75f);
        s.setDuration(1333);
        s.setInterpolator(InterpolatorCurves.EaseOutQuickCurve.interpolator);
        s.setRepeatCount(ValueAnimator.INFINITE);

        ObjectAnimator e = ObjectAnimator.ofFloat(target, "trimPathEnd", 0f, 0.75f);
        e.setDuration(1333);
        e.setInterpolator(InterpolatorCurves.EaseInCurve.interpolator);
        e.setRepeatCount(ValueAnimator.INFINITE);

        ObjectAnimator off = ObjectAnimator.ofFloat(target, "trimPathOffset", 0f, 0.25f);
        off.setDuration(1333);
        off.setInterpolator(InterpolatorCurves.LinearCurve.linearInterpolator);
        off.setRepeatCount(ValueAnimator.INFINITE);

        // The set itself has no repeat count; the looping comes only from each child's infinite
        // repeat.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(s, e, off);
        return animatorSet;
    }

    /**
     * Pairs wavePath in the translateX slot with zigzagPath in the scaleX slot, with a 2000 ms
     * period on both so the scale pulse lines up with each sweep.
     */
    public static Animator waveAnimation(Object targetView) {
        ObjectAnimator x = AnimatorFactory.createNamedFloatPathAnimator(
                targetView, "translateX",
                null,
                wavePath
        );
        x.setDuration(2000);
        x.setInterpolator(InterpolatorCurves.OvershootCurve.interpolator);
        // Both animators loop every 2000 ms together.
        x.setRepeatCount(ValueAnimator.INFINITE);

        ObjectAnimator sx = AnimatorFactory.createNamedFloatPathAnimator(
                targetView, null, "scaleX",
                zigzagPath
        );
        sx.setDuration(2000);
        sx.setInterpolator(InterpolatorCurves.BounceCurve.interpolator);
        sx.setRepeatCount(ValueAnimator.INFINITE);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(x, sx);
        return animatorSet;
    }

    public static Animator bounceAnimation(Object targetView) {
        ObjectAnimator x = AnimatorFactory.createNamedFloatPathAnimator(
                targetView, "translateX",
                null,
                bouncePath
        );
        x.setDuration(2000);
        x.setInterpolator(InterpolatorCurves.EaseOutCurve.interpolator);
        x.setRepeatCount(ValueAnimator.INFINITE);

        ObjectAnimator sx = AnimatorFactory.createNamedFloatPathAnimator(
                targetView, null, "scaleX",
                stairPath
        );
        sx.setDuration(2000);
        sx.setInterpolator(InterpolatorCurves.EaseInOutCurve.interpolator);
        sx.setRepeatCount(ValueAnimator.INFINITE);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(x, sx);
        return animatorSet;
    }

    /**
     * 720 degrees over 6665 ms is two turns at about 108 degrees per second, and 6665 is five
     * times the 1333 ms trim period, so one rotation cycle spans five trim cycles.
     */
    public static Animator rotationAnimation(Object targetView) {
        ObjectAnimator animator =
                ObjectAnimator.ofFloat(targetView, "rotation", 0, 720f);
        animator.setDuration(6665);
        animator.setInterpolator(InterpolatorCurves.LinearCurve.linearInterpolator);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        return animator;
    }
}
