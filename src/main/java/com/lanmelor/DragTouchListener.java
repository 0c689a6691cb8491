package com.lanmelor;

import android.app.Activity;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

/**
 * Widens the listen screen's seek bar: a touch on the wrapper within the given margins above and
 * below the bar is handed to the bar, at the bar's height.
 */
public class DragTouchListener implements View.OnTouchListener {
    public final Activity activity;
    public final View seekBar;
    public final int topPx;
    public final int bottomPx;

    public DragTouchListener(Activity activity, View seekBar, int topPx, int bottomPx) {
        this.activity = activity;
        this.seekBar = seekBar;
        this.topPx = topPx;
        this.bottomPx = bottomPx;
    }

    @Override
    public boolean onTouch(View wrapper, MotionEvent event) {
        if (seekBar == null) {
            return false;
        }
        Rect rect = new Rect();
        seekBar.getHitRect(rect);
        if (event.getY() < rect.top - topPx || event.getY() > rect.bottom + bottomPx) {
            return false;
        }
        float x = event.getX() - rect.left;
        float y = rect.height() / 2f;
        MotionEvent barEvent = MotionEvent.obtain(event.getDownTime(), event.getEventTime(),
                event.getAction(), x, y, event.getMetaState());
        boolean handled = seekBar.onTouchEvent(barEvent);
        barEvent.recycle();
        return handled;
    }
}
