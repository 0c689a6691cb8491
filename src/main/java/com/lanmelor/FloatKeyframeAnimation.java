/*
 * Animates a float across keyframes, letting a value callback override the interpolated value.
 */
package com.lanmelor;

import java.util.List;

public class FloatKeyframeAnimation extends KeyframeListAnimation2<Float> {
    public FloatKeyframeAnimation(List<Keyframe3<Float>> list) {
        super(list);
    }

    public float getFloatValue() {
        return interpolate(getCurrentKeyframe(), getInterpolatedCurrentKeyframeProgress());
    }


    /**
     * Throws if either end of the keyframe is missing; a non-null callback result wins, and a
     * missing callback or null result falls back to PathUtils.lerpFloat blending start and end by
     * the progress f.
     */
    public float interpolate(Keyframe3<Float> iy, float f) {
        if (iy.startValue == null || iy.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        if (valueCallback != null) {
            Float f2 = valueCallback.evaluate(iy.startFrame, iy.endFrame, iy.startValue, iy.endValue, f, getCurrentKeyframeProgress(), getProgress());
            if (f2 != null) {
                return f2.floatValue();
            }
        }
        return PathUtils.lerpFloat(iy.startValue, iy.endValue, f);
    }

    @Override // com.lanmelor.KeyframeListAnimation2
    public Float getValue(Keyframe3<Float> iy, float f) {
        return interpolate(iy, f);
    }

}
