/*
 * Snapshots every setting of a ReaderSettingsBuilder into final fields in one constructor.
 * Reassigning a builder field later does not change this object, but object fields such as
 * drawables, the resizer, decode options, the tag, the page loader and the handler hold the
 * builder's same references, so mutating those objects is visible through both.
 */
package com.lanmelor;

import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import display.image.resize.ImageResizer;

/**
 * Immutable copy of the values held by a {@link ReaderSettingsBuilder}.
 */
public final class ReaderSettings2 {

    public final int marginLeft;

    public final int marginTop;

    public final int marginRight;

    public final Drawable background;

    public final Drawable cover;

    public final Drawable placeholder;

    public final boolean preload;

    public final boolean fullscreen;

    public final boolean hideStatusBar;

    public final ImageResizer resizer;

    /**
     * Image decode options for decoding images by {@link BitmapFactory}
     */
    public final BitmapFactory.Options decodeOptions;

    public final int maxCacheSize;

    public final boolean animated;

    public final Object tag;

    public final BitmapDispatcher pageLoader;

    public final Handler uiHandler;

    public final boolean enabled;

    public ReaderSettings2(ReaderSettingsBuilder builder, AbstractBase bitmapDispatcher) {
        marginLeft = builder.marginLeft;
        marginTop = builder.marginTop;
        marginRight = builder.marginRight;
        background = builder.background;
        cover = builder.cover;
        placeholder = builder.placeholder;
        preload = builder.preload;
        fullscreen = builder.fullscreen;
        hideStatusBar = builder.hideStatusBar;
        resizer = builder.resizer;
        // Same Options instance as the builder's, not a copy.
        decodeOptions = builder.decodeOptions;
        maxCacheSize = builder.maxCacheSize;
        animated = builder.animated;
        tag = builder.tag;
        pageLoader = builder.pageLoader;
        uiHandler = builder.uiHandler;
        enabled = builder.enabled;
    }

    /**
     * Always returns false; no field is consulted.
     */
    public boolean isHidden() {
        return false;
    }

    /**
     * Always returns false; the enabled field is not read here.
     */
    public boolean isDisabled() {
        return false;
    }
}
