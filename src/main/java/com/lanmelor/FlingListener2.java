/*
 * Callback for a fling between two motion events, given X and Y velocities; it returns a boolean
 * result.
 */
package com.lanmelor;

import android.view.MotionEvent;

public interface FlingListener2 {
    boolean onFling(MotionEvent e1, MotionEvent e2, float veloX, float veloY);
}
