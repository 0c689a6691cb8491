package com.lanmelor;

import android.view.View;

/**
 * Float property that sets a view's horizontal translation to the value after mapValue
 * converts it.
 */
public class TranslationXProperty extends FloatProperty {
    @Override
    public void setValue(View box, float value) {
        box.setTranslationX(mapValue(value));
    }
}
