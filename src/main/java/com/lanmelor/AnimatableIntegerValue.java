/*
 * Holds ShapeData keyframes and builds a PathKeyframeAnimation from them, animating shape data
 * into Path output.
 */
package com.lanmelor;

import android.graphics.Path;

import java.util.List;

public class AnimatableIntegerValue extends BaseKeyframeAnimation<ShapeData, Path> {

  public AnimatableIntegerValue(List<Keyframe3<ShapeData>> list) {
    super(list);
  }

  @Override
  public BaseKeyframeAnimation4<ShapeData, Path> createAnimation() {
    return new PathKeyframeAnimation(keyframes);
  }
}
