/*
 * Keeps a list of float keyframes and, on each createAnimation call, builds a new
 * FloatKeyframeAnimation5 over that same list.
 */
package com.lanmelor;

import java.util.List;

public class FloatKeyframeAnimation3 extends KeyframeValueBase<Float, Float> {

    public FloatKeyframeAnimation3(List<Keyframe2<Float>> keyframes) {
        super(keyframes);
    }

    @Override public KeyframeAnimation<Float, Float> createAnimation() {
        return new FloatKeyframeAnimation5(keyframes);
    }
}
