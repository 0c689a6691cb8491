package com.lanmelor;

import java.util.List;

/**
 * The keyframed ARGB colour of a lottie fill or stroke model; createAnimation gives a new colour
 * animation over the same keyframes. Written from its callers.
 */
public class ShapeHints extends AbstractKeyframes<Integer, Integer> {
    public ShapeHints(List<Keyframe4<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    public BaseKeyframeAnimation2<Integer, Integer> createAnimation() {
        return new ColorValueAnimation(keyframes);
    }
}
