/*
 * Holds per-request image loading settings as public fields with chained setters that return this.
 * The static factories each pick a one-argument constructor, for a placeholder or for a cache
 * strategy, and every other field keeps its default: a 2500 ms timeout, AlignEnum.DEFAULT, zero
 * width and height, and null drawables.
 */
package com.lanmelor;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.hz.lib.xui.widget.imageview.strategy.AlignEnum;
import com.hz.lib.xui.widget.imageview.strategy.DiskCacheStrategyEnum;

/**
 * 加载option
 */
public class LoadOption {

    /**
     * 默认超时时间
     */
    public final static int DEFAULT_TIMEOUT_MILLIS = 2500;
    /**
     * 磁盘缓存策略
     */
    public DiskCacheStrategyEnum cacheStrategy;

    /**
     * 占位图
     */
    public Drawable placeholder;


    /**
     * 加载超时时间
     */
    public int timeoutMillis = DEFAULT_TIMEOUT_MILLIS;

    /**
     * 图片尺寸
     */
    public int width;
    public int height;

    public Drawable loadingDrawable;

    /**
     * 图片和View的对齐方式
     */
    public AlignEnum alignment = AlignEnum.DEFAULT;

    /**
     * The no-argument constructor leaves both cacheStrategy and placeholder null.
     */
    public LoadOption() {
    }

    /**
     * Each call builds a new instance; the placeholder is stored without a null check.
     */
    public static LoadOption withPlaceholder(Drawable placeholder) {
        return new LoadOption(placeholder);
    }

    public static LoadOption withCacheStrategy(DiskCacheStrategyEnum cacheStrategy) {
        return new LoadOption(cacheStrategy);
    }

    public LoadOption(Drawable placeholder) {
        this.placeholder = placeholder;
    }

    public LoadOption(DiskCacheStrategyEnum cacheStrategy) {
        this.cacheStrategy = cacheStrategy;
    }

    public AlignEnum getAlignment() {
        return alignment;
    }

    public LoadOption setPlaceholder(Drawable placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    public LoadOption setAlignment(AlignEnum alignment) {
        this.alignment = alignment;
        return this;
    }

    public Drawable getPlaceholder() {
        return placeholder;
    }

    public int getWidth() {
        return width;
    }

    public DiskCacheStrategyEnum getCacheStrategy() {
        return cacheStrategy;
    }

    public int getTimeoutMillis() {
        return timeoutMillis;
    }


    public LoadOption setCacheStrategy(DiskCacheStrategyEnum cacheStrategy) {
        this.cacheStrategy = cacheStrategy;
        return this;
    }


    /**
     * A size counts only when both sides are nonzero, so setSize(100, 0) leaves this false;
     * negative values still pass.
     */
    public boolean hasSize() {
        return width != 0 && height != 0;
    }

    /**
     * Stored as given with no range check, so zero or negative timeouts pass through.
     */
    public LoadOption setTimeoutMillis(int timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
        return this;
    }

    public LoadOption setSize(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }


    public LoadOption setLoadingDrawable(Drawable loadingDrawable) {
        this.loadingDrawable = loadingDrawable;
        return this;
    }

    @NonNull
    @Override
    public String toString() {
        // Only the cache strategy, placeholder and size are printed; timeout, alignment and
        // loading drawable are left out.
        return "LoadOption{" +
                "cacheStrategy=" + cacheStrategy +
                ", placeholder=" + placeholder +
                ", width=" + width +
                ", height=" + height +
                '}';
    }

    public Drawable getLoadingDrawable() {
        return loadingDrawable;
    }

    public int getHeight() {
        return height;
    }
}
