/*
 * Callback that, once a Composition2 result arrives, sets the stored progress value on the
 * drawable and ignores the composition itself.
 */
package com.lanmelor;

public class FloatValueAction implements ResultCallback2 {
    public final LottieDrawable drawable;
    public final float value;

    public FloatValueAction(LottieDrawable drawable, float value) {
        this.drawable = drawable;
        this.value = value;
    }

    @Override // com.lanmelor.ResultCallback2
    public void onResult(Composition2 composition) {
        this.drawable.setProgress(this.value);
    }
}
