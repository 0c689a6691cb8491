package com.hz.lib.xui.widget.slideback.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Wraps the page content for pages that scroll sideways themselves: a touch that starts within the
 * side slide length of the left or right edge is taken from the content, so it reaches the edge
 * swipe handler instead.
 */
public class SlideBackInterceptLayout extends FrameLayout {
    private float sideSlideLength;

    public SlideBackInterceptLayout(Context context) {
        super(context);
    }

    public void setSideSlideLength(float sideSlideLength) {
        this.sideSlideLength = sideSlideLength;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            float x = ev.getRawX();
            if (x <= sideSlideLength || x >= getResources().getDisplayMetrics().widthPixels - sideSlideLength) {
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
