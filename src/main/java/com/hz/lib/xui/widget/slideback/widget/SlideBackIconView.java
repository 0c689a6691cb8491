package com.hz.lib.xui.widget.slideback.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

/**
 * The bulge with a back arrow shown at the screen edge while the user swipes back: it grows with
 * the slide length (up to the max slide length) and shows the arrow once it is three quarters out.
 */
public class SlideBackIconView extends View {
    private final Path bgPath = new Path();
    private final Path arrowPath = new Path();
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arrowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private float backViewHeight;
    private float arrowSize;
    private float maxSlideLength;
    private float slideLength;

    public SlideBackIconView(Context context) {
        super(context);
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setColor(0xCC000000);
        arrowPaint.setStyle(Paint.Style.STROKE);
        arrowPaint.setColor(Color.WHITE);
        arrowPaint.setStrokeWidth(6f);
        arrowPaint.setStrokeJoin(Paint.Join.ROUND);
        arrowPaint.setStrokeCap(Paint.Cap.ROUND);
        setAlpha(0f);
    }

    public float getBackViewHeight() {
        return backViewHeight;
    }

    public void setBackViewHeight(float backViewHeight) {
        this.backViewHeight = backViewHeight;
        requestLayout();
    }

    public void setArrowSize(float arrowSize) {
        this.arrowSize = arrowSize;
    }

    public void setMaxSlideLength(float maxSlideLength) {
        this.maxSlideLength = maxSlideLength;
        requestLayout();
    }

    /** Sets how far the bulge is pulled out (0 hides it), as the swipe goes on. */
    public void setSlideLength(float slideLength) {
        this.slideLength = Math.min(slideLength, maxSlideLength);
        setAlpha(maxSlideLength <= 0f ? 0f : Math.max(0f, this.slideLength / maxSlideLength - 0.2f));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension((int) maxSlideLength, (int) backViewHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = backViewHeight;
        float len = slideLength;
        bgPath.reset();
        bgPath.moveTo(0, 0);
        bgPath.cubicTo(0, h * 2 / 9, len, h / 3, len, h / 2);
        bgPath.cubicTo(len, h * 2 / 3, 0, h * 7 / 9, 0, h);
        canvas.drawPath(bgPath, bgPaint);

        float zoom = maxSlideLength <= 0f ? 0f : len / maxSlideLength;
        if (zoom >= 0.75f) {
            float tip = (zoom - 0.75f) * 2 * arrowSize;
            arrowPath.reset();
            arrowPath.moveTo(len / 2 + tip, h / 2 - zoom * arrowSize);
            arrowPath.lineTo(len / 2 - tip, h / 2);
            arrowPath.lineTo(len / 2 + tip, h / 2 + zoom * arrowSize);
            canvas.drawPath(arrowPath, arrowPaint);
        }
    }
}
