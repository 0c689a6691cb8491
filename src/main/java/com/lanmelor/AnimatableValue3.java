/*
 * Supplies a value for keyframe interpolation: interpolateValue passes the frame bounds and
 * progress values to evaluator.set and hands what that returns to getValue, which here returns the
 * stored value whatever the frame data.
 */
package com.lanmelor;

public class AnimatableValue3<T> {
    public final Keyframe5<T> evaluator = new Keyframe5<T>();
    public T value;

    public AnimatableValue3() {
        value = null;
    }

    public AnimatableValue3(T value) {
        this.value = value;
    }

    public final void addListener(KeyframeAnimation<?, ?> listener) {
    }

    public final T interpolateValue(float startFrame, float endFrame, T startValue, T endValue, float linearKeyframeProgress,
                              float interpolatedKeyframeProgress, float overallProgress) {
        return getValue(evaluator.set(startFrame, endFrame, startValue, endValue, linearKeyframeProgress, interpolatedKeyframeProgress, overallProgress));
    }

    public T getValue(Keyframe5<T> frameInfo) {
        return value;
    }
}
