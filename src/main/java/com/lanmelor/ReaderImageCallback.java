package com.lanmelor;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

/** Gets the image DrawableUrlLoader fetched by URL and sets it as the view's background. */
public class ReaderImageCallback implements BitmapListener {
    public final DrawableUrlLoader loader;
    public final View view;
    public final Resources resources;

    public ReaderImageCallback(DrawableUrlLoader loader, View view, Resources resources) {
        this.loader = loader;
        this.view = view;
        this.resources = resources;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        if (view != null && bitmap != null && !bitmap.isRecycled()) {
            view.setBackground(new BitmapDrawable(resources, bitmap));
        }
    }

    @Override
    public void onReset() {
    }
}
