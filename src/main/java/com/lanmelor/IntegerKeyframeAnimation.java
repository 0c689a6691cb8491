/*
 * Produces integer values for a keyframe animation. An optional value callback can override each
 * frame, and otherwise the value is interpolated between the keyframe's start and end values.
 */
package com.lanmelor;

import java.util.List;

public class IntegerKeyframeAnimation extends KeyframeListAnimation2<Integer> {

    public IntegerKeyframeAnimation(List<Keyframe3<Integer>> keyframes) {
        super(keyframes);
    }

    /**
     * Both values must be set, and a keyframe that is missing either one throws
     * IllegalStateException.
     */
    public int interpolateInt(Keyframe3<Integer> keyframe, float keyframeProgress) {
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        int startValue = keyframe.startValue;
        int endValue = keyframe.endValue;

        if (valueCallback != null) {
            // A non-null callback result wins, while a null result means interpolation follows.
            Integer value = valueCallback.evaluate(keyframe.startFrame, keyframe.endFrame, (Integer) startValue, (Integer) endValue, keyframeProgress, getCurrentKeyframeProgress(), getEndProgress());
            if (value != null) {
                return value;
            }
        }

        // Progress is clamped to 0..1 first, so an overshoot such as 1.3 is passed on as 1.
        return PathUtils.lerpInt(startValue, endValue, PathUtils.clampFloat(keyframeProgress, 0f, 1f));
    }

    @Override
    public Integer getValue(Keyframe3<Integer> keyframe, float keyframeProgress) {
        return interpolateInt(keyframe, keyframeProgress);
    }

    public int getIntValue() {
        return interpolateInt(getCurrentKeyframe(), getInterpolatedCurrentKeyframeProgress());
    }
}
