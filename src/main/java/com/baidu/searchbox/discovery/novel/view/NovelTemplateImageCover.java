package com.baidu.searchbox.discovery.novel.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.baidu.searchbox.noveladapter.fresco.NovelContainerImageView;

/**
 * A book cover image with a thin outline in the stroke colour.
 */
public class NovelTemplateImageCover extends NovelContainerImageView {
    public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NovelTemplateImageCover(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(Math.max(1f, context.getResources().getDisplayMetrics().density / 2f));
        strokePaint.setColor(Color.TRANSPARENT);
        setWillNotDraw(false);
    }

    public void setStrokeColor(int color) {
        strokePaint.setColor(color);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        float half = strokePaint.getStrokeWidth() / 2f;
        canvas.drawRect(half, half, getWidth() - half, getHeight() - half, strokePaint);
    }
}
