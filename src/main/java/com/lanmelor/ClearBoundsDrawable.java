/*
 * Layer whose drawing is a no-op and whose bounds come back as an empty rectangle after the
 * superclass computes them.
 */
package com.lanmelor;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * Layer that draws nothing and reports empty bounds.
 */
public class ClearBoundsDrawable extends BaseLayer {

  public ClearBoundsDrawable(LottieDrawable lottieDrawable, DrawLayer layer) {
    super(lottieDrawable, layer);
  }

  @Override
  public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    // Don't do any drawing.
  }

  @Override
  public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
    super.getBounds(outBounds, parentMatrix, applyParents);
    // The superclass result is overwritten, so callers always get a zero-size rect at the origin.
    outBounds.set(0, 0, 0, 0);
  }
}
