package com.lanmelor;

import java.util.List;

/** The keyframes of an animated scale (x and y factors). */
public class AnimatablePointValue extends BaseKeyframeAnimation<ScaleVector, ScaleVector> {
    public AnimatablePointValue(List<Keyframe3<ScaleVector>> keyframes) {
        super(keyframes);
    }

    @Override
    public BaseKeyframeAnimation4<ScaleVector, ScaleVector> createAnimation() {
        return new VectorKeyframeAnimation(keyframes);
    }
}
