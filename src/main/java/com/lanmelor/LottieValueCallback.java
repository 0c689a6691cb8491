package com.lanmelor;

/**
 * Supplies an animated property's value in place of its keyframes' value, for the
 * BaseKeyframeAnimation2 animations; attached to one animation at a time.
 */
public class LottieValueCallback<T> {
    public BaseKeyframeAnimation2<?, ?> animation;
    public T value;

    public LottieValueCallback() {
    }

    public LottieValueCallback(T staticValue) {
        this.value = staticValue;
    }

    public void setAnimation(BaseKeyframeAnimation2<?, ?> animation) {
        this.animation = animation;
    }

    /**
     * The value at the given point of the current keyframe; null keeps the keyframes' own value.
     */
    public T getValueInternal(float startFrame, float endFrame, T startValue, T endValue, float linearKeyframeProgress,
                              float interpolatedKeyframeProgress, float overallProgress) {
        return value;
    }
}
