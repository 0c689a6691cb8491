/*
 * Callback invoked with a view and two float values, x and y.
 */
package com.lanmelor;

import android.view.View;

public interface ViewTransformListener {
   void onTransform(View view, float x, float y);
}
