package com.lanmelor;

import android.graphics.Bitmap;

/**
 * Frees bitmaps that are no longer shown.
 */
public class BitmapRecycler {
    public void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
