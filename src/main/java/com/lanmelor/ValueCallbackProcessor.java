package com.lanmelor;

import java.util.List;

/**
 * Animates a pair of floats between keyframes; a value callback's non-null result wins. One pair is
 * reused for every result.
 */
public class ValueCallbackProcessor extends BaseKeyframeAnimation2<FloatPair, FloatPair> {
    public final FloatPair pair = new FloatPair();

    public ValueCallbackProcessor(List<Keyframe4<FloatPair>> keyframes) {
        super(keyframes);
    }

    @Override
    public FloatPair getValue(Keyframe4<FloatPair> keyframe, float progress) {
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        FloatPair start = keyframe.startValue;
        FloatPair end = keyframe.endValue;
        if (valueCallback != null) {
            FloatPair value = valueCallback.getValueInternal(keyframe.startFrame, keyframe.endFrame, start, end,
                    progress, getLinearCurrentKeyframeProgress(), this.progress);
            if (value != null) {
                return value;
            }
        }
        pair.first = PathUtils.lerpFloat(start.first, end.first, progress);
        pair.second = PathUtils.lerpFloat(start.second, end.second, progress);
        return pair;
    }
}
