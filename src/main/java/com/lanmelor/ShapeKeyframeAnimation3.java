/*
 * Produces d_2 values for keyframes without blending them. If a value callback is set, it decides
 * the value; otherwise the start value holds until progress is exactly 1.
 */
package com.lanmelor;

import com.bytedance.adsdk.lottie.ox.d_2;

import java.util.List;

public class ShapeKeyframeAnimation3 extends KeyframeAnimation {
    @Override
    public Object getValueAt(Keyframe2 keyframe, float f) {
        return computeValue(keyframe, f);
    }

    public ShapeKeyframeAnimation3(List list) {
        super(list);
    }

    public d_2 computeValue(Keyframe2<d_2> keyframe, float progress) {
        KeyframeValueCallback valueEvaluator = this.valueCallback;
        if (valueEvaluator != null) {
            float startProgress = keyframe.startFrame;
            Float endProgress = keyframe.endFrame;
            // A keyframe with no end frame is passed to the callback as ending at Float.MAX_VALUE,
            // and a null end value is replaced by the start value.
            float floatValue = endProgress == null ? Float.MAX_VALUE : endProgress.floatValue();
            Object startValue = keyframe.startValue;
            Object endValue = keyframe.endValue;
            return (d_2) valueEvaluator.evaluate(startProgress, floatValue, startValue, endValue == null ? (d_2) startValue : (d_2) endValue, progress, getInterpolatedCurrentKeyframeProgress(), getProgress());
        }
        // Only a progress of exactly 1.0 with a non-null end value switches to it; a progress of
        // 0.999 still returns startValue.
        if (progress == 1.0f && keyframe.endValue != null) {
            return keyframe.endValue;
        }
        return keyframe.startValue;
    }
}
