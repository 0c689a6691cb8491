/*
 * Draws a layer made of one bitmap, fetched by an id on every draw and bounds query. The bitmap's
 * pixel size is multiplied by FloatParserFactory's default scale. It is painted through a reused
 * Paint that takes its alpha from the parent and its color filter from an optional animation. That
 * animation is installed or cleared through PMOieYĊPMOieY̗Ċ when the property is COLOR_FILTER.
 */
package com.lanmelor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.model.layer.Layer;

public class BitmapLayer extends com.airbnb.lottie.model.layer.a {
    public final Paint paint = new LayerPaint(3);
    /**
     * Both rects are reused on every draw instead of being allocated while drawing.
     */
    public final Rect srcRect = new Rect();
    public final Rect dstRect = new Rect();

    @Nullable
    public BaseKeyframeAnimation4<ColorFilter, ColorFilter> colorFilterAnimation;

    public BitmapLayer(AnimationComposition lottieDrawable, Layer layerModel) {
        super(lottieDrawable, layerModel);
    }

    @Nullable
    public final Bitmap loadBitmap() {
        String id = tiapRėtiapRೞė.M2gtođM2gtoঢđ();
        return DolxnĖDolxnෆĖ.fetchBitmap(id);
    }

    @Override public void PJkMGğPJkMGݛğ(@NonNull Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        final Bitmap bitmap = loadBitmap();
        // Nothing is drawn for a missing or recycled bitmap, since drawing a recycled bitmap
        // throws on Android.
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }

        final float density = FloatParserFactory.getDefaultScale();
        paint.setAlpha(parentAlpha);
        if (colorFilterAnimation != null) {
            paint.setColorFilter(colorFilterAnimation.getCurrentValue());
        }

        // save and restore bracket the concat so the parent matrix does not affect later drawing
        // on the same canvas.
        canvas.save();
        canvas.concat(parentMatrix);
        srcRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // The source is the whole bitmap and the destination is its size times the scale,
        // truncated; for example, 100x50 at scale 2.5 gives 250x125.
        dstRect.set(0, 0, (int) (bitmap.getWidth() * density), (int) (bitmap.getHeight() * density));
        canvas.drawBitmap(bitmap, srcRect, dstRect, paint);
        canvas.restore();
    }

    @Override public <T> void PMOieYĊPMOieY̗Ċ(T property, @Nullable ValueHolder<T> callback) {
        super.PMOieYĊPMOieY̗Ċ(property, callback);
        // A null callback removes the color filter animation; any other callback is wrapped so
        // getCurrentValue reads from it.
        if (property == AnimationProperties.COLOR_FILTER) {
            if (callback == null) {
                colorFilterAnimation = null;
            } else {
                colorFilterAnimation = new ValueHolderAnimation<>(callback);
            }
        }
    }

    @Override public void fjJQ4lĄfjJQ4lৌĄ(RectF outBounds, Matrix parentMatrix, boolean applyParentMatrix) {
        super.fjJQ4lĄfjJQ4lৌĄ(outBounds, parentMatrix, applyParentMatrix);

        final Bitmap bitmap = loadBitmap();
        if (bitmap != null) {
            // Bounds use the same scaled size as drawing and are then mapped through
            // tZBK9ĕtZBK9ฤĕ; a missing bitmap leaves what the super call set.
            outBounds.set(0, 0, bitmap.getWidth() * FloatParserFactory.getDefaultScale(), bitmap.getHeight() * FloatParserFactory.getDefaultScale());
            tZBK9ĕtZBK9ฤĕ.mapRect(outBounds);
        }
    }
}
