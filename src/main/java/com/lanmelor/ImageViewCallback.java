/*
 * Shows a bitmap delivered by a loader callback in the held ImageView. The bitmap is copied first
 * and drawn either plainly or through a grayscale color filter when tinted is set. A reset only
 * logs.
 */
package com.lanmelor;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

public final class ImageViewCallback implements BitmapListener {
    public final ImageView imageView;
    public final boolean tinted;

    @Override
    public void onReset() {
        LogUtil.info("ReaderAdViewUtils", "onFailureImpl");
    }

    public ImageViewCallback(ImageView imageView, boolean tinted) {
        this.imageView = imageView;
        this.tinted = tinted;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        try {
            if (imageView != null) {
                if (bitmap == null) {
                    return;
                }
                // A null view or null bitmap returns before any work is done. An OutOfMemoryError
                // raised while copying or drawing is caught and logged instead of propagating to
                // the caller.
                Bitmap copy = Bitmap.createBitmap(bitmap);
                ImageLoader2.loader.loadImageView(imageView, copy, true);
                if (tinted) {
                    BitmapDrawable drawable = new BitmapDrawable(copy);
                    drawable.setColorFilter(CursorUtils.createGrayscaleFilter());
                    imageView.setImageDrawable(drawable);
                } else {
                    imageView.setImageBitmap(copy);
                }
            }
        } catch (OutOfMemoryError e) {
            LogUtil.error(e.getMessage());
        }
    }
}
