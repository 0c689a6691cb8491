package com.lanmelor;

import java.util.List;

/**
 * Animates Float keyframes by interpolating between each keyframe's start and end values. An
 * optional valueCallback can override the result. getCurrentValue, getFloatValue and getValueAt
 * all compute through interpolateValue; only getCurrentValue avoids boxing.
 */
public class FloatKeyframeAnimation5 extends KeyframeListAnimation {
    public float interpolateValue(Keyframe2<Float> keyframe, float progress) {
        // Both ends are required; a keyframe missing either one throws instead of interpolating.
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        if (valueCallback != null) {
            // The callback gets both frame bounds and values, plus the linear keyframe progress
            // and the overall progress.
            Float interpolated = (Float) valueCallback.evaluate(
                    keyframe.startFrame,
                    keyframe.endFrame,
                    keyframe.startValue, keyframe.endValue,
                    progress,
                    getLinearCurrentKeyframeProgress(), getProgress());
            if (interpolated != null) {
                // A null from the callback falls through to the default interpolation below.
                return interpolated;
            }
        }
        return ColorMath.lerp(keyframe.getStartFloatValue(), keyframe.getEndFloatValue(), progress);
    }

    public FloatKeyframeAnimation5(List<Keyframe2<Float>> keyframes) {
        super(keyframes);
    }

    public Float getFloatValue(Keyframe2<Float> keyframe, float progress) {
        return interpolateValue(keyframe, progress);
    }

    /**
     * Returns the current value as a primitive float, without boxing it.
     */
    public float getCurrentValue() {
        // Uses the interpolated progress of the current keyframe, not the linear one.
        return interpolateValue(getCurrentKeyframe(), getInterpolatedCurrentKeyframeProgress());
    }

    @Override
    public Object getValueAt(Keyframe2 keyframe, float progress) {
        return getFloatValue(keyframe, progress);
    }
}
