/*
 * Animation property that sets a view's elevation to the interpolator's value at fraction f.
 */
package com.lanmelor;

import android.view.View;

public class ElevationProperty extends AnimationBase {

    @Override
    public void applyTo(View view, float f) {
        view.setElevation((float) interpolator.valueAt(f, 0));
    }
}
