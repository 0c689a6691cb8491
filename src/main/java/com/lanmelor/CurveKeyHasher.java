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

    /**
     * A hash of four values, e.g. an interpolator's control points, for use as a cache key; zero
     * values leave it unchanged.
     */
    public static int hashFor(float a, float b, float c, float d) {
        int result = 17;
        if (a != 0) {
            result = (int) (31 * result * a);
        }
        if (b != 0) {
            result = (int) (31 * result * b);
        }
        if (c != 0) {
            result = (int) (31 * result * c);
        }
        if (d != 0) {
            result = (int) (31 * result * d);
        }
        return result;
    }
}
