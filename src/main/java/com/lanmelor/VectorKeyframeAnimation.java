package com.lanmelor;

import java.util.List;

public class VectorKeyframeAnimation extends KeyframeListAnimation2<ScaleVector> {

  /**
   * A single instance reused and returned by each call, so a value returned earlier changes when
   * the next frame is computed.
   */
  public final ScaleVector result = new ScaleVector();

  public VectorKeyframeAnimation(List<Keyframe3<ScaleVector>> keyframes) {
    super(keyframes);
  }

  @Override
  public ScaleVector getValue(Keyframe3<ScaleVector> keyframe, float keyframeProgress) {
    if (keyframe.startValue == null || keyframe.endValue == null) {
      throw new IllegalStateException("Missing values for keyframe.");
    }

    ScaleVector startValue = keyframe.startValue;
    ScaleVector endValue = keyframe.endValue;

    // A non-null callback result takes priority, while a null result falls through to the default
    // per-axis scale computation below.
    if (valueCallback != null) {
      ScaleVector value = valueCallback.evaluate(keyframe.startFrame, keyframe.endFrame,
              startValue, endValue, keyframeProgress, getCurrentKeyframeProgress(),
              getInterpolatedCurrentKeyframeProgress());
      if (value != null) {
        return value;
      }
    }
    // The X and Y scales are computed separately from the same keyframe progress and written into
    // the shared result.
    result.setScale(PathUtils.lerpFloat(startValue.getScaleX(), endValue.getScaleX(), keyframeProgress),
            PathUtils.lerpFloat(startValue.getScaleY(), endValue.getScaleY(), keyframeProgress));
    return result;
  }
}
