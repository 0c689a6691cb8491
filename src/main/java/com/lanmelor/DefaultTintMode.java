package com.lanmelor;

import android.graphics.PorterDuff;

/**
 * The tint mode a tinted drawable uses until one is set: the tint replaces the drawable's colors
 * where it is opaque.
 */
public final class DefaultTintMode {
    public static final PorterDuff.Mode DEFAULT_MODE = PorterDuff.Mode.SRC_IN;

    private DefaultTintMode() {
    }
}
