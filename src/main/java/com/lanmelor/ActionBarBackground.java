/*
 * Drawable that has no image of its own and draws the drawables held by an ActionBarContainer,
 * picking them by the container's flags on each call. draw and getOutline read the container
 * fields every time, so a change to the container shows at the next redraw without a new instance.
 * Alpha and color filter requests are ignored, and opacity is reported as unknown.
 */
package com.lanmelor;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.novel.appcompat.widget.ActionBarContainer;

public class ActionBarBackground extends Drawable {

    public final ActionBarContainer container;

    public ActionBarBackground(ActionBarContainer container) {
        this.container = container;
    }

    @Override
    public void draw(Canvas canvas) {
        ActionBarContainer container = this.container;
        boolean useSplitBackground = container.h;

        if (useSplitBackground) {
            if (container.g != null) {
                container.g.draw(canvas);
            }
        } else {
            if (container.e != null) {
                container.e.draw(canvas);
            }

            // f is drawn after e, so where both paint it lies on top; it is skipped unless i is
            // also true.
            if (container.f != null && container.i) {
                container.f.draw(canvas);
            }
        }
    }

    @Override
    public void setAlpha(int alpha) {
        // No-op
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // No-op
    }

    @Override
    public int getOpacity() {
        // No opacity is promised.
        return PixelFormat.UNKNOWN;
    }

    @Override
    public void getOutline(Outline outline) {
        ActionBarContainer container = this.container;
        boolean useSplitBackground = container.h;
        // The outline follows the same choice as draw, but f is never consulted, and a null choice
        // leaves the outline untouched.
        Drawable backgroundDrawable = useSplitBackground ? container.g : container.e;

        if (backgroundDrawable != null) {
            backgroundDrawable.getOutline(outline);
        }
    }
}
