/*
 * Holds a list of float keyframes and builds a float animation over that same list on request.
 */
package com.lanmelor;

import java.util.List;

public class FloatKeyframeAnimation2 extends AbstractKeyframes<Float, Float> {
    public FloatKeyframeAnimation2(List<Keyframe4<Float>> keyframes) {
        super(keyframes);
    }

    @Override
    public BaseKeyframeAnimation2<Float, Float> createAnimation() {
        // Each call returns a new animation instance.
        return new FloatKeyframeAnimation6(keyframes);
    }
}
