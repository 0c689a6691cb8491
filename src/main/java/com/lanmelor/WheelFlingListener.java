/*
 * Gesture listener that forwards only the vertical fling velocity to the wheel and returns true,
 * so the fling counts as handled.
 */
package com.lanmelor;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.hz.lib.xui.widget.picker.wheelview.WheelView;

public final class WheelFlingListener extends GestureDetector.SimpleOnGestureListener {
    public final WheelView wheelView;

    public WheelFlingListener(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        wheelView.fling(velocityY);
        return true;
    }
}
