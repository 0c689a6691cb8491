/*
 * Ring drawable that can be hidden. draw(Canvas) defers to the base only while desiredState is
 * true, and the two-argument draw paints a full 360-degree ring.
 */
package com.lanmelor;

import android.graphics.Canvas;
import android.graphics.Paint;

public class ToggleDrawable extends BaseArcDrawable implements EnabledToggle {
  public boolean desiredState = true;

  @Override
  public void draw(Canvas canvas) {
    if (desiredState) {
      super.draw(canvas);
    }
  }

  @Override
  public void setEnabled(boolean enabled) {
    // Invalidates only when the state actually flips.
    boolean changed = desiredState != enabled;
    if (changed) {
      desiredState = enabled;
      invalidateSelf();
    }
  }

  @Override
  public boolean isEnabled() {
    return desiredState;
  }

  @Override
  public void draw(Canvas canvas, Paint paint) {
    drawRing(canvas, paint, 0.0F, 360.0F);
  }
}
