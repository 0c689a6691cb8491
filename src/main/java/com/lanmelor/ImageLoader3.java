/*
 * Declares a pluggable image-loading contract. Every load and preload variant targets a non-null
 * ImageView and takes an untyped source, and the variants differ only in which of a placeholder
 * Drawable, a DiskCacheStrategyEnum, a LoadOption and an ImageLoadListener they accept. cancel and
 * clear take the same view and source pair. init, clearMemory2 and trimMemory act on a Context
 * instead of a view.
 */
package com.lanmelor;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.hz.lib.xui.widget.imageview.strategy.DiskCacheStrategyEnum;

/**
 * 图片加载器接口
 * 定义统一图片加载规范
 */
public interface ImageLoader3 {
    /**
     * 加载图片到ImageView
     * @param imageView 目标ImageView
     * @param url 图片来源
     * @param placeholder 占位图
     * @param strategy 缓存策略
     * @param listener 加载监听器
     */
    void loadWithPlaceholderAndListener(@NonNull ImageView imageView, Object url, Drawable placeholder, DiskCacheStrategyEnum strategy, ImageLoadListener listener);

    /**
     * Same parameter list as preload, so implementations can tell the two apart only by which
     * method is called.
     */
    void preloadWithStrategy(@NonNull ImageView imageView, Object url, DiskCacheStrategyEnum strategy);

    /**
     * Same parameter list as loadWithFallbackCache.
     */
    void loadWithPlaceholderCache(@NonNull ImageView imageView, Object url, Drawable placeholder, DiskCacheStrategyEnum strategy);

    /**
     * Same parameter list as loadWithOptions.
     */
    void loadWithOptionsOnly(@NonNull ImageView imageView, Object url, LoadOption option);

    void cancel(@NonNull ImageView imageView, Object url);

    /**
     * 加载图片到ImageView
     * @param imageView 目标ImageView
     * @param url 图片来源
     * @param strategy 缓存策略
     * @param listener 加载监听器
     */
    void loadWithOptionsAndCache(@NonNull ImageView imageView, Object url, DiskCacheStrategyEnum strategy, ImageLoadListener listener);

    /**
     * Same parameter list as load2.
     */
    void loadRounded(@NonNull ImageView imageView, Object url, LoadOption option, ImageLoadListener listener);

    /**
     * Same parameter list as loadWithPlaceholderAndListener.
     */
    void loadWithErrorPlaceholder(@NonNull ImageView imageView, Object url, Drawable placeholder, DiskCacheStrategyEnum strategy, ImageLoadListener listener);

    /**
     * 加载图片到ImageView
     * @param imageView 目标ImageView
     * @param url 图片来源
     * @param listener 加载监听器
     */
    void preloadWithListener(@NonNull ImageView imageView, Object url, @NonNull ImageLoadListener listener);

    void load2(@NonNull ImageView imageView, Object url, LoadOption option, ImageLoadListener listener);

    /**
     * Like preloadWithListener, this requires a non-null listener; the other listener overloads do
     * not mark theirs.
     */
    void loadWithListener(@NonNull ImageView imageView, Object url, @NonNull ImageLoadListener listener);

    void loadWithFallbackCache(@NonNull ImageView imageView, Object url, Drawable placeholder, DiskCacheStrategyEnum strategy);

    void preload(@NonNull ImageView imageView, Object url, DiskCacheStrategyEnum strategy);

    void loadWithOptions(@NonNull ImageView imageView, Object url, LoadOption option);

    void clearMemory2(Context context);

    void trimMemory(Context context);

    /**
     * Same parameter list as loadWithOptionsAndCache.
     */
    void loadWithCache(@NonNull ImageView imageView, Object url, DiskCacheStrategyEnum strategy, ImageLoadListener listener);

    void init(Context context);

    void clear(@NonNull ImageView imageView, Object url);
}
