package com.lanmelor;

import android.graphics.PointF;

import java.util.List;

/** The keyframes of an animated size (width as x, height as y). */
public class AnimatableSizeValue extends KeyframeList<PointF, PointF> {
    public AnimatableSizeValue(List<Keyframe2<PointF>> keyframes) {
        super(keyframes);
    }

    @Override
    public KeyframeAnimation<PointF, PointF> createAnimation() {
        return new PointKeyframeAnimator(keyframes);
    }
}
