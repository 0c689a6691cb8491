package com.lanmelor;

import java.util.List;

public class IntegerKeyframeAnimation3 extends KeyframeAnimation2<Integer, Integer> {
    public IntegerKeyframeAnimation3(List<Keyframe5<Integer>> keyframes) {
        super(keyframes);
    }

    /**
     * Each call returns a new value object over this animation's keyframes.
     */
    @Override // com.lanmelor.KeyframeAnimation2
    public ValueCallback2<Integer, Integer> createValueCallback() {
        return new IntegerKeyframeValue(this.keyframes);
    }
}
