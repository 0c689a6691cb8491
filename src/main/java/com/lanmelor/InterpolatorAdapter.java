/*
 * Adapts an Easing to Android's Interpolator by passing each input through it and narrowing the
 * result to float.
 */
package com.lanmelor;

import android.view.animation.Interpolator;

public class InterpolatorAdapter implements Interpolator {

  public final Easing interpolator;

  public InterpolatorAdapter(MotionScene scene, Easing interpolator) {
    this.interpolator = interpolator;
  }

  @Override
  public float getInterpolation(float input) {
    return (float) interpolator.getInterpolation(input);
  }
}
