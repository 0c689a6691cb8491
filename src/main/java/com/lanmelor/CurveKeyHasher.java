package com.lanmelor;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Drawing helpers of the animation contents.
 */
public final class CurveKeyHasher {
    private CurveKeyHasher() {
    }

    /**
     * Starts an offscreen layer over rect drawn back with paint (its alpha and mode); pair with
     * {@link Canvas#restore()}.
     */
    public static void saveLayer(Canvas canvas, RectF rect, Paint paint) {
        canvas.saveLayer(rect, paint);
    }
}
