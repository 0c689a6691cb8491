/*
 * Turns a shape keyframe into a Path by interpolating between the keyframe's start and end shape
 * data at the given progress, passing the result through any transformers, and then converting it.
 * The shapeData and path fields are reused on every call, so each returned Path is overwritten by
 * the next frame.
 */
package com.lanmelor;

import android.graphics.Path;

import java.util.List;

public class ShapeKeyframeAnimation2 extends KeyframeAnimation {

  public final ShapeData shapeData = new ShapeData();
  public final Path path = new Path();

  public List<ResultTransformer> transforms;

  public ShapeKeyframeAnimation2(List keyframes) {
    super(keyframes);
  }

  public Path buildPath(Keyframe2<ShapeData> keyframe, float keyframeProgress) {
    List<ResultTransformer> trimPaths = this.transforms;

    ShapeData startShapeData = keyframe.startValue;
    ShapeData endShapeData = keyframe.endValue;
    shapeData.interpolateBetween(startShapeData, endShapeData, keyframeProgress);

    ShapeData drawnShapeData = shapeData;
    if (trimPaths != null) {
      // Transformers run from last to first, each one taking the output of the one before; when
      // the list is null the interpolated shape is drawn as is.
      for (int i = trimPaths.size() - 1; i >= 0; i--) {
        drawnShapeData = trimPaths.get(i).transform(drawnShapeData);
      }
    }

    PathMath.buildPath(drawnShapeData, path);
    return path;
  }

  
  public void setTransforms(List<ResultTransformer> transforms) {
    this.transforms = transforms;
  }

  @Override
  public Object getValueAt(Keyframe2 keyframe, float keyframeProgress) {
    return buildPath(keyframe, keyframeProgress);
  }
}
