/*
 * Applies an animated float value to a view's elevation after passing it through toPixels.
 */
package com.lanmelor;

import android.view.View;

public class ElevationEffect extends ViewFloatEffect {

    @Override
    public void setValue(View object, float value) {
        object.setElevation(toPixels(value));
    }
}
