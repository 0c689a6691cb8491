package com.lanmelor;

import android.graphics.PointF;

import java.util.List;

/**
 * Animates a point between its {@link Keyframe2} keyframes, x and y with the same progress; a value
 * callback may supply the point instead.
 */
public class PointKeyframeAnimator extends KeyframeListAnimation<PointF> {
    public final PointF point = new PointF();

    public PointKeyframeAnimator(List<Keyframe2<PointF>> keyframes) {
        super(keyframes);
    }

    @Override
    public PointF getValueAt(Keyframe2<PointF> keyframe, float keyframeProgress) {
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        PointF startPoint = keyframe.startValue;
        PointF endPoint = keyframe.endValue;
        if (valueCallback != null) {
            PointF value = valueCallback.evaluate(keyframe.startFrame, keyframe.endFrame, startPoint, endPoint,
                    keyframeProgress, getLinearCurrentKeyframeProgress(), getProgress());
            if (value != null) {
                return value;
            }
        }
        point.set(startPoint.x + keyframeProgress * (endPoint.x - startPoint.x),
                startPoint.y + keyframeProgress * (endPoint.y - startPoint.y));
        return point;
    }
}
