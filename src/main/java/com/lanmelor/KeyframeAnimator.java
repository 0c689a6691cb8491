/*
 * Keyframe list of float values whose animation is an AnimationValue built over the stored
 * keyframes.
 */
package com.lanmelor;

import java.util.List;

public class KeyframeAnimator extends KeyframeList<FloatValue, FloatValue> {
  public KeyframeAnimator(List<Keyframe2<FloatValue>> keyFrames) {
    super(keyFrames);
  }

  @Override
  public AnimationValue createAnimation() {
    return new AnimationValue(keyframes);
  }
}
