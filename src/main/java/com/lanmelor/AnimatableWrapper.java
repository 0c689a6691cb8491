package com.lanmelor;

import android.graphics.drawable.Animatable;

/**
 * Forwards start and stop to the wrapped {@link Animatable}.
 */
public class AnimatableWrapper extends AnimationController {
  /**
   * The superclass receives null; start and stop go only to this Animatable.
   */
  public final Animatable animatable;

  public AnimatableWrapper(final Animatable animatable) {
    super(null);
    this.animatable = animatable;
  }

  @Override
  public void start() {
    animatable.start();
  }

  @Override
  public void stop() {
    animatable.stop();
  }
}
