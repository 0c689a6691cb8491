/*
 * Fills an animated layer with one solid colour, drawn as a single quad. draw maps the corners of
 * the width×height rectangle through the given matrix into a closed path and fills it. The alpha
 * combines the colour's own alpha, the transform's opacity and the caller's alpha. computeBounds
 * reports the same rectangle under the parent and transform matrices. addValueCallback forwards
 * each property to the transform and swaps in a colour filter for COLOR_FILTER.
 */
package com.lanmelor;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public class SolidColorLayer extends BaseDrawable {
    public final RectF bounds = new RectF();
    public final Paint paint = new Paint();
    public final float[] points = new float[8];
    public final Path path = new Path();
    public BaseKeyframeAnimation3<ColorFilter, ColorFilter> colorFilter;
    public final LayerInfo layerInfo;
    public SolidColorLayer(AnimationContext animationContext, LayerInfo solidLayer) {
        super(animationContext, solidLayer);
        this.layerInfo = solidLayer;
        paint.setAlpha(0);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(solidLayer.color);
    }

    @Override
    public void draw(Canvas canvas, Matrix matrix, int alpha) {
        int color = Color.alpha(this.layerInfo.color);
        // A fully transparent colour draws nothing, and the opacity is never read.
        if (color == 0) {
            return;
        }

        // Opacity is on a 0–100 scale. Example: colour alpha 255, opacity 50 and alpha 255 give 1
        // × 0.5 × 1 × 255 = 127.5, truncated to 127.
        int contentAlpha = (int) ((color / 255f * this.transform.opacity.getValue() / 100f) * (alpha / 255f) * 255);
        paint.setAlpha(contentAlpha);
        if (colorFilter != null) {
            paint.setColorFilter(colorFilter.getValue());
        }
        if (contentAlpha > 0) {
            points[0] = 0;
            points[1] = 0;
            points[2] = layerInfo.width;
            points[3] = 0;
            points[4] = layerInfo.width;
            points[5] = layerInfo.height;
            points[6] = 0;
            points[7] = layerInfo.height;
            // mapPoints transforms the four corners in place, so the filled path follows rotation
            // or skew rather than staying an axis-aligned rectangle.
            matrix.mapPoints(points);
            path.reset();
            path.moveTo(points[0], points[1]);
            path.lineTo(points[2], points[3]);
            path.lineTo(points[4], points[5]);
            path.lineTo(points[6], points[7]);
            path.lineTo(points[0], points[1]);
            path.close();
            canvas.drawPath(path, paint);
        }
    }

    @Override
    public void computeBounds(RectF outBounds, Matrix parentMatrix) {
        boundsMatrix.set(parentMatrix);
        // preConcat applies the layer's own transform before the parent matrix, so the reported
        // bounds are in the parent's space.
        boundsMatrix.preConcat(transform.getMatrix());
        bounds.set(0, 0, layerInfo.width, layerInfo.height);
        boundsMatrix.mapRect(bounds);
        outBounds.set(bounds);
    }

    @Override
    public <T> void addValueCallback(T property, AnimatableValue3<T> callback) {
        transform.applyValueCallback(property, callback);
        if (property == AnimationConstants.COLOR_FILTER) {
            colorFilter = callback == null ? null : new CallbackKeyframeAnimation(callback);
        }
    }
}
