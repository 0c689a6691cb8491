/*
 * Interpolates a point between a keyframe's start and end points for a keyframe animation. A
 * non-null result from a set value callback takes priority over the computed point.
 */
package com.lanmelor;

import android.graphics.PointF;

import java.util.List;

public class PointKeyframeEvaluator extends BaseKeyframeAnimation2 {
    public final PointF point = new PointF();

    public PointKeyframeEvaluator(List keyframes) {
        super(keyframes);
    }

    @Override public Object getValue(Keyframe4 keyframe, float keyframeProgress) {
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }

        PointF startValue = (PointF) keyframe.startValue;
        PointF endValue = (PointF) keyframe.endValue;

        LottieValueCallback<PointF> callback = valueCallback;
        if (callback != null) {
            PointF value =
                    callback.getValueInternal(keyframe.startFrame, keyframe.endFrame, startValue,
                            endValue, keyframeProgress, getLinearCurrentKeyframeProgress(), progress);
            if (value != null) {
                return value;
            }
        }

        // Each coordinate moves linearly from start toward end, e.g. y from 10 to 30 at progress
        // 0.25 gives 15. The same point object is reused, so earlier returned values change on
        // later calls.
        point.set(PathUtils.lerpFloat(startValue.x, endValue.x, keyframeProgress), (endValue.y - startValue.y) * keyframeProgress + startValue.y);
        return point;
    }
}
