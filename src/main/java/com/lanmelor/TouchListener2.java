/*
 * Callback interface in which every method has an empty default, so implementers override only the
 * events they need: touch down and up on a TextView, plus tap, release, scroll, touch, error and
 * close events.
 */
package com.lanmelor;

import android.view.MotionEvent;
import android.widget.TextView;

public interface TouchListener2 {
    default void onTextTouchDown(TextView textView, MotionEvent event) {
    }
    default void onTextTouchUp(TextView textView, MotionEvent event) {
    }

    /* Tap, release, scroll, touch and error events of an ad view. */

    default void onTap() {
    }

    default void onRelease() {
    }

    default void onScroll(float percentage, float orientation) {
    }

    default void onTouchEvent(AdInfo3 ad) {
    }

    default void onError(AdError2 error) {
    }

    default void onClose() {
    }
}
