/*
 * Lottie layer that fills the layer's width by height rectangle with its background color.
 * drawLayer folds the color's own alpha, the transform opacity and the parent alpha into one paint
 * alpha. It then maps the four corners through the parent matrix and fills the resulting path.
 * getBounds reports the same rectangle mapped through boundsMatrix. addValueCallback lets a
 * color-filter callback set the paint's filter on the next draw.
 */
package com.lanmelor;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public class SolidColorLayer2 extends BaseLayer {
    /**
     * Reused by getBounds to avoid allocating per call.
     */
    public final RectF rect = new RectF();
    public final Paint paint = new XfermodePaint();

    /**
     * Four corners as x,y pairs in clockwise order, reused on each draw.
     */
    public final float[] points = new float[8];
    public final Path path = new Path();

    public final DrawLayer layer;

    public BaseKeyframeAnimation2<ColorFilter, ColorFilter> colorFilterAnimation;

    public SolidColorLayer2(LottieDrawable lottieDrawable, DrawLayer layerModel) {
        super(lottieDrawable, layerModel);
        this.layer = layerModel;
        // The real alpha is computed per frame in drawLayer.
        paint.setAlpha(0);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(layerModel.backgroundColor);
    }

    @Override
    public void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // A fully transparent background draws nothing, whatever the opacity or filter.
        int alpha = Color.alpha(layer.backgroundColor);
        if (alpha == 0) {
            return;
        }

        // With no opacity animation the layer counts as 100 percent opaque.
        int opacity = transform.opacity == null ? 100 : transform.opacity.getValue();
        // Scales the color alpha by opacity and parent alpha. Example: alpha 255, opacity 50 and
        // parent 255 give 127.5, truncated to 127. Alpha 128, opacity 100 and parent 128 give
        // about 64.25, so 64.
        int color = (int) (alpha / 255f * opacity / 100f * (parentAlpha / 255f) * 255f);
        paint.setAlpha(color);
        if (colorFilterAnimation != null) {
            paint.setColorFilter(colorFilterAnimation.getValue());
        }

        // Truncation can give 0, in which case the path is not drawn.
        if (color > 0) {
            points[0] = 0;
            points[1] = 0;
            points[2] = layer.width;
            points[3] = 0;
            points[4] = layer.width;
            points[5] = layer.height;
            points[6] = 0;
            points[7] = layer.height;
            // The corners are mapped rather than using drawRect, because a rotated or skewed
            // parent matrix turns the rectangle into a general quadrilateral.
            parentMatrix.mapPoints(points);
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
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        // The parent call runs first so boundsMatrix is set up; its output is then overwritten
        // with this layer's own rectangle.
        super.getBounds(outBounds, parentMatrix, applyParents);
        rect.set(0, 0, layer.width, layer.height);
        boundsMatrix.mapRect(rect);
        outBounds.set(rect);
    }

    @Override
    public <T> void addValueCallback(T property, LottieValueCallback<T> callback) {
        // Transform properties such as opacity are handed to the transform first; the color filter
        // is checked by reference afterward.
        transform.applyValueCallback(property, callback);
        if (property == PropertyKeys.COLOR_FILTER) {
            // A null callback clears the filter animation, but the filter already on the paint
            // stays until another one is set.
            if (callback == null) {
                colorFilterAnimation = null;
            } else {
                // A static animation returns the callback's value, so the filter follows the
                // callback rather than keyframes.
                colorFilterAnimation = new StaticValueAnimation<>(
                        (LottieValueCallback<ColorFilter>) callback, null);
            }
        }
    }
}
