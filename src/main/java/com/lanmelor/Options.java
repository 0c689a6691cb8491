package com.lanmelor;

import java.util.List;

/**
 * The keyframed opacity (percent) of a lottie fill or stroke model; createAnimation gives a new
 * integer animation over the same keyframes. Written from its callers.
 */
public class Options extends AbstractKeyframes<Integer, Integer> {
    public Options(List<Keyframe4<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    @SuppressWarnings("unchecked")
    public BaseKeyframeAnimation2<Integer, Integer> createAnimation() {
        return new IntegerKeyframeAnimation2(keyframes);
    }
}
