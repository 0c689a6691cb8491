/*
 * Immutable holder that carries either a style int with no typeface, or a typeface with style 0.
 */
package com.lanmelor;

import android.annotation.SuppressLint;
import android.graphics.Typeface;

public final class FontHolder {
    public final int style;
    public final Typeface typeface;

    public FontHolder(int style) {
        this.typeface = null;
        this.style = style;
    }

    @SuppressLint("WrongConstant")
    public FontHolder(Typeface typeface) {
        this.typeface = typeface;
        this.style = 0;
    }
}
