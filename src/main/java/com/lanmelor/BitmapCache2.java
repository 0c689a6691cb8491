package com.lanmelor;

import android.graphics.Bitmap;

import java.util.Collection;

/**
 * A memory cache of bitmaps by key.
 */
public interface BitmapCache2 {
    Bitmap get(String key);

    Collection<String> keys();

    boolean put(String key, Bitmap bitmap);

    Bitmap remove(String key);
}
