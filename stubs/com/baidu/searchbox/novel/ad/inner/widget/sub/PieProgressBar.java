package com.baidu.searchbox.novel.ad.inner.widget.sub;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the ad SDK's pie progress view (outside code no registry serves): a disc filled
 * clockwise from the top by the download progress (0-100), over a background colour.
 */
public class PieProgressBar extends View {
    public int progress;
    public int backgroundColor;
    public int pieColor;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF bounds = new RectF();

    public PieProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(int progress, int backgroundColor, int pieColor) {
        this.progress = Math.max(0, Math.min(100, progress));
        this.backgroundColor = backgroundColor;
        this.pieColor = pieColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        bounds.set(0, 0, getWidth(), getHeight());
        paint.setColor(backgroundColor);
        canvas.drawOval(bounds, paint);
        paint.setColor(pieColor);
        canvas.drawArc(bounds, -90f, 360f * progress / 100f, true, paint);
    }
}
