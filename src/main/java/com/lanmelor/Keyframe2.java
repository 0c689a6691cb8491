package com.lanmelor;

import android.graphics.PointF;
import android.view.animation.Interpolator;

/**
 * One keyframe of an animated property: the value at its start and end frame and the easing in
 * between. A split keyframe eases x with {@link #interpolator} and y with
 * {@link #secondaryInterpolator}; a plain one eases with {@link #easing}.
 */
public class Keyframe2<T> {
    public static final float UNSET_FLOAT = -3987645.78f;

    public final com.bytedance.adsdk.lottie.a composition;
    public final T startValue;
    public T endValue;
    public final Interpolator easing;
    public final Interpolator interpolator;
    public final Interpolator secondaryInterpolator;
    public final float startFrame;
    public Float endFrame;

    public float startFloatValue = UNSET_FLOAT;
    public float endFloatValue = UNSET_FLOAT;
    public float startProgress = Float.MIN_VALUE;
    public float endProgress = Float.MIN_VALUE;
    /** A point keyframe's out and in tangents ("to"/"ti"), the control points of its path. */
    public PointF pathCp1;
    public PointF pathCp2;

    public Keyframe2(com.bytedance.adsdk.lottie.a composition, T startValue, T endValue, Interpolator easing,
                     float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.easing = easing;
        this.interpolator = null;
        this.secondaryInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    public Keyframe2(com.bytedance.adsdk.lottie.a composition, T startValue, T endValue, Interpolator xInterpolator,
                     Interpolator yInterpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.easing = null;
        this.interpolator = xInterpolator;
        this.secondaryInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /** A static keyframe that holds one value for the whole animation. */
    public Keyframe2(T value) {
        this.composition = null;
        this.startValue = value;
        this.endValue = value;
        this.easing = null;
        this.interpolator = null;
        this.secondaryInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    public Keyframe2<T> copyWithValues(T startValue, T endValue) {
        return new Keyframe2<>(composition, startValue, endValue, easing, startFrame, endFrame);
    }

    public T getStartValue() {
        return startValue;
    }

    public T getEndValue() {
        return endValue;
    }

    public float getStartFloatValue() {
        if (startFloatValue == UNSET_FLOAT) {
            startFloatValue = (Float) startValue;
        }
        return startFloatValue;
    }

    public float getEndFloatValue() {
        if (endFloatValue == UNSET_FLOAT) {
            endFloatValue = (Float) endValue;
        }
        return endFloatValue;
    }

    public float getStartProgress() {
        if (composition == null) {
            return 0f;
        }
        if (startProgress == Float.MIN_VALUE) {
            startProgress = (startFrame - composition.getStartFrame()) / composition.getDurationFrames();
        }
        return startProgress;
    }

    public float getEndProgress() {
        if (composition == null) {
            return 1f;
        }
        if (endProgress == Float.MIN_VALUE) {
            if (endFrame == null) {
                endProgress = 1f;
            } else {
                endProgress = getStartProgress() + (endFrame - startFrame) / composition.getDurationFrames();
            }
        }
        return endProgress;
    }

    public boolean isStatic() {
        return easing == null && interpolator == null && secondaryInterpolator == null;
    }

    /** True when progress lies in [start progress, end progress). */
    public boolean containsProgress(float progress) {
        return progress >= getStartProgress() && progress < getEndProgress();
    }

    @Override
    public String toString() {
        return "Keyframe{startValue=" + startValue + ", endValue=" + endValue + ", startFrame=" + startFrame
                + ", endFrame=" + endFrame + ", interpolator=" + easing + '}';
    }
}
