/*
 * Wraps a point keyframe and builds a curve between its start and end points from the keyframe's
 * spatial tangents at construction. getPath returns that curve. It stays null when the end point
 * is missing or equals the start point.
 */
package com.lanmelor;

import android.graphics.Path;
import android.graphics.PointF;

import androidx.annotation.Nullable;

public class PathKeyframeAnimation3 extends Keyframe3<PointF> {
  @Nullable public Path path;
  public final Keyframe3<PointF> keyframe;

  public PathKeyframeAnimation3(Composition composition, Keyframe3<PointF> keyframe) {
    super(composition, keyframe.startValue, keyframe.endValue, keyframe.interpolator,
        keyframe.startFrame, keyframe.endFrame);
    this.keyframe = keyframe;
    createPath();
  }

  public void createPath() {
    // When the start and end points coincide, no path is built.
    boolean endEqualsStart =
        (endValue != null) && (startValue != null) && startValue.equals(endValue.x, endValue.y);
    // When endValue is null, endEqualsStart is already false, so the explicit null check is what
    // keeps the path null for an open-ended keyframe.
    if (endValue != null && !endEqualsStart) {
      path = FloatParserFactory.createInterpolator(startValue, endValue, keyframe.spatialOutTangent, keyframe.spatialInTangent);
    }
  }

  @Nullable
  public Path getPath() {
    return path;
  }
}
