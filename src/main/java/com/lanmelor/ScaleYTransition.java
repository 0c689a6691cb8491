package com.lanmelor;

import android.view.View;

public class ScaleYTransition extends AnimationBase {
  @Override
  public void applyTo(View view, float value) {
    view.setScaleY(get(value));
  }
}
