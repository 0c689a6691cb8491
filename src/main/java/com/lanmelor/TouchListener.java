package com.lanmelor;

import android.view.MotionEvent;

/**
 * A listener for touch events on a ugeno view.
 *
 */
public interface TouchListener {

    /**
     * Handles a touch event
     *
     * @param view         The touched view
     * @param motionEvent  Touch event
     */
    void onTouch(com.bytedance.adsdk.ugeno.ox.ox view, MotionEvent motionEvent);
}
