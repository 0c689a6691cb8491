package com.lanmelor;

import android.view.MotionEvent;
import android.view.View;

/**
 * A listener for touch events on a ugeno view, or on a plain view together with its ViewItem2
 * entry. An implementer overrides the form it receives.
 *
 */
public interface TouchListener {

    /**
     * Handles a touch event
     *
     * @param view         The touched view
     * @param motionEvent  Touch event
     */
    default void onTouch(com.bytedance.adsdk.ugeno.ox.ox view, MotionEvent motionEvent) {
    }

    /**
     * Receives the touched view together with its ViewItem2 entry; true when the touch is
     * consumed.
     */
    default boolean onTouch(View view, ViewItem2 viewItem) {
        return false;
    }
}
