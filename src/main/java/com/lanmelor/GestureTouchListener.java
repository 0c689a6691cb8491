package com.lanmelor;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class GestureTouchListener implements View.OnTouchListener {
    public final GestureDetector detector;
    public final ExpressFeedAdImpl adImpl;

    public GestureTouchListener(ExpressFeedAdImpl ExpressFeedAdImpl, GestureDetector gestureDetector) {
        adImpl = ExpressFeedAdImpl;
        detector = gestureDetector;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        detector.onTouchEvent(event);
        // Returning false leaves the event unconsumed, so the view's own click and scroll handling
        // still runs after the detector sees it.
        return false;
    }
}
