package com.lanmelor;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/**
 * A tintable wrapper made from a {@link WrappedDrawableState}: it shows a new drawable of the
 * state's wrapped constant state, tinted with the state's tint list and mode.
 */
public class WrappedDrawable extends WrapperDrawable {
    public final WrappedDrawableState state;

    public WrappedDrawable(WrappedDrawableState state, Resources resources) {
        this.state = state;
        if (state != null && state.constantState != null) {
            setDrawable(state.constantState.newDrawable(resources));
        }
    }

    /** Wraps drawable in place of the current one, with this wrapper's tint. */
    public void setDrawable(Drawable drawable) {
        if (this.drawable != null) {
            this.drawable.setCallback(null);
        }
        this.drawable = drawable;
        if (drawable != null) {
            drawable.setCallback(callback);
            drawable.setBounds(getBounds());
            if (state != null) {
                if (state.tint != null) {
                    drawable.setTintList(state.tint);
                }
                drawable.setTintMode(state.tintMode);
            }
        }
        invalidateSelf();
    }
}
