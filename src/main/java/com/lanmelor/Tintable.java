package com.lanmelor;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

/**
 * Something that can be tinted by a color or a state list, with a chosen blend mode.
 */
public interface Tintable {
    /**
     * Applies a tint.
     *
     * @param color Color to use as a tint.
     */
    void setTint(int color);

    /**
     * Applies a tint given as a {@link ColorStateList}.
     *
     * @param tintList Color state list to use as a tint.
     */
    void setTintList(ColorStateList tintList);

    /**
     * Sets the {@link PorterDuff.Mode} used for tinting.
     *
     * @param tintMode Porter-Duff mode to use for tinting.
     */
    void setTintMode(PorterDuff.Mode tintMode);
}
