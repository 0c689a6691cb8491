package com.lanmelor;

import java.util.List;

public class FloatKeyframeAnimation4 extends KeyframeList<Float, Float> {
    public FloatKeyframeAnimation4() {
        // The no-argument form passes the single value 0F to KeyframeList.
        super(0F);
    }

    public FloatKeyframeAnimation4(List<Keyframe2<Float>> keyframes) {
        super(keyframes);
    }

    @Override
    public KeyframeAnimation<Float, Float> createAnimation() {
        // Each call builds a new FloatKeyframeAnimation5 over the current keyframes.
        return new FloatKeyframeAnimation5(keyframes);
    }
}
