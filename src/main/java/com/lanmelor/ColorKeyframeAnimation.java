/*
 * A keyframe animation over ColorValue, whose createAnimation builds a ColorAnimator over the
 * inherited keyframes list.
 */
package com.lanmelor;

import java.util.List;

public class ColorKeyframeAnimation extends BaseKeyframeAnimation<ColorValue, ColorValue> {

  public ColorKeyframeAnimation(List<Keyframe3<ColorValue>> keyframes) {
    super(keyframes);
  }

  @Override
  public BaseKeyframeAnimation4<ColorValue, ColorValue> createAnimation() {
    return new ColorAnimator(keyframes);
  }

}
