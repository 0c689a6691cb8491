package com.hz.wzsdk.common.widget.shapeview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view on a rounded, filled shape, used as a button.
 */
public class ShapeTextView extends AppCompatTextView {

    public ShapeTextView(Context context) {
        this(context, null);
    }

    public ShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null) {
            GradientDrawable shape = new GradientDrawable();
            shape.setColor(0xFFFF5722);
            shape.setCornerRadius(20 * getResources().getDisplayMetrics().density);
            setBackground(shape);
            setTextColor(0xFFFFFFFF);
        }
        setGravity(Gravity.CENTER);
    }
}
