/*
 * Computes integer values between keyframes. A value callback can override the result; otherwise
 * the value is interpolated linearly between the start and end values.
 */
package com.lanmelor;

import java.util.List;

public class IntegerKeyframeAnimation5 extends CombinedSource {
    public IntegerKeyframeAnimation5(List list) {
        super(list);
    }

    @Override
    public Object getValueAt(Keyframe2 keyframe, float f) {
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        KeyframeValueCallback animatableValue = this.valueCallback;
        Integer value;
        if (animatableValue != null) {
            // A null result from the callback falls through to linear interpolation.
            value = (Integer) animatableValue.evaluate(keyframe.startProgress, keyframe.endProgress, keyframe.startValue, keyframe.endValue, f, getInterpolatedCurrentKeyframeProgress(), this.progress);
            if (value != null) {
                return value;
            }
        }
        int intValue = (Integer) keyframe.startValue;
        // The linear step is truncated toward zero. For example, start 10, end 20 and f 0.35 give
        // 0.35*10+10 = 13.5, which is cast to 13.
        return (int) (f * (((Integer) keyframe.endValue).intValue() - intValue) + intValue);
    }
}
