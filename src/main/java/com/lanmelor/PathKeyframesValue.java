package com.lanmelor;

import android.graphics.PointF;

import java.util.List;

/** The keyframes of an animated point that moves along a path; the point (0, 0) by default. */
public class PathKeyframesValue extends KeyframeList<PointF, PointF> {
    public PathKeyframesValue(List<Keyframe2<PointF>> keyframes) {
        super(keyframes);
    }

    public PathKeyframesValue() {
        super(new PointF(0f, 0f));
    }

    @Override
    public KeyframeAnimation<PointF, PointF> createAnimation() {
        return new PointKeyframeAnimator(keyframes);
    }
}
