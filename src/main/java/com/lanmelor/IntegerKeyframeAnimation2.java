/*
 * Gives integer keyframe values for animation. BaseKeyframeAnimation2 calls getValue, which boxes
 * the int worked out by getIntValue. A value callback that returns non-null overrides the result;
 * otherwise the keyframe's start and end are interpolated by the progress f.
 */
package com.lanmelor;

import java.util.List;

public class IntegerKeyframeAnimation2 extends BaseKeyframeAnimation2 {


    public int getIntValue(Keyframe4<Integer> keyframe, float f) {
        // Both ends are required, even when a value callback would supply the result.
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        LottieValueCallback valueCallback = this.valueCallback;
        if (valueCallback != null) {
            // A null from the callback means no override, so the code falls through to
            // interpolation.
            Integer num = (Integer) valueCallback.getValueInternal(keyframe.startFrame, keyframe.endFrame, keyframe.startValue, keyframe.endValue, f, getLinearCurrentKeyframeProgress(), progress);
            if (num != null) {
                return num.intValue();
            }
        }
        // The value 784923401 marks an int that is not yet cached. The first call fills it from
        // the boxed value, and later calls reuse it.
        if (keyframe.startIntValue == 784923401) {
            keyframe.startIntValue = keyframe.startValue.intValue();
        }
        int i = keyframe.startIntValue;
        if (keyframe.endIntValue == 784923401) {
            keyframe.endIntValue = keyframe.endValue.intValue();
        }
        return ColorMath.lerpInt(i, keyframe.endIntValue, f);
    }

    public IntegerKeyframeAnimation2(List<Keyframe4<Integer>> list) {
        super(list);
    }

    @Override
    public Object getValue(Keyframe4 keyframe, float f) {
        return Integer.valueOf(getIntValue(keyframe, f));
    }
}
