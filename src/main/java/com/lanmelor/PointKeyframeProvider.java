package com.lanmelor;

import android.graphics.PointF;

import java.util.List;

public class PointKeyframeProvider implements AnimatablePointValue2<PointF, PointF> {
    public final List<Keyframe2<PointF>> keyframes;

    @Override
    public List<Keyframe2<PointF>> getKeyframes() {
        return this.keyframes;
    }

    @Override
    public boolean isStatic() {
        // Static only with exactly one keyframe that is itself static.
        return this.keyframes.size() == 1 && this.keyframes.get(0).isStatic();
    }

    @Override
    public KeyframeAnimation<PointF, PointF> createAnimation() {
        // Keyframe2 keyframes carry no path control points, so a moving point goes straight from
        // start to end as a static one does: both take the point animation of their lineage.
        return new PointKeyframeAnimator(this.keyframes);
    }

    public PointKeyframeProvider(List<Keyframe2<PointF>> list) {
        this.keyframes = list;
    }
}
