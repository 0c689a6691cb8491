/*
 * Describes one animation keyframe: start and end values, an interpolator, and start and end
 * frames that are turned into fractions of the owning composition's length. Those fractions are
 * computed on first request and cached, with Float.MIN_VALUE marking a value not yet computed. The
 * single-value constructor builds a keyframe with no composition and no interpolator, which spans
 * the whole 0 to 1 range.
 */
package com.lanmelor;

import android.graphics.PointF;
import android.view.animation.Interpolator;

public class Keyframe4<T> {
    public final float startFrame;
    public final Interpolator interpolator;
    public float startProgress;
    public float endProgress;
    public Float endFrame;
    public T endValue;
    public final SelectionEvent composition;
    public final T startValue;
    public PointF pathStart = null;
    public PointF pathEnd = null;
    public float startFloatValue = -3987645.8f;
    public float endFloatValue = -3987645.8f;
    public int startIntValue = 784923401;
    public int endIntValue = 784923401;

    public Keyframe4(SelectionEvent composition, T t, T t2, Interpolator interpolator, float f, Float f2) {
        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;
        this.composition = composition;
        this.startValue = t;
        this.endValue = t2;
        this.interpolator = interpolator;
        this.startFrame = f;
        this.endFrame = f2;
    }

    public Keyframe4(T t) {
        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;
        this.composition = null;
        this.startValue = t;
        this.endValue = t;
        this.interpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.valueOf(Float.MAX_VALUE);
    }

    public float getStartProgress() {
        if (this.composition == null) {
            return 0;
        }
        if (this.startProgress == Float.MIN_VALUE) {
            // Example: composition startFrame 0 and duration 100 with a keyframe starting at frame
            // 25 give 0.25.
            this.startProgress = (this.startFrame - this.composition.startFrame) / this.composition.getDuration();
        }
        return this.startProgress;
    }

    public float getEndProgress() {
        if (this.composition == null) {
            return 1;
        }
        if (this.endProgress == Float.MIN_VALUE) {
            float f = 1;
            if (this.endFrame != null) {
                // Continuing the example, an endFrame of 75 adds (75 - 25) / 100 = 0.5, so end
                // progress is 0.75; a null endFrame leaves 1.
                f = getStartProgress() + ((this.endFrame.floatValue() - this.startFrame) / this.composition.getDuration());
            }
            this.endProgress = f;
        }
        return this.endProgress;
    }

    @Override
    public String toString() {
        return StringHelper.newBuilder("Keyframe{startValue=").append(this.startValue).append(", endValue=")
                .append(this.endValue).append(", startFrame=").append(this.startFrame).append(", endFrame=")
                .append(this.endFrame).append(", interpolator=").append(this.interpolator).append('}').toString();
    }

    /**
     * Only keyframes without an interpolator count as static, which includes every keyframe from
     * the single-value constructor.
     */
    public boolean isStatic() {
        return this.interpolator == null;
    }
}
