/*
 * Loads bitmaps and GIFs from URLs into ImageViews with Glide, ties each request to a fragment's
 * lifecycle and reports the outcome through an ImageLoadCallback. Both load methods apply this
 * instance's RequestOptions. Their listeners return false, so after the callback is told, Glide
 * still puts the loaded image, or the error drawable, into the view.
 */
package com.lanmelor;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

public class GlideImageLoader2 implements ImageLoadManager {

    /**
     * Options applied to every load. The no-argument constructor sets an error drawable and caches
     * both source and transformed data on disk.
     */
    public RequestOptions requestOptions;

    public GlideImageLoader2(){
        this(new RequestOptions().error(com.hz.lib.xui.R.drawable.xui_ic_no_img).diskCacheStrategy(DiskCacheStrategy.ALL));
    }

    public GlideImageLoader2(RequestOptions requestOptions){
        this.requestOptions = requestOptions;
    }

    /**
     * Fresh options that show a placeholder while loading, in place of an error drawable. An
     * instance uses them only if they are passed to the one-argument constructor.
     */
    public static RequestOptions defaultOptions() {
        return new RequestOptions().placeholder(com.hz.lib.xui.R.drawable.xui_ic_default_img).diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    @Override
    public void loadBitmap(@NonNull Fragment fragment, @NonNull String url, ImageView imageView, @NonNull final ImageLoadCallback callback) {
        Glide.with(fragment)
                .asBitmap()
                .apply(requestOptions)
                .load(url)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // The GlideException is not passed on; the callback learns only that the
                        // load failed.
                        callback.onLoadFailed(null);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        callback.onSuccess();
                        return false;
                    }
                })
                .into(imageView);

    }

    @Override
    public void loadGif(@NonNull Fragment fragment, @NonNull String url, ImageView imageView, @NonNull final ImageLoadCallback callback) {
        Glide.with(fragment)
                .asGif()
                .apply(requestOptions)
                .load(url)
                .listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        callback.onLoadFailed(null);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        callback.onSuccess();
                        return false;
                    }
                })
                .into(imageView);
    }

    @Override
    public void pauseRequests(@NonNull Fragment fragment) {
        // Pauses the requests of the fragment's RequestManager as if the fragment had stopped.
        // They resume when Glide sees the fragment start again.
        Glide.with(fragment).onStop();
    }

    @Override
    public void clearMemory(@NonNull Context context) {
        // Drops Glide's memory cache and bitmap pool; Glide requires this call on the main thread.
        Glide.get(context).clearMemory();
    }
}
