/*
 * Draws a gradient-filled stroke for an animated shape: the constructor maps the shape's cap,
 * opacity, width, color and dash data into BaseStrokeContent and registers three animations
 * (gradient colors, start point, end point) with the drawable, with this object as listener. Each
 * draw rebuilds the combined path under the parent matrix, measures the stroke bounds, and fetches
 * or builds a linear or radial shader placed relative to the bounds center. Shaders are cached
 * under gradientHash, which buckets the three animations' progress by precision, so frames in the
 * same bucket reuse a shader before the base class paints the stroke.
 */
package com.lanmelor;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.LongSparseArray;

import render.render.model.content.shape.value.stroke.value.gradient.render.GradientType;

public class StrokeContent extends BaseStrokeContent {
    public final String name;
    /**
     * Both caches are keyed by gradientHash and only grow; a new entry is added for each distinct
     * hash met while drawing.
     */
    public final LongSparseArray<LinearGradient> linearGradientCache = new LongSparseArray<>();
    public final LongSparseArray<RadialGradient> radialGradientCache = new LongSparseArray<>();
    /**
     * Reused scratch rectangle holding the stroke bounds plus one pixel of padding on each side.
     */
    public final RectF drawBounds = new RectF();
    public final GradientType gradientType;
    public final int precision;
    public final ValueCallback2<ColorStops, ColorStops> colorAnimation;
    public final ValueCallback2<PointF, PointF> startPointAnimation;
    public final ValueCallback2<PointF, PointF> endPointAnimation;

    public StrokeContent(AnimationContext animationContext, BaseDrawable baseDrawable, StrokeShape strokeShape) {
        super(
                animationContext,
                baseDrawable,
                // ordinal 0 -> BUTT, 1 -> ROUND, anything else -> SQUARE
                strokeShape.lineCap.ordinal() != 0
                        ? strokeShape.lineCap.ordinal() != 1 ? Paint.Cap.SQUARE : Paint.Cap.ROUND
                        : Paint.Cap.BUTT,
                strokeShape.opacity.createAnimation(),
                strokeShape.width,
                strokeShape.color,
                strokeShape.dashOffset,
                strokeShape.dashPattern,
                strokeShape.miterLimit);
        this.name = strokeShape.name;
        this.gradientType = strokeShape.gradientType;
        // Buckets per unit of progress; a size of 320 gives 10, and any size below 32 truncates to
        // 0, so every progress rounds to 0 and gradientHash returns 17.
        this.precision = (int) (animationContext.sizeProvider.getSize() / 32f);
        colorAnimation = strokeShape.gradientColors.createAnimation();
        // Each animation is added to the drawable's animation list and reports changes back to
        // this object; the same steps repeat for the start and end points.
        colorAnimation.listeners.add(this);
        baseDrawable.animations.add(colorAnimation);

        startPointAnimation = strokeShape.startPoint.createAnimation();
        startPointAnimation.listeners.add(this);
        baseDrawable.animations.add(startPointAnimation);

        endPointAnimation = strokeShape.endPoint.createAnimation();
        endPointAnimation.listeners.add(this);
        baseDrawable.animations.add(endPointAnimation);
    }

