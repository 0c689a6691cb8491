package com.lanmelor;

import java.util.List;

public class IntegerKeyframeAnimation4 extends BaseKeyframeAnimation<Integer, Integer> {

  public IntegerKeyframeAnimation4(List<Keyframe2<Integer>> keyframes) {
    super(keyframes);
  }

  @Override
  public BaseKeyframeAnimation4<Integer, Integer> createAnimation() {
    // Each call returns a new evaluator over the same keyframes list.
    return new IntegerKeyframeEvaluator(keyframes);
  }
}
