package com.lanmelor;

import android.graphics.Bitmap;

/**
 * Stores and looks up bitmaps by string key.
 */
public interface BitmapCache {

    Bitmap getBitmap(String key);

    void putBitmap(String key, Bitmap bitmap);

    /**
     * Keeps the bitmap an image view (or image container) is about to show under that view's key, so the view's copy
     * can be found again with getBitmap(keyOf(view)).
     */
    default void loadImageView(android.view.View view, Bitmap bitmap, boolean keep) {
        if (view != null && bitmap != null && keep) {
            putBitmap(keyOf(view), bitmap);
        }
    }

    static String keyOf(android.view.View view) {
        return "view@" + System.identityHashCode(view);
    }

}
