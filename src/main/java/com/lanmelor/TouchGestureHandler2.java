/*
 * Contract for a component that consumes MotionEvents, reports whether gestures are possible and
 * enabled, and accepts a GestureListener.
 */
package com.lanmelor;

import android.view.MotionEvent;

public interface TouchGestureHandler2 {
    public abstract boolean canHandleGesture();

    public abstract boolean isGestureEnabled();

    public abstract void setOnGestureListener(GestureListener gestureListener);

    public abstract boolean onTouchEvent(MotionEvent motionEvent);
}
