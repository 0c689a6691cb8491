package com.lanmelor;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Empty callbacks for image loading; subclasses override the ones they need.
 */
public class ImageLoadingListener {
    /**
     * All four callbacks do nothing, so a plain instance serves where no notification is wanted.
     */
    public void onLoadingStarted(String imageUri, View view) {
    }

    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
    }

    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
    }

    public void onLoadingCancelled(String imageUri, View view) {
    }
}
