package com.lanmelor;

import android.graphics.Bitmap;
import android.view.View;

public class BitmapDetachListener implements View.OnAttachStateChangeListener {
    public final BitmapCache cache;

    public BitmapDetachListener(BitmapCache instance) {
        cache = instance;
    }

    @Override
    public void onViewAttachedToWindow(View v) {}

    @Override
    public void onViewDetachedFromWindow(View v) {
        boolean iconPresent = cache.bitmaps.get(v) != null;
        if (iconPresent) {
            Bitmap bmp = cache.bitmaps.remove(v);
            PayDataHolder shared = SharedInstanceHolder.sharedInstance;
            if (shared != null) shared.setBitmap(bmp);
        }
    }
}
