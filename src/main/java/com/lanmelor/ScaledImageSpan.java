/*
 * Image span that can be sized relative to the text's character width and, with ALIGN_CUSTOM,
 * drawn centered on the font's full height. getSize picks the width from the drawable's bounds or
 * the parent span, then overrides it with the scale factor if one is set.
 */
package com.lanmelor;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

public class ScaledImageSpan extends ImageSpan {
    /**
     *  子元素定位方式 居中
     *
     */
    public static final int ALIGN_CUSTOM = -100;
    /**
     * Negative means no scaling; getSize applies the factor only when it is above zero.
     */
    public float scaleFactor = -1f;
    public int cachedWidth;

    /**
     * When true, the width comes from the drawable's right bound instead of the parent span's
     * measurement.
     */
    public boolean useDrawableBounds = false;

    public ScaledImageSpan(Drawable drawable, int verticalAlignment) {
        super(drawable, verticalAlignment);
    }

    public void setUseDrawableBounds(boolean use) {
        useDrawableBounds = use;
    }

    /**
     *
     *  @param scaleFactor 大于0有效. 子元素宽度/当前一个中文字符宽度
     */
    public ScaledImageSpan(Drawable drawable, int verticalAlignment, float scaleFactor) {
        this(drawable, verticalAlignment);
        // A stored zero is ignored later by getSize, which scales only for values above zero, so
        // it behaves like leaving the default.
        if (scaleFactor >= 0) { //include 0
            this.scaleFactor = scaleFactor;
        }
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        // Any other alignment is drawn by ImageSpan itself.
        if (mVerticalAlignment == ALIGN_CUSTOM) {
            final Drawable drawable = getDrawable();
            canvas.save();
            final Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            final int drawableH = drawable.getBounds().bottom - drawable.getBounds().top;
            final int fontH = fm.bottom - fm.top;
            // With baseline y=100, fm.top=-30, fm.bottom=10 and a 20px drawable, fontH=40 and
            // transY=100-30+10=80, so the image spans 80..100, centered on the font box 70..110.
            final int transY = y + fm.top + (fontH - drawableH) / 2;
            canvas.translate(x, transY);
            drawable.draw(canvas);
            canvas.restore();
        } else {
            super.draw(canvas, text, start, end, x, top, y, bottom, paint);
        }
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (useDrawableBounds) {
            final Drawable drawable = getDrawable();
            cachedWidth = drawable.getBounds().right;
        } else {
            cachedWidth = super.getSize(paint, text, start, end, fm);
        }

        if (scaleFactor > 0) {
            // Measures the single CJK character shown here in the current paint, so the width
            // follows the text size; with a width of 40 and a factor of 1.5 the span is 60 wide,
            // truncated to int.
            final float charWidth = paint.measureText("\u5b50");
            cachedWidth = (int) (charWidth * scaleFactor);
        }

        return cachedWidth;
    }
}
