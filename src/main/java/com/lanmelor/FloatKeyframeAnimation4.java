package com.lanmelor;

import java.util.List;

public class FloatKeyframeAnimation4 extends KeyframeList<Float, Float> {
    public FloatKeyframeAnimation4() {
        // The no-argument form passes the single value 0F to KeyframeList.
        super(0F);
    }

    public FloatKeyframeAnimation4(List<Keyframe6<Float>> keyframes) {
        super(keyframes);
    }

    @Override
    public BaseKeyframeAnimation3<Float, Float> createAnimation() {
        // Each call builds a new FloatValueAnimation over the current keyframes.
        return new FloatValueAnimation(keyframes);
    }
}
