/*
 * Interface combining MotionEventPredicate and EmptyMarker2 that redeclares the boolean
 * onTouch(MotionEvent) method.
 */
package com.lanmelor;

import android.view.MotionEvent;

public interface TouchInterceptor extends MotionEventPredicate, EmptyMarker2 {
    @Override
    boolean onTouch(MotionEvent paramMotionEvent);
}
