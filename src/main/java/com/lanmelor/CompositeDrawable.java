package com.lanmelor;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

/**
 * A progress bar's layers: background, secondary progress and progress (the ids ProgressBar looks
 * up), all in the theme's accent colour; the background at 30% and the secondary at 50% opacity.
 */
public class CompositeDrawable<T, U> extends LayerDrawable {
    public CompositeDrawable(Drawable[] layers, Context context) {
        super(layers);
        setId(0, android.R.id.background);
        setId(1, android.R.id.secondaryProgress);
        setId(2, android.R.id.progress);
        int color = accentColor(context);
        for (Drawable layer : layers) {
            if (layer instanceof BaseArcDrawable) {
                ((BaseArcDrawable) layer).setColor(color);
            }
        }
        layers[0].setAlpha(0x4D);
        layers[1].setAlpha(0x80);
    }

    private static int accentColor(Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[] {android.R.attr.colorAccent});
        try {
            return a.getColor(0, 0xFF2196F3);
        } finally {
            a.recycle();
        }
    }
}
