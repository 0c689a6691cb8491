/*
 * Runnable that passes 0 to the overlay controller's tail-ad state handler; its constructor
 * argument is ignored.
 */
package com.lanmelor;

public class RefreshTask2 implements Runnable {
    public RefreshTask2(ChapterInfo adInfo) {}

    @Override
    public void run() {
        OverlayController.getInstance().handleTailAdState(0);
    }

}
