package com.lanmelor;

import android.graphics.drawable.Drawable;

/** The reader's resources, read through the application context. */
public final class NovelResources {
    private NovelResources() {
    }

    public static int getColor(int id) {
        return NovelRuntime.getAppContext().getResources().getColor(id);
    }

    public static Drawable getDrawable(int id) {
        return NovelRuntime.getAppContext().getResources().getDrawable(id);
    }
}
