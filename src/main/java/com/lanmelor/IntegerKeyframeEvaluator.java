/*
 * Produces integer values for a keyframe animation: for the current keyframe and its progress, a
 * registered value callback may supply the value, and otherwise the start and end integers are
 * interpolated by ColorMath.lerpInt.
 */
package com.lanmelor;

import java.util.List;

public class IntegerKeyframeEvaluator extends KeyframeListAnimation {
    public IntegerKeyframeEvaluator(List keyframes) {
        super(keyframes);
    }

    public int evaluateIntValue(Keyframe2<Integer> keyframe, float keyframeProgress) {
        // Both ends must be set; a keyframe missing either fails with IllegalStateException before
        // any callback runs.
        if(keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        } else {
            KeyframeValueCallback callback = this.valueCallback;
            if(callback != null) {
                Integer value = (Integer)callback.evaluate(keyframe.startFrame, keyframe.endFrame, keyframe.startValue, keyframe.endValue, keyframeProgress, this.getLinearCurrentKeyframeProgress(), this.getProgress());
                // A callback that returns null falls through to the default interpolation, so it
                // can override only some frames.
                if(value != null) {
                    return value.intValue();
                }
            }

            return ColorMath.lerpInt(keyframe.getStartValue().intValue(), keyframe.getEndValue().intValue(), keyframeProgress);
        }
    }

    public int evaluateCurrent() {
        return this.evaluateIntValue(this.getCurrentKeyframe(), this.getInterpolatedCurrentKeyframeProgress());
    }

    public Integer evaluateInteger(Keyframe2<Integer> keyframe, float keyframeProgress) {
        return Integer.valueOf(this.evaluateIntValue(keyframe, keyframeProgress));
    }

    @Override
    public Object getValueAt(Keyframe2 keyframe, float keyframeProgress) {
        return this.evaluateInteger(keyframe, keyframeProgress);
    }
}
