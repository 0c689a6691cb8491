/*
 * Runs Glide requests into an ImageView, turning the shared LoadOption settings into Glide
 * RequestOptions through buildRequestOptions. load2 and preloadWithListener decode the source as
 * GIF, while loadRounded and loadWithListener decode it as a general Drawable. Each convenience
 * overload builds a LoadOption from a cache strategy and/or placeholder and ends in either load2
 * or loadRounded, directly or through loadWithOptions or loadWithOptionsOnly. Listener adapters
 * forward Glide's failure and success callbacks to ImageLoadListener. The clear, cancel and cache
 * methods act on the Glide singleton for the given context.
 */
package com.lanmelor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.hz.lib.xui.widget.imageview.strategy.DiskCacheStrategyEnum;

/**
 * Glide图片加载策略实现
 */
public class GlideImageLoader implements ImageLoader3 {

    /**
     * DiskCacheStrategyEnum转换为Glide的DiskCacheStrategy
     */
    public final DiskCacheStrategy toGlideCacheStrategy(DiskCacheStrategyEnum strategyEnum) {
        // Maps each enum value to the Glide constant of the same name; AUTOMATIC and any value not
        // listed both give AUTOMATIC. buildRequestOptions only calls this after checking the
        // strategy for null.
        switch (strategyEnum) {
            case ALL:
                return DiskCacheStrategy.ALL;
            case NONE:
                return DiskCacheStrategy.NONE;
            case DATA:
                return DiskCacheStrategy.DATA;
            case RESOURCE:
                return DiskCacheStrategy.RESOURCE;
            case AUTOMATIC:
            default:
                return DiskCacheStrategy.AUTOMATIC;
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void load2(@NonNull ImageView imageView, Object data,
                     LoadOption options, ImageLoadListener listener) {
        // asGif makes Glide decode the source only as a GIF, so a source it cannot decode as a GIF
        // ends in onLoadFailed rather than showing a static image.
        RequestBuilder<GifDrawable> builder = Glide.with(imageView.getContext())
                .asGif()
                .load(data)
                .apply(buildRequestOptions(options));

        // The listener is optional; with null, Glide runs the request with no callbacks.
        if (listener != null) {
            builder.listener(new RequestListener<GifDrawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                            Target<GifDrawable> target, boolean isFirstResource) {
                    listener.onLoadFailed(e);
                    // Returning false tells Glide the event was not consumed, so the target still
                    // shows the error drawable set in the options.
                    return false;
                }

                @Override
                public boolean onResourceReady(GifDrawable resource, Object model,
                                               Target<GifDrawable> target, DataSource dataSource,
                                               boolean isFirstResource) {
                    // Returning false lets Glide still set the GIF on the view after the listener
                    // is told of success.
                    listener.onLoadSuccess();
                    return false;
                }
            });
        }

        // into starts the request, and Glide cancels any earlier request tied to the same view
        // first.
        builder.into(imageView);
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadRounded(@NonNull ImageView imageView, Object data,
                            LoadOption options, ImageLoadListener listener) {
        // Without asGif, any format Glide can decode is loaded; any rounding comes only from
        // options.alignment, for example CIRCLE_CROP.
        RequestBuilder<Drawable> builder = Glide.with(imageView.getContext())
                .load(data)
                .apply(buildRequestOptions(options));

        if (listener != null) {
            builder.listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                            Target<Drawable> target, boolean isFirstResource) {
                    listener.onLoadFailed(e);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model,
                                               Target<Drawable> target, DataSource dataSource,
                                               boolean isFirstResource) {
                    listener.onLoadSuccess();
                    return false;
                }
            });
        }

        builder.into(imageView);
    }

    /**
     * 构建RequestOptions
     */
    @SuppressLint("CheckResult")
    public final RequestOptions buildRequestOptions(LoadOption options) {
        // A fresh RequestOptions is built on each call so settings from one request never carry
        // into another; each option is applied only when set, except the timeout, which is always
        // applied.
        RequestOptions requestOptions = new RequestOptions();

        // 尺寸
        if (options.hasSize()) {
            // override makes Glide decode to exactly this width and height instead of the view's
            // measured size.
            requestOptions.override(options.getWidth(), options.getHeight());
        }

        // 占位图
        if (options.placeholder != null) {
            requestOptions.placeholder(options.placeholder);
        }

        // 错误图
        if (options.loadingDrawable != null) {
            // The loadingDrawable field is used as the error drawable, shown when the load fails,
            // not while it runs.
            requestOptions.error(options.loadingDrawable);
        }

        // 缓存策略
        if (options.cacheStrategy != null) {
            // When no strategy is given, Glide's default disk cache strategy is left in place.
            requestOptions.diskCacheStrategy(toGlideCacheStrategy(options.cacheStrategy));
        }

        // 对齐方式
        switch (options.alignment) {
            // Alignments other than the four listed add no transformation, so Glide's default
            // scaling applies.
            default:
                // 不设置，使用默认
                break;
            case FIT_CENTER:
                requestOptions.fitCenter();
                break;
            case CENTER_CROP:
                requestOptions.centerCrop();
                break;
            case CENTER_INSIDE:
                requestOptions.centerInside();
                break;
            case CIRCLE_CROP:
                requestOptions.circleCrop();
                break;
        }

        // 超时时间
        requestOptions.timeout(options.timeoutMillis);

        return requestOptions;
    }

    @Override
    public void preloadWithListener(@NonNull ImageView imageView, Object data,
                                   @NonNull ImageLoadListener listener) {
        // Despite the name, this loads straight into the view as a GIF, with no LoadOption
        // applied; the listener is required here.
        Glide.with(imageView.getContext())
                .asGif()
                .load(data)
                .listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                Target<GifDrawable> target, boolean isFirstResource) {
                        listener.onLoadFailed(e);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model,
                                                   Target<GifDrawable> target, DataSource dataSource,
                                                   boolean isFirstResource) {
                        listener.onLoadSuccess();
                        return false;
                    }

                })
                .into(imageView);
    }

    @Override
    public void trimMemory(Context context) {
        // Memory is cleared on the main thread and disk on a background thread; both calls act
        // on the same Glide singleton.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // On the main thread memory can be cleared directly, but Glide requires clearDiskCache
            // to run off the main thread, so a new thread is started for it.
            Glide.get(context).clearMemory();
            new Thread(() -> Glide.get(context).clearDiskCache()).start();
        } else {
            // From a background thread the order is reversed: the memory clear is posted to the
            // main looper, because Glide requires it there, and the disk clear runs on the calling
            // thread.
            new Handler(Looper.getMainLooper()).post(() -> Glide.get(context).clearMemory());
            Glide.get(context).clearDiskCache();
        }
    }

    @Override
    public void loadWithListener(@NonNull ImageView imageView, Object data,
                                 @NonNull ImageLoadListener listener) {
        // Same listener forwarding as loadRounded, but with no options applied and the listener
        // required.
        Glide.with(imageView.getContext())
                .load(data)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                Target<Drawable> target, boolean isFirstResource) {
                        listener.onLoadFailed(e);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model,
                                                   Target<Drawable> target, DataSource dataSource,
                                                   boolean isFirstResource) {
                        listener.onLoadSuccess();
                        return false;
                    }

                })
                .into(imageView);
    }

    @Override
    public void clear(@NonNull ImageView imageView, Object data) {
        // Cancels any pending load for the view and releases the resources it holds.
        Glide.with(imageView.getContext()).clear(imageView);
    }

    @Override
    public void cancel(@NonNull ImageView imageView, Object model) {
        // Same call as clear, so cancelling a load also releases whatever the view currently
        // holds.
        Glide.with(imageView.getContext()).clear(imageView);
    }

    @Override
    public void init(Context context) {
        // Glide requires clearDiskCache to run off the main thread, so init must be called from a
        // background thread.
        Glide.get(context).clearDiskCache();
    }

    @Override
    public void loadWithOptionsOnly(@NonNull ImageView imageView, Object data, LoadOption options) {
        // A null listener means the load runs with no callbacks.
        loadRounded(imageView, data, options, null);
    }

    @Override
    public void loadWithOptions(@NonNull ImageView imageView, Object data, LoadOption loadOption) {
        // Goes through load2, so the source is decoded as GIF, with no callbacks.
        load2(imageView, data, loadOption, null);
    }

    @Override
    public void clearMemory2(Context context) {
        Glide.get(context).clearMemory();
    }

    @Override
    public void loadWithCache(@NonNull ImageView imageView, Object data, DiskCacheStrategyEnum diskCacheStrategy, ImageLoadListener listener) {
        // Only the cache strategy is set from the caller; the GIF path is used with the caller's
        // listener.
        LoadOption loadOption = LoadOption.withCacheStrategy(diskCacheStrategy);
        load2(imageView, data, loadOption, listener);
    }

    @Override
    public void preloadWithStrategy(@NonNull ImageView imageView, Object data, DiskCacheStrategyEnum diskCacheStrategy) {
        LoadOption loadOption = LoadOption.withCacheStrategy(diskCacheStrategy);
        // Ends in loadRounded with no listener, so this decodes any format, unlike preload, which
        // uses the GIF path.
        loadWithOptionsOnly(imageView, data, loadOption);
    }

    @Override
    public void loadWithFallbackCache(@NonNull ImageView imageView, Object data, Drawable placeholderRes, DiskCacheStrategyEnum diskCacheStrategy) {
        // Placeholder and cache strategy are set together and the Drawable path runs with no
        // listener.
        loadWithOptionsOnly(imageView, data, LoadOption.withPlaceholder(placeholderRes).setCacheStrategy(diskCacheStrategy));
    }

    @Override
    public void loadWithErrorPlaceholder(@NonNull ImageView imageView, Object data, Drawable placeholderRes, DiskCacheStrategyEnum diskCacheStrategy, ImageLoadListener listener) {
        // Same options as loadWithFallbackCache, but the listener is passed through.
        loadRounded(imageView, data, LoadOption.withPlaceholder(placeholderRes).setCacheStrategy(diskCacheStrategy), listener);
    }

    @Override
    public void preload(@NonNull ImageView imageView, Object data, DiskCacheStrategyEnum diskCacheStrategy) {
        // Ends in load2 with no listener, so the source must be decodable as a GIF.
        loadWithOptions(imageView, data, LoadOption.withCacheStrategy(diskCacheStrategy));
    }

    @Override
    public void loadWithOptionsAndCache(@NonNull ImageView imageView, Object data, DiskCacheStrategyEnum diskCacheStrategy, ImageLoadListener listener) {
        // Drawable path with only a cache strategy and the caller's listener.
        loadRounded(imageView, data, LoadOption.withCacheStrategy(diskCacheStrategy), listener);
    }

    @Override
    public void loadWithPlaceholderCache(@NonNull ImageView imageView, Object data, Drawable placeholderRes, DiskCacheStrategyEnum diskCacheStrategy) {
        // GIF counterpart of loadWithFallbackCache: placeholder plus strategy, decoded through
        // load2.
        loadWithOptions(imageView, data, LoadOption.withPlaceholder(placeholderRes).setCacheStrategy(diskCacheStrategy));
    }

    @Override
    public void loadWithPlaceholderAndListener(@NonNull ImageView imageView, Object data, Drawable placeholderRes, DiskCacheStrategyEnum diskCacheStrategy, ImageLoadListener listener) {
        // GIF path with placeholder, cache strategy and the caller's listener.
        load2(imageView, data, LoadOption.withPlaceholder(placeholderRes).setCacheStrategy(diskCacheStrategy), listener);
    }
}
