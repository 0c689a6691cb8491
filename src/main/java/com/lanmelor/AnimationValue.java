package com.lanmelor;

import java.util.List;

/**
 * Animates text documents between keyframes: a document is shown unchanged until its keyframe
 * ends, then the next one (texts are not blended). A value callback's non-null result wins.
 */
public class AnimationValue extends KeyframeListAnimation<FloatValue> {

    public AnimationValue(List<? extends Keyframe2<FloatValue>> keyframes) {
        super(keyframes);
    }

    @Override
    public FloatValue getValueAt(Keyframe2<FloatValue> keyframe, float keyframeProgress) {
        if (valueCallback != null) {
            float endFrame = keyframe.endFrame == null ? Float.MAX_VALUE : keyframe.endFrame;
            FloatValue endValue = keyframe.endValue == null ? keyframe.startValue : keyframe.endValue;
            FloatValue value = valueCallback.evaluate(keyframe.startFrame, endFrame, keyframe.startValue, endValue,
                    keyframeProgress, getLinearCurrentKeyframeProgress(), getProgress());
            if (value != null) {
                return value;
            }
        }
        if (keyframeProgress != 1.0f || keyframe.endValue == null) {
            return keyframe.startValue;
        }
        return keyframe.endValue;
    }
}
