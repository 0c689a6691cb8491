package com.lanmelor;

import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import display.image.resize.ImageResizer;

/**
 * Mutable display options; {@link #build()} copies them into an immutable {@link ReaderSettings2}.
 */
public class ReaderSettingsBuilder {

    public int marginLeft;

    public int marginTop;

    public int marginRight;

    public Drawable background;

    public Drawable cover;

    public Drawable placeholder;

    public boolean preload;

    public boolean fullscreen;

    public boolean hideStatusBar;

    public ImageResizer resizer;

    public BitmapFactory.Options decodeOptions = new BitmapFactory.Options();

    public int maxCacheSize;

    public boolean animated;

    public Object tag;

    public BitmapDispatcher pageLoader;

    public Handler uiHandler;

    public boolean enabled;

    /** Whether loaded images are kept in the memory cache. */
    public boolean useCache;

    public ReaderSettings2 build() {
        return new ReaderSettings2(this, null);
    }
}
