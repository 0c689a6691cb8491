package com.lanmelor;

import android.view.View;

/**
 * Posted by ListAdapter2.scheduleHide: once the delay (3 s, or the display rule's time) has passed,
 * the detail ad's video cover is hidden.
 */
public class HideRunnable implements Runnable {
    @Override
    public void run() {
        if (ListAdapter2.coverView != null) {
            ListAdapter2.coverView.setVisibility(View.GONE);
        }
    }
}
