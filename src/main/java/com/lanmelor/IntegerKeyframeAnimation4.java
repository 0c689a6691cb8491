/*
 * Holds a list of integer keyframes and builds a new IntegerKeyframeEvaluator over that list on
 * each createAnimation call.
 */
package com.lanmelor;

import java.util.List;

public class IntegerKeyframeAnimation4 extends KeyframeValueBase<Integer, Integer> {

  public IntegerKeyframeAnimation4(List<Keyframe2<Integer>> keyframes) {
    super(keyframes);
  }

  @Override
  public KeyframeAnimation<Integer, Integer> createAnimation() {
    return new IntegerKeyframeEvaluator(keyframes);
  }
}
