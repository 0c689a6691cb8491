package com.lanmelor;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

/**
 * Applies a {@link TintInfo} to a drawable as a colour filter for the view's drawable state.
 */
public final class TintManager {
    private static final PorterDuff.Mode DEFAULT_MODE = PorterDuff.Mode.SRC_IN;
    private static TintManager instance;

    private TintManager() {
    }

    public static synchronized TintManager get() {
        if (instance == null) {
            instance = new TintManager();
        }
        return instance;
    }

    /**
     * The default tint of a background resource. Default tints belong to the compat library's own
     * widget drawables (looked up through its drawable hooks), which this program does not carry,
     * so no resource has one.
     */
    public ColorStateList getTintList(Context context, int resId) {
        return null;
    }

    /**
     * A tint list or mode in info becomes a filter of the list's colour for state (SRC_IN when no
     * mode is set); with neither, the drawable's filter is cleared.
     */
    public static void applyTint(Drawable drawable, TintInfo info, int[] state) {
        if (info.hasTintList || info.hasTintMode) {
            ColorStateList tint = info.hasTintList ? info.tintList : null;
            PorterDuff.Mode mode = info.hasTintMode ? info.tintMode : DEFAULT_MODE;
            drawable.setColorFilter(tint == null || mode == null
                    ? null
                    : new PorterDuffColorFilter(tint.getColorForState(state, Color.TRANSPARENT), mode));
        } else {
            drawable.clearColorFilter();
        }
    }
}
