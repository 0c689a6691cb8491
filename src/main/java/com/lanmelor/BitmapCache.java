package com.lanmelor;

import android.graphics.Bitmap;

/**
 * Stores and looks up bitmaps by string key.
 */
public interface BitmapCache {

    Bitmap getBitmap(String key);

    void putBitmap(String key, Bitmap bitmap);

}
