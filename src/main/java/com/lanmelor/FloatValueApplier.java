/*
 * Callback that applies the stored float as the drawable's scale once a composition result
 * arrives, ignoring the composition itself.
 */
package com.lanmelor;

public class FloatValueApplier implements ResultCallback2 {
    public final LottieDrawable drawable;
    public final float value;

    public FloatValueApplier(LottieDrawable drawable, float value) {
        this.drawable = drawable;
        this.value = value;
    }

    @Override
    public void onResult(Composition2 composition2) {
        drawable.setScale(value);
    }
}
