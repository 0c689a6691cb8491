package com.lanmelor;

import java.util.List;

/**
 * Animates an ARGB colour between the current keyframe's start and end colours, blended in linear
 * light (ColorEvaluator) at the keyframe's interpolated progress. Written from its caller
 * (FillContent3).
 */
public class ColorValueAnimation extends BaseKeyframeAnimation2<Integer, Integer> {
    public ColorValueAnimation(List<? extends Keyframe4<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    public Integer getValue(Keyframe4<Integer> keyframe, float progress) {
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        if (valueCallback != null) {
            Integer value = valueCallback.getValueInternal(keyframe.startFrame, keyframe.endFrame,
                    keyframe.startValue, keyframe.endValue, progress, getLinearCurrentKeyframeProgress(),
                    this.progress);
            if (value != null) {
                return value;
            }
        }
        return (Integer) ColorEvaluator.getInstance().evaluate(progress, keyframe.startValue, keyframe.endValue);
    }

    public int getStartColor() {
        return getCurrentKeyframe().startValue;
    }

    /** The current keyframe's end colour; a keyframe without one holds its start colour. */
    public int getEndColor() {
        Keyframe4<Integer> keyframe = getCurrentKeyframe();
        return keyframe.endValue == null ? keyframe.startValue : keyframe.endValue;
    }

    /** Blends the two colours at the current keyframe's interpolated progress. */
    public int evaluate(int startColor, int endColor) {
        return (Integer) ColorEvaluator.getInstance().evaluate(getInterpolatedCurrentKeyframeProgress(),
                startColor, endColor);
    }
}
