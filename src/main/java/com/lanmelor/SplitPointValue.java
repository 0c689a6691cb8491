/*
 * Animatable point built from two independent float animations, one for x and one for y.
 * createAnimation builds both of them and combines them into a single point animation. It has no
 * keyframes of its own, so getKeyframes always throws.
 */
package com.lanmelor;

import android.graphics.PointF;

import java.util.List;

public class SplitPointValue implements AnimatablePointValue2<PointF, PointF> {
    public final FloatKeyframeAnimation3 xValue;
    public final FloatKeyframeAnimation3 yValue;

    public SplitPointValue(FloatKeyframeAnimation3 xValue, FloatKeyframeAnimation3 yValue) {
        this.xValue = xValue;
        this.yValue = yValue;
    }

    @Override
    public KeyframeAnimation<PointF, PointF> createAnimation() {
        return new SplitPointAnimation(xValue.createAnimation(), yValue.createAnimation());
    }

    @Override
    public List<Keyframe2<PointF>> getKeyframes() {
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override
    public boolean isStatic() {
        // Static only when neither axis animates.
        return xValue.isStatic() && yValue.isStatic();
    }
}
