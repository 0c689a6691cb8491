package com.lanmelor;

import android.view.MotionEvent;
import android.view.View;

/**
 * Helper class to make a view dismiss the search panel on touch.
 */
public class DismissOnTouchListener implements View.OnTouchListener {

    public final SearchPanel dismisser;

    public DismissOnTouchListener(SearchPanel dismisser) {
        this.dismisser = dismisser;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Runs on every touch event, so one gesture can call dismiss several times.
        dismisser.dismiss();
        // Returning false leaves the touch unconsumed, so the view still handles it.
        return false;
    }
}
