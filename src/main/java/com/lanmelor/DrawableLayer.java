/*
 * Contract for layers drawn on a Canvas under a matrix and alpha, whose bounds are mapped through
 * a matrix.
 */
package com.lanmelor;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public interface DrawableLayer extends ChainHandler2 {
   void draw(Canvas canvas, Matrix matrix, int alpha);

   void mapBounds(RectF bounds, Matrix matrix);
}
