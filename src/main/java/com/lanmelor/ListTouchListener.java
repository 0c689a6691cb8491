package com.lanmelor;

import android.view.MotionEvent;
import android.view.View;

/**
 * Keeps the tracker's touching flag: set while a finger is down on the list.
 */
public class ListTouchListener implements View.OnTouchListener {
    public final ListViewScrollTracker tracker;

    public ListTouchListener(ListViewScrollTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            tracker.touching = true;
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            tracker.touching = false;
        }
        return false;
    }
}
