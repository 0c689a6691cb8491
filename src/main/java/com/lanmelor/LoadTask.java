package com.lanmelor;

import android.content.Context;

import java.util.concurrent.Callable;

/**
 * Wraps one TypefaceLoader.fetchFont call so it can run as a Callable; the loader's result is
 * returned unchanged.
 */
public final class LoadTask implements Callable<Object> {
    public final Context context;
    public final String key;
    public final FontRequest options;
    public final int style;

    public LoadTask(String key, Context context, FontRequest loadOptions, int style) {
        this.key = key;
        this.context = context;
        this.options = loadOptions;
        this.style = style;
    }

    @Override
    public Object call() {
        return TypefaceLoader.fetchFont(this.key, this.context, this.options, this.style);
    }
}
