/*
 * Animates a float between keyframes: getFloatValue() takes the current keyframe and its
 * interpolated progress from the base class. A value callback can replace the result when one is
 * set and returns non-null; otherwise the keyframe's start and end values are interpolated.
 */
package com.lanmelor;

import java.util.List;

public class FloatKeyframeAnimation6 extends BaseKeyframeAnimation2 {
    public float getFloatValue(Keyframe4<Float> keyframe, float progress) {
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        LottieValueCallback lottieValueCallback = this.valueCallback;
        if (lottieValueCallback != null) {
            // The callback sees both linear and interpolated keyframe progress plus the overall
            // progress; a null return falls through to interpolation.
            Float floatValue = (Float) lottieValueCallback.getValueInternal(keyframe.startFrame, keyframe.endFrame, keyframe.startValue, keyframe.endValue, progress, getLinearCurrentKeyframeProgress(), this.progress);
            if (floatValue != null) {
                return floatValue.floatValue();
            }
        }
        // the float values are cached on the keyframe on first use
        if (keyframe.startFloatValue == -3.9876458E06F) {
            keyframe.startFloatValue = keyframe.startValue.floatValue();
        }
        float startValue = keyframe.startFloatValue;
        if (keyframe.endFloatValue == -3.9876458E06F) {
            keyframe.endFloatValue = keyframe.endValue.floatValue();
        }
        return ColorMath.lerp(startValue, keyframe.endFloatValue, progress);
    }

    public FloatKeyframeAnimation6(List keyframes) {
        super(keyframes);
    }

    @Override
    public Object getValue(Keyframe4 keyframe, float keyframeProgress) {
        return Float.valueOf(getFloatValue(keyframe, keyframeProgress));
    }

    public float getFloatValue() {
        return getFloatValue(getCurrentKeyframe(), getInterpolatedCurrentKeyframeProgress());
    }
}
