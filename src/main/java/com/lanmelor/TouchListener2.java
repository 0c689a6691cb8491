package com.lanmelor;

import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Callbacks for touch down and touch up on a TextView.
 */
public interface TouchListener2 {
    void onTextTouchDown(TextView textView, MotionEvent event);
    void onTextTouchUp(TextView textView, MotionEvent event);
}
