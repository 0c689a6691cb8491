package com.lanmelor;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;

/**
 * Draws its characters on a rounded background (the countdown digits of the voice trial): the
 * text in textColor and textSizeSp, on a bgColor box with corner radius radiusPx, framed in
 * frameColor.
 */
public class RoundBgSpan extends ReplacementSpan {
    public final int frameColor;
    public final int radiusPx;
    public final float textSizePx;
    public final int bgColor;
    public final int textColor;

    public RoundBgSpan(int frameColor, int radiusPx, int textSizeSp, int bgColor, int textColor) {
        this.frameColor = frameColor;
        this.radiusPx = radiusPx;
        this.textSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp,
                Resources.getSystem().getDisplayMetrics());
        this.bgColor = bgColor;
        this.textColor = textColor;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Paint textPaint = new Paint(paint);
        textPaint.setTextSize(textSizePx);
        return (int) (textPaint.measureText(text, start, end) + 2 * radiusPx);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, Paint paint) {
        Paint textPaint = new Paint(paint);
        textPaint.setTextSize(textSizePx);
        float width = textPaint.measureText(text, start, end) + 2 * radiusPx;
        RectF box = new RectF(x, top, x + width, bottom);
        Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        boxPaint.setColor(bgColor);
        canvas.drawRoundRect(box, radiusPx, radiusPx, boxPaint);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setColor(frameColor);
        canvas.drawRoundRect(box, radiusPx, radiusPx, boxPaint);
        textPaint.setColor(textColor);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float baseline = (top + bottom - metrics.ascent - metrics.descent) / 2f;
        canvas.drawText(text, start, end, x + radiusPx, baseline, textPaint);
    }
}
