/*
 * Wraps integer keyframes and returns a new IntegerKeyframeAnimation over the inherited keyframes
 * list on every createAnimation call.
 */
package com.lanmelor;

import java.util.List;

public class IntegerListLoader extends BaseKeyframeAnimation<Integer, Integer> {
  public IntegerListLoader(List<Keyframe3<Integer>> keyframes) {
    super(keyframes);
  }

  @Override
  public BaseKeyframeAnimation4<Integer, Integer> createAnimation() {
    return new IntegerKeyframeAnimation(keyframes);
  }
}
