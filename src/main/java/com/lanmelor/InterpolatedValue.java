package com.lanmelor;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

/** A value that takes an keyframe and a start and end value and returns the interpolated value
 * between the two based on the keyframe progress.
 */
public abstract class InterpolatedValue<T> extends ValueHolder<T> {
  public final T startValue;
  public final T endValue;
  public final Interpolator interpolator;

  public InterpolatedValue(T startValue, T endValue) {
    this(startValue, endValue, new LinearInterpolator());
  }
  public InterpolatedValue(T startValue, T endValue, Interpolator interpolator) {
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = interpolator;
  }

  @Override
  public T getValue(Keyframe5<T> keyframe) {
    // Progress comes from keyframe.getEndSpeed() through the interpolator; start and end are fixed
    // at construction, not read from the keyframe. With the default linear interpolator, 0.25
    // stays 0.25.
    float interpolatedProgress = interpolator.getInterpolation(keyframe.getEndSpeed());
    return interpolate(startValue, endValue, interpolatedProgress);
  }

  /**
   * Interpolate between the start value and end value
   *
   * @param interpolatedProgress how close to the end you want this value to be. A value between
   *                             0 and 1 where 0 means only the start value and 1 means only the
   *                             end value will be used.
   */
  public abstract T interpolate(T startValue, T endValue, float interpolatedProgress);
}
