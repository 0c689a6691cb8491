package com.lanmelor;

/**
 * Runs a page turn the shift view could not do before its list was measured: takes the list's
 * height once it has one and turns the page then.
 */
public class PageTurnTask implements Runnable {
    public final ShiftPageViewController controller;
    public final int headerAndFooterHeight;
    public final boolean forward;

    public PageTurnTask(ShiftPageViewController controller, int headerAndFooterHeight, boolean forward) {
        this.controller = controller;
        this.headerAndFooterHeight = headerAndFooterHeight;
        this.forward = forward;
    }

    @Override
    public void run() {
        if (controller.listView == null || controller.loadState == null) {
            return;
        }
        int height = controller.listView.getHeight();
        if (height > 0) {
            controller.loadState.height = height;
            controller.showHeaderFooter(forward);
        }
    }
}
