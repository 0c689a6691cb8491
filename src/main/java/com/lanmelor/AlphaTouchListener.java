/*
 * Touch listener that dims a view while a finger is down and restores it when the gesture ends or
 * is cancelled, without consuming the event.
 */
package com.lanmelor;

import android.view.MotionEvent;
import android.view.View;

public class AlphaTouchListener implements View.OnTouchListener {

    /**
     * When non-null, alpha changes go to this view instead of the touched one, so one view's
     * touches can dim another.
     */
    public View pressedView;

    public AlphaTouchListener() {
    }

    public AlphaTouchListener(View pressedView) {
        this.pressedView = pressedView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        // Dims on press; any action other than a move restores full opacity
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (pressedView != null) {
                    // Night mode dims less (alpha 0.5 rather than 0.2).
                    pressedView.setAlpha(ThemeUtils2.isNightMode() ? 0.5f : 0.2f);
                } else {
                    v.setAlpha(ThemeUtils2.isNightMode() ? 0.5f : 0.2f);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            default:
                if (pressedView != null) {
                    pressedView.setAlpha(1f);
                } else {
                    v.setAlpha(1f);
                }
                break;
        }

        // Returning false leaves the event unconsumed, so the view's own click and press handling
        // still runs.
        return false;
    }
}
