/*
 * Holds three mutable color ints with defaults parsed from hex strings, and forwards id-based
 * color lookups to ColorResolver.
 */
package com.lanmelor;

import android.graphics.Color;

public class ThemeColors {
    public int textColor = Color.parseColor("#666666");
    public int backgroundColor = Color.parseColor("#FFFFFF");
    public int nightColor = Color.parseColor("#FFFFFF");
    public static int getColorById(int arg0) {
        return ColorResolver.getColorById(arg0);
    }
}
