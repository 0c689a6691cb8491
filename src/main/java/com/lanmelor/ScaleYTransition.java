/*
 * Sets a view's vertical scale from the value after mapValue has transformed it.
 */
package com.lanmelor;

import android.view.View;

public class ScaleYTransition extends FloatProperty {
  @Override
  public void setValue(View view, float value) {
    view.setScaleY(mapValue(value));
  }
}
