/*
 * Holds the shared constant state for WrappedDrawable: the wrapped drawable's ConstantState, its
 * own changing configurations and a tint list and mode. Both newDrawable methods build a
 * WrappedDrawable from this state, with or without Resources.
 */
package com.lanmelor;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public final class WrappedDrawableState extends Drawable.ConstantState {
    public int changingConfigs;
    public Drawable.ConstantState constantState;
    public ColorStateList tint = null;
    public PorterDuff.Mode tintMode = DefaultTintMode.DEFAULT_MODE;

    @Override
    public Drawable newDrawable() {
        return new WrappedDrawable(this, null);
    }

    public WrappedDrawableState(WrappedDrawableState wrappedDrawableState) {
        // A null source leaves the defaults; otherwise the four fields are copied, so the tint
        // list object is shared.
        if (wrappedDrawableState != null) {
            this.changingConfigs = wrappedDrawableState.changingConfigs;
            this.constantState = wrappedDrawableState.constantState;
            this.tint = wrappedDrawableState.tint;
            this.tintMode = wrappedDrawableState.tintMode;
        }
    }

    @Override
    public int getChangingConfigurations() {
        // ORs its own bits with the wrapped state's, e.g. 0x1 | 0x4 gives 0x5; with no wrapped
        // state only its own bits count.
        return this.changingConfigs | (this.constantState != null ? this.constantState.getChangingConfigurations() : 0);
    }

    @Override
    public Drawable newDrawable(Resources resources) {
        return new WrappedDrawable(this, resources);
    }
}
