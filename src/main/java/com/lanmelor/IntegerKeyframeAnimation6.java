/*
 * Integer keyframe animation that turns a keyframe and its progress into an int, letting an
 * optional value callback replace the interpolated result.
 */
package com.lanmelor;

import java.util.List;

public class IntegerKeyframeAnimation6 extends KeyframeListAnimation {
    public IntegerKeyframeAnimation6(List list) {
        super(list);
    }

    public int computeIntValue(Keyframe2<Integer> keyframe, float keyframeProgress) {
        Integer num;
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        } else if (this.valueCallback == null || (num = (Integer) this.valueCallback.evaluate(keyframe.startFrame, keyframe.endFrame, keyframe.startValue, keyframe.endValue, keyframeProgress, getLinearCurrentKeyframeProgress(), getProgress())) == null) {
            // Progress passes through clampFloat with bounds 0 and 1 before lerpInt combines the
            // two end values.
            return ColorMath.lerpInt(keyframe.startValue.intValue(), keyframe.endValue.intValue(), ColorMath.clampFloat(keyframeProgress, 0.0f, 1.0f));
        } else {
            return num.intValue();
        }
    }

    public int getCurrentIntValue() {
        return computeIntValue(getCurrentKeyframe(), getInterpolatedCurrentKeyframeProgress());
    }

    public Integer getBoxedIntValue(Keyframe2<Integer> keyframe, float keyframeProgress) {
        return computeIntValue(keyframe, keyframeProgress);
    }

    @Override
    public Object getValueAt(Keyframe2 keyframe, float keyframeProgress) {
        return getBoxedIntValue(keyframe, keyframeProgress);
    }
}
