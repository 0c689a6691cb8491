/*
 * Holds PointF keyframes; each createAnimation call returns a new PointKeyframeAnimator over the
 * same list.
 */
package com.lanmelor;

import android.graphics.PointF;

import java.util.List;

public class PointKeyframeAnimation3 extends KeyframeList<PointF, PointF> {
    public PointKeyframeAnimation3(List<Keyframe2<PointF>> keyframes) {
        super(keyframes);
    }

    @Override
    public KeyframeAnimation<PointF, PointF> createAnimation() {
        return new PointKeyframeAnimator(keyframes);
    }
}
