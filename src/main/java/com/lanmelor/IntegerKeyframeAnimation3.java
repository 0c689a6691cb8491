package com.lanmelor;

import java.util.List;

public class IntegerKeyframeAnimation3 extends KeyframeList<Integer, Integer> {
    public IntegerKeyframeAnimation3(List<Keyframe2<Integer>> keyframes) {
        super(keyframes);
    }

    /**
     * Each call returns a new animation over this value's keyframes.
     */
    @Override
    public KeyframeAnimation<Integer, Integer> createAnimation() {
        return new IntegerKeyframeEvaluator(this.keyframes);
    }
}
