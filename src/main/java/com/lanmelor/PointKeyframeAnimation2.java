/*
 * Keyframe holder for point positions. Each call to createAnimation builds a fresh
 * PointKeyframeEvaluator over the same keyframe list.
 */
package com.lanmelor;

import android.graphics.PointF;

import java.util.List;

/**
 * 位置坐标变化动画相关
 */
public class PointKeyframeAnimation2 extends AbstractKeyframes<PointF, PointF> {
  public PointKeyframeAnimation2(List<Keyframe4<PointF>> keyframes) {
    super(keyframes);
  }

  @Override public BaseKeyframeAnimation2<PointF, PointF> createAnimation() {
      return new PointKeyframeEvaluator(keyframes);
  }
}
