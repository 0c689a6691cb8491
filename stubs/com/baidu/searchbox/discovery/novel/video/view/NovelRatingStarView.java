package com.baidu.searchbox.discovery.novel.video.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the SDK's five-star rating view: draws five stars in a row, the first rate of them
 * (fractions included) in the coloured star drawable and the rest in the grey one.
 */
public class NovelRatingStarView extends View {
    public static final int STAR_COUNT = 5;
    public Drawable starColorDrawable;
    public Drawable starGrayDrawable;
    public float rate;

    public NovelRatingStarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStarColorDrawable(Drawable drawable) {
        this.starColorDrawable = drawable;
        invalidate();
    }

    public void setStarGrayDrawable(Drawable drawable) {
        this.starGrayDrawable = drawable;
        invalidate();
    }

    public void setRate(float rate) {
        this.rate = Math.max(0f, Math.min(STAR_COUNT, rate));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = getHeight();
        for (int i = 0; i < STAR_COUNT; i++) {
            Rect bounds = new Rect(i * size, 0, (i + 1) * size, size);
            if (starGrayDrawable != null) {
                starGrayDrawable.setBounds(bounds);
                starGrayDrawable.draw(canvas);
            }
            float fill = Math.min(1f, rate - i);
            if (fill > 0 && starColorDrawable != null) {
                canvas.save();
                canvas.clipRect(bounds.left, 0, bounds.left + (int) (size * fill), size);
                starColorDrawable.setBounds(bounds);
                starColorDrawable.draw(canvas);
                canvas.restore();
            }
        }
    }
}
