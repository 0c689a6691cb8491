/*
 * Produces a point for a keyframe animation. A non-null result from the value callback is
 * preferred, and otherwise the start and end points are blended one component at a time.
 */
package com.lanmelor;

import android.graphics.PointF;

import java.util.List;

public class PointFKeyframeAnimation extends KeyframeListAnimation2<PointF> {

    // Used to return a single PointF that is interpolated between startValue to endValue.
    public final PointF point = new PointF();


    public PointFKeyframeAnimation(List<Keyframe3<PointF>> keyframes) {
        super(keyframes);
    }

    @Override
    public PointF getValue(Keyframe3<PointF> keyframe, float keyframeProgress) {
        // If either value is missing, IllegalStateException is thrown.
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        PointF startValue = keyframe.startValue;
        PointF endValue = keyframe.endValue;

        if (valueCallback != null) {
            PointF value = valueCallback.evaluate(keyframe.startFrame, keyframe.endFrame, startValue, endValue, keyframeProgress, getCurrentKeyframeProgress(), getEndProgress());
            if (value != null) {
                return value;
            }
        }

        // Progress is not clamped here. The shared point is overwritten in place, so every call
        // returns the same object. Start (0,0) and end (10,20) at 0.25 give (2.5, 5).
        point.set(
                startValue.x + (keyframeProgress * (endValue.x - startValue.x)),
                startValue.y + (keyframeProgress * (endValue.y - startValue.y))
        );
        return point;
    }
}
