package com.lanmelor;

import java.util.List;

/** The keyframes of an animated number. */
public class AnimatableShapeValue extends BaseKeyframeAnimation<Float, Float> {
    public AnimatableShapeValue(List<Keyframe3<Float>> keyframes) {
        super(keyframes);
    }

    @Override
    public BaseKeyframeAnimation4<Float, Float> createAnimation() {
        return new FloatKeyframeAnimation(keyframes);
    }
}
