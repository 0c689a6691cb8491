/*
 * Base drawable that manages alpha, an explicit color filter and tinting, leaving subclasses to
 * paint in local coordinates through drawInternal. Setting a tint list or mode rebuilds a
 * PorterDuff tint filter for the current state and invalidates when that changes anything; state
 * changes rebuild it as well. getEffectiveColorFilter yields the filter to paint with, with an
 * explicit color filter taking precedence over the tint.
 */
package com.lanmelor;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class TintAwareDrawable extends Drawable implements Tintable2 {

    /**
     * newDrawable returns this same outer instance, so every drawable created from the constant
     * state shares one object and all its tint and alpha state.
     */
    public class TintConstantState extends ConstantState {
        public TintConstantState() {
        }

        @Override
        public int getChangingConfigurations() {
            return 0;
        }

        @Override
        @NonNull
        public Drawable newDrawable() {
            return TintAwareDrawable.this;
        }
    }

    public int alpha = 255;
    public ColorFilter colorFilter;
    public TintConstantState constantState = new TintConstantState();
    public PorterDuffColorFilter tintFilter;
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;

    /**
     * Called with the canvas already translated to the bounds' top-left corner, and with the
     * bounds' width and height.
     */
    public abstract void drawInternal(Canvas canvas, int i, int i2);

    // Rebuilds the tint filter; returns true when the drawable needs to be redrawn
    public final boolean updateTintFilter() {
        // Without both a list and a mode there is no tint; a redraw is reported only if a filter
        // existed before.
        if (this.tintList == null || this.tintMode == null) {
            boolean hadFilter = this.tintFilter != null;
            this.tintFilter = null;
            return hadFilter;
        }
        // Uses the color for the current state, falling back to 0 (fully transparent) when no
        // state matches.
        this.tintFilter = new PorterDuffColorFilter(this.tintList.getColorForState(getState(), 0), this.tintMode);
        return true;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        // Empty bounds skip drawing entirely; the canvas is restored to its saved count so the
        // translation never leaks to later drawing.
        if (bounds.width() != 0 && bounds.height() != 0) {
            int saveCount = canvas.save();
            canvas.translate(bounds.left, bounds.top);
            drawInternal(canvas, bounds.width(), bounds.height());
            canvas.restoreToCount(saveCount);
        }
    }

    @Override
    public int getAlpha() {
        return this.alpha;
    }

    @Override
    public void setAlpha(int i) {
        if (this.alpha != i) {
            this.alpha = i;
            invalidateSelf();
        }
    }

    @Override
    public ColorFilter getColorFilter() {
        return this.colorFilter;
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        this.colorFilter = colorFilter;
        invalidateSelf();
    }

    @Override
    public ConstantState getConstantState() {
        return this.constantState;
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public boolean isStateful() {
        return this.tintList != null && this.tintList.isStateful();
    }

    @Override
    public boolean onStateChange(int[] iArr) {
        // Returns true whenever a tint list and mode are set, so every state change is reported as
        // needing a redraw even if the color is unchanged.
        return updateTintFilter();
    }

    @Override
    public void setTint(@ColorInt int i) {
        setTintList(ColorStateList.valueOf(i));
    }

    @Override
    public void setTintList(@Nullable ColorStateList colorStateList) {
        this.tintList = colorStateList;
        if (updateTintFilter()) {
            invalidateSelf();
        }
    }

    @Override
    public void setTintMode(@NonNull PorterDuff.Mode mode) {
        this.tintMode = mode;
        if (updateTintFilter()) {
            invalidateSelf();
        }
    }

    public ColorFilter getEffectiveColorFilter() {
        return this.colorFilter == null ? this.tintFilter : this.colorFilter;
    }
}
