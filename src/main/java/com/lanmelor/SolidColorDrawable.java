/*
 * A ColorDrawable that fills its bounds with one color; draw only defers to ColorDrawable.
 */
package com.lanmelor;

import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;

public class SolidColorDrawable extends ColorDrawable {
   public SolidColorDrawable(int color) {
      super(color);
   }

   @Override
   public void draw(Canvas canvas) {
      super.draw(canvas);
   }
}
