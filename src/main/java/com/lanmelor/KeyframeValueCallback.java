package com.lanmelor;

/**
 * Supplies an animated property's value in place of the keyframes': the value set here, or what
 * a subclass computes from the frame it is asked about.
 */
public class KeyframeValueCallback<T> {
    public T value;

    public KeyframeValueCallback() {
    }

    public KeyframeValueCallback(T staticValue) {
        this.value = staticValue;
    }

    /**
     * The value at the given point of the current keyframe; null keeps the keyframes' own value.
     */
    public T evaluate(float startFrame, float endFrame, T startValue, T endValue, float linearKeyframeProgress,
                      float interpolatedKeyframeProgress, float overallProgress) {
        return value;
    }
}
