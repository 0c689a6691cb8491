/*
 * Lays out a row of home tabs in equal-width slots, gives the tabs beside the middle one balanced
 * paddings, and draws a one-pixel divider along the top. Dimensions and the divider paint are
 * loaded once by init. onMeasure derives each child's width and padding from those values. Attach
 * and detach pair a StatisticsTracker registration for this view.
 */
package com.baidu.searchbox.novel.common.ui.bdview.tabs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TabWidget;

import com.example.novelaarmerge.R;
import com.lanmelor.ColorResolver;
import com.lanmelor.StatisticsTracker;
import com.lanmelor.TabWidgetTheme;

public class HomeTabWidget extends TabWidget {

    public Paint dividerPaint;

    /**
     * Starts as the resource dimension, but each onMeasure pass overwrites it with the edge space
     * left after the equal slots, so later passes start from that value.
     */
    public int sidePadding;

    public int iconWidth;

    /**
     * Used only to balance the paddings of the tabs at index 1 and count-2.
     */
    public int voiceIconWidth;

    public HomeTabWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HomeTabWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public final void init() {
        sidePadding = getContext().getResources().
                getDimensionPixelOffset(R.dimen.novel_home_tab_widget_side_padding);
        iconWidth = getContext().getResources().
                getDimensionPixelSize(R.dimen.novel_home_tab_widget_icon_width);
        voiceIconWidth = getContext().getResources().
                getDimensionPixelSize(R.dimen.novel_home_tab_widget_voice_icon_width);

        // ViewGroup subclasses skip onDraw by default, and without this the divider would never
        // appear.
        setWillNotDraw(false);
        dividerPaint = new Paint();
        dividerPaint.setAntiAlias(true);
        dividerPaint.setColor(ColorResolver.getColorById(R.color.novel_color_e6e6e6));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The registration lasts only while attached, and onDetachedFromWindow removes it under
        // the same key.
        StatisticsTracker.registerObserver(this,
                new TabWidgetTheme(this));
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        StatisticsTracker.unregisterObserver(this);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // Paints a one-pixel line across the full top edge.
        canvas.drawRect(0, 0, getMeasuredWidth(), 1, dividerPaint);
        canvas.restore();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int totalWidth = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        // With no children, the spec sizes are used as they are and the slot math with a zero
        // count is skipped.
        if (count == 0) {
            setMeasuredDimension(
                    MeasureSpec.getSize(widthMeasureSpec),
                    MeasureSpec.getSize(heightMeasureSpec));
            return;
        }
        // Example: width 1080, sidePadding 30 and five tabs give averageGap round(1020/5)=204 and
        // sidePadding (1080-1020)/2=30; rounding can shift the recomputed padding by a few pixels.
        int averageGap = Math.round((totalWidth - 2 * sidePadding) / (count * 1.0f));
        sidePadding = (totalWidth - averageGap * count) / 2  ;

        // balance the padding of the tabs beside the middle voice tab
        int iconGap = averageGap - iconWidth;
        int hl = iconGap / 2;
        int hr = (averageGap -  voiceIconWidth)/2 ;
        int hl1;
        int hr1;
        // hl1+hr1 equals iconGap within integer rounding, so tabs 1 and count-2 still fill one
        // slot. Example: iconWidth 60, voiceIconWidth 120 and averageGap 204 give iconGap 144, hl
        // 72, hr 42, hl1 87 and hr1 57, for a width of 60+57+87=204.
        hl1 = (iconGap + hl - hr) / 2;
        hr1 = (iconGap - hl + hr) / 2;

        // measure each tab item with its padding
        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            int leftPadding = 0;
            int rightPadding = 0;
            int mWithMeasureSpec = MeasureSpec.EXACTLY;
            // Branch order matters: with one child only this case runs, with two children the
            // second is treated as the last, and index 1 wins when it equals count-2.
            if (i == 0) {
                leftPadding = sidePadding;
                mWithMeasureSpec = MeasureSpec.makeMeasureSpec(averageGap + leftPadding + 0,
                        MeasureSpec.EXACTLY);
            } else if (i == count - 1) {
                rightPadding = sidePadding;
                mWithMeasureSpec = MeasureSpec.makeMeasureSpec(averageGap + 0 + rightPadding,
                        MeasureSpec.EXACTLY);
            } else if (i == 1) {
                mWithMeasureSpec =
                        MeasureSpec.makeMeasureSpec(iconWidth + hr1 + hl1, MeasureSpec.EXACTLY);
                leftPadding = hr1;
                rightPadding = hl1;
            } else if (i == count - 2) {
                mWithMeasureSpec =
                        MeasureSpec.makeMeasureSpec(iconWidth + hl1 + hr1, MeasureSpec.EXACTLY);
                leftPadding = hl1;
                rightPadding = hr1;
            } else {
                mWithMeasureSpec = MeasureSpec.makeMeasureSpec(averageGap, MeasureSpec.EXACTLY);
            }
            // Padding is set on every pass, so sides a branch leaves unset return to zero.
            childView.setPadding(leftPadding, 0, rightPadding, 0);
            // The height spec passes through unchanged, and only the width is forced exact.
            childView.measure(mWithMeasureSpec, heightMeasureSpec);
        }

        setMeasuredDimension(
                MeasureSpec.getSize(widthMeasureSpec),
                MeasureSpec.getSize(heightMeasureSpec));
    }
}
