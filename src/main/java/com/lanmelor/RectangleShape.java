/*
 * Holds a rectangle's label, animatable position, size and corner radius; toContent wraps this
 * shape in a RoundedRectContent2 bound to the given context and drawable.
 */
package com.lanmelor;

import android.graphics.PointF;

public class RectangleShape implements ChainFactory {
  public final String label;
  public final AnimatablePointValue<PointF, PointF> position;
  public final PointKeyframeAnimation3 size;
  public final FloatKeyframeAnimation4 cornerRadius;

  public RectangleShape(String l, AnimatablePointValue<PointF, PointF> p, PointKeyframeAnimation3 s, FloatKeyframeAnimation4 c) {
    label = l;
    position = p;
    size = s;
    cornerRadius = c;
  }

  @Override public ChainHandler2 toContent(AnimationContext d, BaseDrawable l) {
    return new RoundedRectContent2(d, l, this);
  }

  @Override
  public String toString() {
    // Only position and size are printed; label and corner radius are left out.
    return StringUtils3.newBuilder("RectangleShape{position=").append(position)
        .append(", size=")
        .append(size)
        .append('}')
        .toString();
  }
}
