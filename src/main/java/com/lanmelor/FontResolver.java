/*
 * Default font lookup that resolves nothing: every name and typeface method returns null, so
 * callers must handle null.
 */
package com.lanmelor;

import android.graphics.Typeface;

public class FontResolver {
    public String getFontName(String str) {
        return null;
    }

    public String getFontName(String str, String str2, String str3) {
        return null;
    }

    public Typeface getTypeface(String str) {
        return null;
    }

    public Typeface getTypeface(String str, String str2, String str3) {
        return null;
    }
}
