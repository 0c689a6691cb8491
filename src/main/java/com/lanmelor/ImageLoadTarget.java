/*
 * A Glide bitmap target used by JsBridge3.saveImageFromUrl. When the image has loaded, it hands
 * the bitmap to a SaveImageRunnable on the I/O executor, so the save runs off the main thread. It
 * carries the bridge, the URL and the page callback name so the result can be reported back to the
 * page.
 */
package com.lanmelor;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class ImageLoadTarget extends CustomTarget<Bitmap> {
    public final String url;
    public final String onDownloadListener;
    public final JsBridge3 jsBridge;

    public ImageLoadTarget(JsBridge3 jsBridge, final String url, final String onDownloadListener) {
        this.jsBridge = jsBridge;
        this.url = url;
        this.onDownloadListener = onDownloadListener;
    }

    @Override
    public void onResourceReady(@NonNull final Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        // Passing this target rather than copying fields lets the runnable read url,
        // onDownloadListener and jsBridge from one place.
        AppExecutors.getInstance().executeIo(new SaveImageRunnable(this, resource));
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {

    }
}
