package com.lanmelor;

import android.view.ViewParent;

/**
 * Stops the parent of the handler's view from intercepting touch events.
 */
public class DisallowInterceptRunnable implements Runnable {

    public final TouchPressHandler holder;

    public DisallowInterceptRunnable(TouchPressHandler holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        ViewParent parent = holder.sourceView.getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }
}
