/*
 * Float form of InterpolatedValue: both constructors pass the start, end and optional Interpolator
 * to the base class, and interpolate blends the two floats by the given fraction through
 * PathUtils.lerpFloat.
 */
package com.lanmelor;

import android.view.animation.Interpolator;

public class FloatKeyframe extends InterpolatedValue<Float> {
    public FloatKeyframe(Float startValue, Float endValue) {
        super(startValue, endValue);
    }

    public FloatKeyframe(Float startValue, Float endValue, Interpolator interpolator) {
        super(startValue, endValue, interpolator);
    }

    @Override
    public Float interpolate(Float startValue, Float endValue, float interpolation) {
        return PathUtils.lerpFloat(startValue, endValue, interpolation);
    }
}
