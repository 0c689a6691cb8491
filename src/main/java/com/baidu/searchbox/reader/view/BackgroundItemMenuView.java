/*
 * A circular menu swatch view that adds a colored ring on top of its normal drawing only while the
 * view is selected; the ring color comes from setSelectedColor.
 */
package com.baidu.searchbox.reader.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class BackgroundItemMenuView extends View {

    public int selectedColor;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BackgroundItemMenuView(Context context) {
        super(context);
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The ring is drawn only in the selected state. setSelectedColor just stores the value, so
        // a new color appears on the next draw. The radius comes from the width alone: a 60px-wide
        // view gets radius 27, so the 6px stroke spans 24 to 30 from the center.
        if (isSelected()) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(selectedColor);
            paint.setStrokeWidth(6f);
            // ring inset by half the stroke width so it stays inside the view
            canvas.drawCircle(getWidth()/2f, getHeight()/2f, getWidth()/2f - 3f, paint);
        }
    }

    public BackgroundItemMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BackgroundItemMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }
}
