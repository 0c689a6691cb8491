package com.lanmelor;

/**
 * Scrolls the shift view's list by offset pixels (already signed for the direction) over
 * duration ms.
 */
public class SmoothScrollRunnable implements Runnable {
    public final ShiftPageViewController controller;
    public final int offset;
    public final int duration;
    public final boolean forward;

    public SmoothScrollRunnable(ShiftPageViewController controller, int offset, int duration, boolean forward) {
        this.controller = controller;
        this.offset = offset;
        this.duration = duration;
        this.forward = forward;
    }

    @Override
    public void run() {
        if (controller.listView != null) {
            controller.listView.smoothScrollBy(offset, duration);
        }
    }
}
