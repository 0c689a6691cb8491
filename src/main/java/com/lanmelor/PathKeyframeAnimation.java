/*
 * Animates a Path between keyframes: getValue blends the keyframe's start and end ShapeData at the
 * given time into one reused ShapeData.
 */
package com.lanmelor;

import android.graphics.Path;

import java.util.List;

public class PathKeyframeAnimation
    extends BaseKeyframeAnimation4<ShapeData, Path> {

  public final ShapeData shapeData = new ShapeData();
  public final Path path = new Path();

  public PathKeyframeAnimation(List<Keyframe3<ShapeData>> keyframes) {
    super(keyframes);
  }

  @Override
  public Path getValue(Keyframe3<ShapeData> keyframe3, float animFrameTime) {
    ShapeData startData = keyframe3.startValue;
    ShapeData endData = keyframe3.endValue;
    this.shapeData.interpolateBetween(startData, endData,
        animFrameTime);
    PathUtils.appendCurveToPath(this.shapeData, this.path);
    // Every call returns the same Path instance, so a later call changes what earlier callers
    // hold.
    return this.path;
  }
}
