/*
 * Callback taking two motion events and two float values and returning a boolean.
 */
package com.lanmelor;

import android.view.MotionEvent;

public interface FlingListener {
    boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2);
}
