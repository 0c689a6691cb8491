package com.lanmelor;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Loads images by url for targets without a view and hands the bitmap to a loading listener.
 * The decoding and caching are Glide's; the configuration holds no size limit and no default
 * display options.
 */
public class ImageFetcher {
    public static volatile ImageFetcher instance;
    public Config config;

    public static ImageFetcher getInstance() {
        if (instance == null) {
            synchronized (ImageFetcher.class) {
                if (instance == null) {
                    instance = new ImageFetcher();
                }
            }
        }
        return instance;
    }

    /** Makes sure a configuration exists before a load reads it. */
    public void checkConfiguration() {
        if (config == null) {
            config = new Config();
        }
    }

    /**
     * Starts the load; the listener hears the completion (with the bitmap) or the failure on the
     * main thread. Must be called on the main thread.
     */
    public void displayImage(final String url, NonViewTarget target, DisplayOptions options,
            final ImageLoadingListener listener, Object progressListener) {
        Glide.with(AppEnvironment.getContext()).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                if (listener != null) {
                    listener.onLoadingComplete(url, null, resource);
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                if (listener != null) {
                    listener.onLoadingFailed(url, null, null);
                }
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }

    /** The loader's settings: no maximum image size and no default display options. */
    public static class Config {
        public DisplayOptions defaultOptions;

        public TargetSize getMaxImageSize() {
            return null;
        }
    }
}
