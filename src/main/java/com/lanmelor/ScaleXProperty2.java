package com.lanmelor;

import android.view.View;

public class ScaleXProperty2 extends AnimationBase {
  @Override
  public void applyScale(View v, float c) {
    // Uses the value at index 0 for position c as the horizontal scale.
    v.setScaleX((float) animation.getValueAt(c, 0));
  }
}
