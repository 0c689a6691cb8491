/*
 * Color filter that tints drawn content with a single color in SRC_ATOP mode, which keeps the
 * destination's alpha.
 */
package com.lanmelor;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

/**
 * 以SRC_ATOP模式着色的ColorFilter
 */
public class SrcAtopColorFilter extends PorterDuffColorFilter {

    public SrcAtopColorFilter(int srcColor) {
        super(srcColor, PorterDuff.Mode.SRC_ATOP);
    }
}
