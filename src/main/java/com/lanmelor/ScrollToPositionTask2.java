/*
 * Runnable that smoothly scrolls the controller's list view to a stored position and then shows
 * its menu, in that order.
 */
package com.lanmelor;

public class ScrollToPositionTask2 implements Runnable{
    public final ShiftPageViewController controller;
    public final int position;

    public ScrollToPositionTask2(ShiftPageViewController controller, int position) {
        this.controller = controller;
        this.position = position;
    }

    @Override
    public void run() {
        ShiftPageViewController.getListView(controller).smoothScrollToPosition(position);
        ShiftPageViewController.invokeShowMenu(controller);
    }
}
