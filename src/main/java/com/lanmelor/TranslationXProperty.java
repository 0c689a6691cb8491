package com.lanmelor;

import android.view.View;

/**
 * Float property that sets a view's horizontal translation to the curve's value at the
 * given progress.
 */
public class TranslationXProperty extends AnimationBase {
    @Override
    public void applyTo(View box, float value) {
        box.setTranslationX(get(value));
    }
}
