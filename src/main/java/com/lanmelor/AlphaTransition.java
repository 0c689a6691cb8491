/*
 * Sets a view's alpha to the inherited interpolator's value at the given position.
 */
package com.lanmelor;

import android.view.View;

public class AlphaTransition extends AnimationBase {
    @Override
    public void applyTo(View view, float position) {
        view.setAlpha((float) this.interpolator.valueAt(position, 0));
    }
}
