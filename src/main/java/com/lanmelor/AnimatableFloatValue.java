package com.lanmelor;

import android.graphics.PointF;

import java.util.List;

/** The keyframes of an animated point. */
public class AnimatableFloatValue extends BaseKeyframeAnimation<PointF, PointF> {
    public AnimatableFloatValue(List<Keyframe3<PointF>> keyframes) {
        super(keyframes);
    }

    @Override
    public BaseKeyframeAnimation4<PointF, PointF> createAnimation() {
        return new PointFKeyframeAnimation(keyframes);
    }
}
