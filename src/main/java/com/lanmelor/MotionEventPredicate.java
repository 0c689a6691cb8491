/*
 * Single-method callback that takes a MotionEvent and returns a boolean.
 */
package com.lanmelor;

import android.view.MotionEvent;

public interface MotionEventPredicate {
    boolean onTouch(MotionEvent ev);
}
