package com.lanmelor;

/** Written from its callers. */

public class TouchBlocker implements android.view.View.OnTouchListener {
    @Override
    public boolean onTouch(android.view.View arg0, android.view.MotionEvent arg1) {
        return false;
    }
}
