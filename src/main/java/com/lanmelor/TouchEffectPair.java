/*
 * Holds two integer keyframe animations and two float keyframe animations, each set once in the
 * constructor and never changed.
 */
package com.lanmelor;

public class TouchEffectPair {
    public final IntegerKeyframeAnimation3 firstStyle;
    public final IntegerKeyframeAnimation3 secondStyle;
    public final FloatKeyframeAnimation4 firstInterpolator;
    public final FloatKeyframeAnimation4 secondInterpolator;

    /**
     * Arguments are stored in the order given, without null checks.
     */
    public TouchEffectPair(IntegerKeyframeAnimation3 firstStyle, IntegerKeyframeAnimation3 secondStyle, FloatKeyframeAnimation4 firstInterpolator, FloatKeyframeAnimation4 secondInterpolator) {
        this.firstStyle = firstStyle;
        this.secondStyle = secondStyle;
        this.firstInterpolator = firstInterpolator;
        this.secondInterpolator = secondInterpolator;
    }
}
