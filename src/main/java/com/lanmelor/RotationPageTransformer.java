/*
 * Animation step that sets a view's rotation, in degrees, from the interpolator's value at the
 * given progress.
 */
package com.lanmelor;

import android.view.View;

public class RotationPageTransformer extends AnimationBase {
    @Override
    public void applyTo(View view, float progress) {
        view.setRotation((float) this.interpolator.valueAt(progress, 0));
    }
}
