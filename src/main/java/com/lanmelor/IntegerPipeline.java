/*
 * Integer keyframe holder whose createAnimation wraps its current keyframes in a new
 * IntegerKeyframeAnimation on each call.
 */
package com.lanmelor;

import java.util.List;

public class IntegerPipeline extends BaseKeyframeAnimation<Integer, Integer> {

  public IntegerPipeline() {
    super(100);
  }

  public IntegerPipeline(List<Keyframe3<Integer>> keyframes) {
    super(keyframes);
  }

  @Override
  public BaseKeyframeAnimation4<Integer, Integer> createAnimation() {
    return new IntegerKeyframeAnimation(keyframes);
  }
}
