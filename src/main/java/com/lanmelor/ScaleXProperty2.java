/*
 * Sets a view's horizontal scale to interpolator.valueAt(c, 0).
 */
package com.lanmelor;

import android.view.View;

public class ScaleXProperty2 extends AnimationBase {
  @Override
  public void applyTo(View v, float c) {
    v.setScaleX((float) interpolator.valueAt(c, 0));
  }
}
