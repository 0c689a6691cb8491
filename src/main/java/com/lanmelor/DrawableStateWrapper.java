/*
 * Wraps another drawable's constant state so that each drawable it creates comes back inside a
 * fresh WrapperDrawable. The inner state builds the real drawable, which is stored in the wrapper
 * and given the wrapper's callback. The three newDrawable overloads differ only in which resources
 * and theme the inner state uses. Configuration and theming queries go straight to the inner
 * state.
 */
package com.lanmelor;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public class DrawableStateWrapper extends Drawable.ConstantState {
    public final Drawable.ConstantState state;

    public DrawableStateWrapper(Drawable.ConstantState state) {
        this.state = state;
    }

    @Override // Drawable.ConstantState
    public Drawable newDrawable() {
        WrapperDrawable wrapperDrawable = new WrapperDrawable();
        Drawable newDrawable = this.state.newDrawable();
        wrapperDrawable.drawable = newDrawable;
        // The inner drawable's invalidate and schedule requests go through the wrapper's callback
        // from here on, so redraws are routed via the wrapper.
        newDrawable.setCallback(wrapperDrawable.callback);
        return wrapperDrawable;
    }

    @Override // Drawable.ConstantState
    public Drawable newDrawable(Resources resources) {
        WrapperDrawable wrapperDrawable = new WrapperDrawable();
        Drawable newDrawable = this.state.newDrawable(resources);
        wrapperDrawable.drawable = newDrawable;
        newDrawable.setCallback(wrapperDrawable.callback);
        return wrapperDrawable;
    }

    @Override // Drawable.ConstantState
    public Drawable newDrawable(Resources resources, Resources.Theme theme) {
        WrapperDrawable wrapperDrawable = new WrapperDrawable();
        Drawable newDrawable = this.state.newDrawable(resources, theme);
        wrapperDrawable.drawable = newDrawable;
        newDrawable.setCallback(wrapperDrawable.callback);
        return wrapperDrawable;
    }

    @Override // Drawable.ConstantState
    public int getChangingConfigurations() {
        return this.state.getChangingConfigurations();
    }

    @Override // Drawable.ConstantState
    public boolean canApplyTheme() {
        return this.state.canApplyTheme();
    }
}
