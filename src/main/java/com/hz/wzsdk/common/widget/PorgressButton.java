package com.hz.wzsdk.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A button that fills with its progress (e.g. a download) and shows a text over it: the progress
 * text while running, the description otherwise.
 */
public class PorgressButton extends AppCompatTextView {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mProgress;
    private int mMaxProgress = 100;
    private String mDescText = "";

    public PorgressButton(Context context) {
        this(context, null);
    }

    public PorgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        mPaint.setColor(0x55FF5722);
    }

    public void setMaxProgress(int maxProgress) {
        mMaxProgress = Math.max(1, maxProgress);
        invalidate();
    }

    public void setProgress(int progress) {
        mProgress = Math.max(0, Math.min(progress, mMaxProgress));
        invalidate();
    }

    public void setProgressText(String text) {
        setText(text);
    }

    public void setDescText(String text) {
        mDescText = text == null ? "" : text;
        setText(mDescText);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mProgress > 0) {
            canvas.drawRect(0, 0, getWidth() * (float) mProgress / mMaxProgress, getHeight(), mPaint);
        }
        super.onDraw(canvas);
    }
}
