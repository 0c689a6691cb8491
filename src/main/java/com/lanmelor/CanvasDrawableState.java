/*
 * Constant state behind RenderedVectorDrawable. It owns a VectorRenderer and a cached bitmap and
 * reports whether the drawable reacts to view state. Every drawable it creates shares this one
 * state. The copy constructor gives the copy its own renderer and paints, so later changes to one
 * do not show in the other.
 */
package com.lanmelor;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public class CanvasDrawableState extends Drawable.ConstantState {
    public int sourceDensity;
    public Bitmap cachedBitmap;
    public int changingConfigurations;
    public boolean autoMirrored;
    public ColorStateList tint;
    public VectorRenderer renderer;
    public ColorStateList tintList = null;
    public PorterDuff.Mode defaultTintMode;
    public Paint paint;
    public boolean hasTint;
    public boolean mutated;
    public PorterDuff.Mode tintMode = RenderedVectorDrawable.DEFAULT_TINT_MODE;

    public boolean isStateful() {
        VectorRenderer renderer = this.renderer;
        // computed once and cached on the renderer
        if (renderer.cachedStateful == null) {
            // The result is true as soon as any child of the root group is stateful, and false for
            // an empty group. The cached value is never cleared here, so later changes to the
            // children are not seen.
            VectorGroup group = renderer.group;
            boolean stateful = false;
            for (int i = 0; i < group.children.size(); i++) {
                if (group.children.get(i).isStateful()) {
                    stateful = true;
                    break;
                }
            }
            renderer.cachedStateful = stateful;
        }
        return renderer.cachedStateful;
    }

    public void renderBitmap(int width, int height) {
        // cachedBitmap must already exist; erasing to 0 makes every pixel transparent before the
        // root group is drawn at width by height.
        cachedBitmap.eraseColor(0);
        Canvas canvas = new Canvas(this.cachedBitmap);
        this.renderer.draw(this.renderer.group, VectorRenderer.tempMatrix, canvas, width, height, null);
    }

    @Override
    public int getChangingConfigurations() {
        return this.changingConfigurations;
    }

    public CanvasDrawableState() {
        this.renderer = new VectorRenderer();
    }

    public CanvasDrawableState(final CanvasDrawableState vectorDrawableCompatState) {
        if (vectorDrawableCompatState != null) {
            changingConfigurations = vectorDrawableCompatState.changingConfigurations;
            // Only changingConfigurations, the renderer, its two paints and the tint and mirror
            // settings are copied, and tintList is shared by reference. Every other field keeps
            // its default, so a null source also leaves renderer null.
            renderer = new VectorRenderer(vectorDrawableCompatState.renderer);
            if (vectorDrawableCompatState.renderer.fillPaint != null) {
                renderer.fillPaint = new Paint(vectorDrawableCompatState.renderer.fillPaint);
            }
            if (vectorDrawableCompatState.renderer.strokePaint != null) {
                renderer.strokePaint = new Paint(vectorDrawableCompatState.renderer.strokePaint);
            }
            this.tintList = vectorDrawableCompatState.tintList;
            this.tintMode = vectorDrawableCompatState.tintMode;
            this.autoMirrored = vectorDrawableCompatState.autoMirrored;
        }
    }

    @Override
    public Drawable newDrawable() {
        return new RenderedVectorDrawable(this);
    }

    @Override
    public Drawable newDrawable(final Resources resources) {
        return new RenderedVectorDrawable(this);
    }
}
