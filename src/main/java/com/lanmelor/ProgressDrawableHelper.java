/*
 * Restyles a ProgressBar's drawables read from attributes. applyAttributes passes each drawable to
 * roundAndTile, which recurses through wrappers and layer lists and turns bitmaps into rounded,
 * horizontally tiled shapes. Animated indeterminate drawables are rebuilt frame by frame.
 */
package com.lanmelor;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ProgressBar;

public class ProgressDrawableHelper {
    public final ProgressBar progressBar;
    public Bitmap cachedBitmap;

    /**
     * Returns a replacement drawable. When clip is true, the result is wrapped in a left-anchored
     * horizontal ClipDrawable whose level controls how much is shown.
     */
    public final Drawable roundAndTile(Drawable drawable, boolean clip) {
        if (drawable instanceof WrappedDrawable) {
            WrappedDrawable wrapper = (WrappedDrawable) drawable;
            Drawable inner = wrapper.drawable;
            if (inner != null) {
                // The wrapper is updated in place, and the same wrapper is returned at the end.
                wrapper.setDrawable(roundAndTile(inner, clip));
            }
        } else if (drawable instanceof LayerDrawable) {
            LayerDrawable layered = (LayerDrawable) drawable;
            int layers = layered.getNumberOfLayers();
            Drawable[] layered2 = new Drawable[layers];

            for (int i = 0; i < layers; ++i) {
                int layerId = layered.getId(i);
                // Only the progress and secondary-progress layers are clipped; any other layer is
                // drawn whole.
                layered2[i] = roundAndTile(layered.getDrawable(i),
                        layerId == android.R.id.progress || layerId == android.R.id.secondaryProgress);
            }

            LayerDrawable wrapped = new LayerDrawable(layered2);

            // A new LayerDrawable does not carry the old layer ids, and ProgressBar finds its
            // layers by these ids, so they are copied back.
            for (int i = 0; i < layers; ++i) {
                wrapped.setId(i, layered.getId(i));
            }

            return wrapped;
        } else if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bmp = (BitmapDrawable) drawable;
            Bitmap b = bmp.getBitmap();
            // Only the first bitmap seen is kept; later bitmaps do not replace it.
            if (cachedBitmap == null) {
                cachedBitmap = b;
            }

            float[] radii = {5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f};
            RoundRectShape shape = new RoundRectShape(radii, null, null);
            ShapeDrawable d = new ShapeDrawable(shape);
            // REPEAT tiles the bitmap across the width and CLAMP extends its edge pixels
            // vertically. The original paint's color filter is carried over.
            BitmapShader shader = new BitmapShader(b, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
            d.getPaint().setShader(shader);
            d.getPaint().setColorFilter(bmp.getPaint().getColorFilter());
            return clip ? new ClipDrawable(d, Gravity.LEFT, ClipDrawable.HORIZONTAL) : d;
        }

        return drawable;
    }

    public void applyAttributes(AttributeSet attrs, int defStyle) {
        StyledAttributes ta = StyledAttributes.obtain(progressBar.getContext(), attrs, ATTRS, defStyle, 0);
        // Slot 0 of ATTRS becomes the indeterminate drawable and slot 1 the progress drawable.
        Drawable drawable = ta.getDrawable(0);
        if (drawable != null) {
            if (drawable instanceof AnimationDrawable) {
                // Rebuild the animation with every frame rounded and tiled
                AnimationDrawable animation = (AnimationDrawable) drawable;
                int frames = animation.getNumberOfFrames();
                AnimationDrawable tiled = new AnimationDrawable();
                tiled.setOneShot(animation.isOneShot());
                for (int i = 0; i < frames; i++) {
                    Drawable frame = roundAndTile(animation.getFrame(i), true);
                    // 10000 is the maximum drawable level, so each clipped frame and the whole
                    // animation draw in full.
                    frame.setLevel(10000);
                    tiled.addFrame(frame, animation.getDuration(i));
                }
                tiled.setLevel(10000);
                drawable = tiled;
            }
            progressBar.setIndeterminateDrawable(drawable);
        }

        drawable = ta.getDrawable(1);
        if (drawable != null) {
            progressBar.setProgressDrawable(roundAndTile(drawable, false));
        }

        ta.typedArray.recycle();
    }

    public ProgressDrawableHelper(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    public static final int[] ATTRS = new int[]{16843067, 16843068};

}
