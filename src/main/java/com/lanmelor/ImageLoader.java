/*
 * Provides one shared image loader with two separate paths. Every ImageLoader3 method forwards
 * unchanged to a replaceable delegate, a GlideImageLoader by default. loadImage instead serves a
 * URL from the in-memory bitmap cache when it can. Otherwise it submits a DownloadTask to a fixed
 * thread pool sized to the processor count, and outcomes are reported through ImageLoadCallback.
 */
package com.lanmelor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.hz.lib.xui.widget.imageview.strategy.DiskCacheStrategyEnum;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageLoader implements ImageLoader3 {

    /**
     * Volatile so that the double-checked lazy creation in getInstance hands other threads a fully
     * built object.
     */
    public static volatile ImageLoader instance;

    /**
     * Each ImageLoader3 call goes to whatever object this holds at that moment; setDelegate
     * replaces it.
     */
    public ImageLoader3 delegate = new GlideImageLoader();

    public static ImageLoader getInstance() {
        // The first check avoids locking once the instance exists; the second, inside the lock,
        // stops two threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    @Override
    public void init(Context context) {
        delegate.init(context);
    }

    public ImageLoader3 getDelegate() {
        return delegate;
    }

    @Override
    public void load2(@NonNull ImageView imageView, Object data, LoadOption options, ImageLoadListener listener) {
        delegate.load2(imageView, data, options, listener);
    }

    @Override
    public void loadWithOptions(@NonNull ImageView imageView, Object data, LoadOption options) {
        delegate.loadWithOptions(imageView, data, options);
    }

    @Override
    public void loadWithOptionsOnly(@NonNull ImageView imageView, Object data, LoadOption options) {
        delegate.loadWithOptionsOnly(imageView, data, options);
    }

    @Override
    public void loadRounded(@NonNull ImageView imageView, Object data, LoadOption options, ImageLoadListener listener) {
        delegate.loadRounded(imageView, data, options, listener);
    }

    @Override
    public void clearMemory2(Context context) {
        delegate.clearMemory2(context);
    }

    @Override
    public void loadWithListener(@NonNull ImageView imageView, Object data, @NonNull ImageLoadListener listener) {
        delegate.loadWithListener(imageView, data, listener);
    }

    public ImageLoader setDelegate(@NonNull ImageLoader3 delegate) {
        this.delegate = delegate;
        return this;
    }

    @Override
    public void loadWithCache(@NonNull ImageView imageView, Object data, DiskCacheStrategyEnum cacheStrategy, ImageLoadListener listener) {
        delegate.loadWithCache(imageView, data, cacheStrategy, listener);
    }

    @Override
    public void preloadWithStrategy(@NonNull ImageView imageView, Object data, DiskCacheStrategyEnum cacheStrategy) {
        delegate.preloadWithStrategy(imageView, data, cacheStrategy);
    }

    @Override
    public void trimMemory(Context context) {
        delegate.trimMemory(context);
    }

    @Override
    public void preloadWithListener(@NonNull ImageView imageView, Object data, @NonNull ImageLoadListener listener) {
        delegate.preloadWithListener(imageView, data, listener);
    }

    @Override
    public void loadWithFallbackCache(@NonNull ImageView imageView, Object data, Drawable placeholder, DiskCacheStrategyEnum cacheStrategy) {
        delegate.loadWithFallbackCache(imageView, data, placeholder, cacheStrategy);
    }

    @Override
    public void loadWithErrorPlaceholder(@NonNull ImageView imageView, Object data, Drawable errorPlaceholder, DiskCacheStrategyEnum cacheStrategy, ImageLoadListener listener) {
        delegate.loadWithErrorPlaceholder(imageView, data, errorPlaceholder, cacheStrategy, listener);
    }

    @Override
    public void preload(@NonNull ImageView imageView, Object data, DiskCacheStrategyEnum cacheStrategy) {
        delegate.preload(imageView, data, cacheStrategy);
    }

    @Override
    public void loadWithOptionsAndCache(@NonNull ImageView imageView, Object data, DiskCacheStrategyEnum cacheStrategy, ImageLoadListener listener) {
        delegate.loadWithOptionsAndCache(imageView, data, cacheStrategy, listener);
    }

    @Override
    public void loadWithPlaceholderCache(@NonNull ImageView imageView, Object data, Drawable placeholder, DiskCacheStrategyEnum cacheStrategy) {
        delegate.loadWithPlaceholderCache(imageView, data, placeholder, cacheStrategy);
    }

    @Override
    public void clear(@NonNull ImageView imageView, Object data) {
        delegate.clear(imageView, data);
    }

    @Override
    public void loadWithPlaceholderAndListener(@NonNull ImageView imageView, Object data, Drawable errorDrawable, DiskCacheStrategyEnum cacheStrategy, ImageLoadListener listener) {
        delegate.loadWithPlaceholderAndListener(imageView, data, errorDrawable, cacheStrategy, listener);
    }

    @Override
    public void cancel(@NonNull ImageView imageView, Object data) {
        delegate.cancel(imageView, data);
    }


    public BitmapCache memoryCache;
    public volatile DiskLruCache loader = null;
    /**
     * 下载线程池
     */
    public ExecutorService executor;


    public ImageLoader() {
        // One thread per available processor; e.g. on 8 cores at most 8 downloads run at once and
        // later ones wait in the queue.
        executor = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
        Context context = AppEnvironment.getContext();
        // With no application context the memory cache stays null, and loadImage then skips the
        // cache and always downloads.
        if(context != null){
            memoryCache = new BitmapMemoryCache();
        }
    }

    public final void loadImage(String imageUrl, ImageLoadCallback imageLoadCallback) {
        try {
            // A null or empty URL fails at once with an exception passed to the callback, and
            // nothing is submitted.
            if(TextUtils.isEmpty(imageUrl)){
                if(imageLoadCallback != null){
                    imageLoadCallback.onFailure(imageUrl, new Exception("image url is empty"));
                }
                return;
            }

            Bitmap bitmap = (memoryCache==null)?null:memoryCache.getBitmap(imageUrl);
            // A cached bitmap with no callback to receive it does not return here; it falls
            // through to a download.
            if(bitmap != null && imageLoadCallback != null) {
                imageLoadCallback.onSuccess(imageUrl,bitmap);
                return;
            }
            loadFromNetwork(imageUrl, imageLoadCallback);
        } catch (Exception e) {
            if(imageLoadCallback != null){
                imageLoadCallback.onFailure(imageUrl, e);
            }
        }
    }

    /**
     * Returns the field as it is, which is null when no context was available at construction.
     */
    public static BitmapCache getMemoryCache(ImageLoader imageLoader) {
        return imageLoader.memoryCache;
    }

    /**
     * 从网络下载
     */
    public final void loadFromNetwork(String url, ImageLoadCallback callback) {
        // Only queues the work; the download runs later on a pool thread and this call does not
        // wait for it.
        executor.submit(new DownloadTask(this, url, callback));
    }


    /**
     * onSuccess is called here on a memory-cache hit; onFailure is called for empty URLs and
     * thrown exceptions, and the URL passed may be null.
     */
    public interface ImageLoadCallback {
        void onSuccess(String url, Bitmap bitmap);
        void onFailure(String url, Exception e);
    }
}
