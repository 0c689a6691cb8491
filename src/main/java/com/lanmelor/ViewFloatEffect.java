package com.lanmelor;

import android.content.res.Resources;
import android.view.View;

/**
 * Applies an animated float value to a view property.
 */
public abstract class ViewFloatEffect {
    public abstract void setValue(View view, float value);

    /**
     * Converts a value in dp to pixels.
     */
    public float toPixels(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
