/*
 * Shows a bitmap delivered by an image-loading callback in the stored NovelContainerImageView. The
 * bitmap returned by Bitmap.createBitmap is first registered with ImageLoader2's loader, then set
 * on the view, either directly or inside a BitmapDrawable with a grayscale color filter when the
 * grayscale flag is set.
 */
package com.lanmelor;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.baidu.searchbox.noveladapter.fresco.NovelContainerImageView;

public final class BitmapLoadListener extends ImageLoadingListener {
    public final NovelContainerImageView imageView;
    public final boolean grayscale;

    public BitmapLoadListener(NovelContainerImageView imageView, boolean isGrayscale) {
        this.imageView = imageView;
        this.grayscale = isGrayscale;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // A null view, a null bitmap or an already recycled bitmap is ignored, so the view keeps
        // what it showed before.
        if (imageView != null && loadedImage != null && !loadedImage.isRecycled()) {
            try {
                Bitmap copyBmp = Bitmap.createBitmap(loadedImage);
                ImageLoader2.loader.loadImageView(imageView, copyBmp, true);
                if (grayscale) {
                    BitmapDrawable drawable = new BitmapDrawable(copyBmp);
                    drawable.setColorFilter(CursorUtils.createGrayscaleFilter());
                    imageView.setImageDrawable(drawable);
                } else {
                    imageView.setImageBitmap(copyBmp);
                }
            } catch (OutOfMemoryError error) {
                LogUtil.error(error.getMessage());
            }

        }
    }
}
