package com.lanmelor;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A circular progress ring: the bounds hold a 48-unit box whose centre is the origin, and a
 * subclass draws its arcs on the ring of radius 19 with a 4-unit stroke.
 */
public abstract class BaseArcDrawable extends Drawable {
    private static final float BOX_SIZE = 48f;
    private static final RectF RING = new RectF(-19f, -19f, 19f, 19f);

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BaseArcDrawable() {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4f);
        paint.setStrokeCap(Paint.Cap.SQUARE);
        paint.setColor(0xFF2196F3);
    }

    /**
     * Draws the subclass's arcs with the given paint, on a canvas centred in the ring's box.
     */
    public abstract void draw(Canvas canvas, Paint paint);

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        if (bounds.isEmpty()) {
            return;
        }
        int saved = canvas.save();
        canvas.translate(bounds.left, bounds.top);
        canvas.scale(bounds.width() / BOX_SIZE, bounds.height() / BOX_SIZE);
        canvas.translate(BOX_SIZE / 2, BOX_SIZE / 2);
        draw(canvas, paint);
        canvas.restoreToCount(saved);
    }

    /**
     * An arc of the ring; angles in degrees, 0 at the top, clockwise.
     */
    public void drawRing(Canvas canvas, Paint paint, float startAngle, float sweepAngle) {
        canvas.drawArc(RING, -90f + startAngle, sweepAngle, false, paint);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidateSelf();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
