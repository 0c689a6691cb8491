/*
 * Exposes RGB_565 as the shared default bitmap config, which stores each pixel in two bytes.
 */
package com.lanmelor;

import android.graphics.Bitmap;

public abstract class BitmapConfigHolder implements EmptyMarker6 {
    public static final Bitmap.Config defaultConfig = Bitmap.Config.RGB_565;


}
