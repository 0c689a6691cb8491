package com.hz.wzsdk.common.widget;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view whose text is painted with a left-to-right colour gradient.
 */
public class ColourTextView extends AppCompatTextView {
    private int mStartColor = 0xFFFF7A00;
    private int mEndColor = 0xFFFF2D2D;

    public ColourTextView(Context context) {
        this(context, null);
    }

    public ColourTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setText(String text) {
        super.setText(text);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0) {
            getPaint().setShader(new LinearGradient(0, 0, w, 0, mStartColor, mEndColor, Shader.TileMode.CLAMP));
        }
    }
}
