package com.lanmelor;

import android.view.View;

public class FloatValueAnimator extends FloatProperty {

    public float[] values = new float[1];

    /**
     * Sets the value of this property on {@code target} to {@code value}.
     */
    @Override
    public void setValue(View target, float value) {
        // One array is reused per instance instead of being allocated per call, so concurrent
        // calls share it.
        values[0] = mapValue(value);
        property.apply(target, values);
    }
}
