package com.lanmelor;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/**
 * The container drawable that owns a DrawableContainerState: its children call back to it.
 */
public interface ThemeSource extends Drawable.Callback {
    /**
     * The density of res, or parentDensity without resources; 0 stands for the default (160 dpi).
     */
    static int resolveDensity(Resources res, int parentDensity) {
        int density = res == null ? parentDensity : res.getDisplayMetrics().densityDpi;
        return density == 0 ? android.util.DisplayMetrics.DENSITY_DEFAULT : density;
    }
}
