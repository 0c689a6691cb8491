/*
 * computeValue ignores all its arguments and just reports the inherited isRunning flag.
 */
package com.lanmelor;

import android.view.View;

public class InterceptTouchListener extends WaveSplineSet {

  @Override
  public boolean computeValue(View view, float fraction, long time, MatrixCache cache) {
    return isRunning;
  }
}
