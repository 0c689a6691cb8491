package com.lanmelor;

import app.reader.scroll.ScrollTouchListView;

/**
 * A tap on the scrolling page that came before the list was measured: handled once the list has
 * been laid out, with the measured page height.
 */
public class DelayedScrollRunnable implements Runnable {
    public final ScrollTouchListView listView;
    public final float touchY;

    public DelayedScrollRunnable(ScrollTouchListView listView, float touchY) {
        this.listView = listView;
        this.touchY = touchY;
    }

    @Override
    public void run() {
        ShiftPageViewController reader = listView.reader;
        GestureTracker2 tracker = ShiftPageViewController.getLoadState(reader);
        int height = tracker != null && tracker.height != 0 ? tracker.height : listView.getHeight();
        ShiftPageViewController.handleEdgeScroll(reader, touchY, height);
    }
}