    @Override
    public void draw(final Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        RectF bounds = this.drawBounds;
        Logger2.beginSection("StrokeContent#getBounds");
        // The path is rebuilt from scratch on every draw from all path groups, each transformed by
        // parentMatrix.
        path.reset();
        for (int i = 0; i < pathGroups.size(); i++) {
            ResultHolder2 group = pathGroups.get(i);
            for (int j = 0; j < group.entries.size(); j++) {
                path.addPath(group.entries.get(j).getPath(), parentMatrix);
            }
        }

        path.computeBounds(this.bounds, false);
        float width = strokeWidthAnimation.getValue();
        // A stroke is centered on its path, so half the width lies outside it; a width of 4 grows
        // each side by 2.
        this.bounds.set(this.bounds.left - width / 2f, this.bounds.top - width / 2f,
                this.bounds.right + width / 2f, this.bounds.bottom + width / 2f);
        // Pad by one pixel on each side.
        bounds.set(this.bounds);
        bounds.set(bounds.left - 1f, bounds.top - 1f, bounds.right + 1f, bounds.bottom + 1f);
        Logger2.endSection("StrokeContent#getBounds");
        // Any gradientType other than Linear takes the radial branch.
        if (gradientType == GradientType.Linear) {
            long hash = gradientHash();
            LinearGradient gradient = linearGradientCache.get(hash);
            if (gradient == null) {
                PointF startPoint = startPointAnimation.getValue();
                PointF endPoint = endPointAnimation.getValue();
                ColorStops colorStops = colorAnimation.getValue();
                int[] colors = colorStops.colors;
                float[] positions = colorStops.positions;
                // Start and end points are offsets from the center of the padded bounds; for
                // bounds from 0 to 100 wide, startPoint.x of -50 gives x0 = 0. Results are
                // truncated to whole pixels.
                int x0 = (int) (bounds.width() / 2f + bounds.left + startPoint.x);
                int y0 = (int) (bounds.height() / 2f + bounds.top + startPoint.y);
                int x1 = (int) (bounds.width() / 2f + bounds.left + endPoint.x);
                int y1 = (int) (bounds.height() / 2f + bounds.top + endPoint.y);
                gradient = new LinearGradient(x0, y0, x1, y1, colors, positions, Shader.TileMode.CLAMP);
                // Stored under the hash so later frames in the same progress bucket reuse this
                // shader instead of allocating a new one.
                linearGradientCache.put(hash, gradient);
            }
            paint.setShader(gradient);
        } else {
            long hash = gradientHash();
            RadialGradient gradient = radialGradientCache.get(hash);
            if (gradient == null) {
                PointF startPoint = startPointAnimation.getValue();
                PointF endPoint = endPointAnimation.getValue();
                ColorStops colorStops = colorAnimation.getValue();
                int[] colors = colorStops.colors;
                float[] positions = colorStops.positions;
                int x0 = (int) (bounds.width() / 2f + bounds.left + startPoint.x);
                int y0 = (int) (bounds.height() / 2f + bounds.top + startPoint.y);
                int x1 = (int) (bounds.width() / 2f + bounds.left + endPoint.x);
                int y1 = (int) (bounds.height() / 2f + bounds.top + endPoint.y);
                // The radius is the distance from start point to end point; for a start at (0,0)
                // and end at (30,40) it is 50.
                float radius = (float) Math.hypot(x1 - x0, y1 - y0);
                // Android's RadialGradient rejects a radius of zero or less, which occurs when
                // both points land on the same pixel.
                if (radius <= 0) {
                    radius = 0.001f;
                }
                gradient = new RadialGradient(x0, y0, radius, colors, positions, Shader.TileMode.CLAMP);
                radialGradientCache.put(hash, gradient);
            }
            paint.setShader(gradient);
        }
        // The base class paints the stroke with the shader just set on paint.
        super.draw(canvas, parentMatrix, parentAlpha);
    }

    /**
     * Multiplies 17 by 31 times each nonzero rounded progress, skipping zeros so they cannot zero
     * the product; with precision 10 and progresses 0.5, 0.5, 0.1 this gives 17*155*155*31 =
     * 12661175.
     */
    public final int gradientHash() {
        final int startPointProgress = Math.round(startPointAnimation.progress * precision);
        final int endPointProgress = Math.round(endPointAnimation.progress * precision);
        final int colorProgress = Math.round(colorAnimation.progress * precision);
        int hash = 17;
        if (startPointProgress != 0) {
            hash *= 31 * startPointProgress;
        }
        if (endPointProgress != 0) {
            hash *= 31 * endPointProgress;
        }
        if (colorProgress != 0) {
            hash *= 31 * colorProgress;
        }
        return hash;
    }

    @Override
    public String getName() {
        return name;
    }
}
