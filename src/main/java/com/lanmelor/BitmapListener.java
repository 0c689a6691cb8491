/*
 * Receives a finished bitmap through one callback and a reset signal through another.
 */
package com.lanmelor;

import android.graphics.Bitmap;

public interface BitmapListener extends EmptyMarker2 {
    void onBitmapReady(Bitmap bitmap);
    void onReset();
}
