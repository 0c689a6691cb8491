/*
 * Listens for a view leaving its window; if the memory cache holds a bitmap under that view's key,
 * it removes the bitmap and hands it to the shared holder when one exists.
 */
package com.lanmelor;

import android.graphics.Bitmap;
import android.view.View;

public class BitmapDetachListener implements View.OnAttachStateChangeListener {
    public final BitmapMemoryCache cache;

    public BitmapDetachListener(BitmapMemoryCache instance) {
        cache = instance;
    }

    @Override
    public void onViewAttachedToWindow(View v) {}

    @Override
    public void onViewDetachedFromWindow(View v) {
        // The lookup comes before removal, so the shared holder is only given a bitmap that was
        // actually cached; attaching a view does nothing.
        boolean iconPresent = cache.cache.get(BitmapCache.keyOf(v)) != null;
        if (iconPresent) {
            Bitmap bmp = cache.cache.remove(BitmapCache.keyOf(v));
            PayDataHolder shared = SharedInstanceHolder.sharedInstance;
            if (shared != null) shared.setBitmap(bmp);
        }
    }
}
