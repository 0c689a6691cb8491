/*
 * Calls loadAd on its ShiftPageViewController, so an ad reload can be posted or delayed.
 */
package com.lanmelor;

public class RefreshTask implements Runnable {
    public final ShiftPageViewController controller;

    public RefreshTask(ShiftPageViewController controller) {
        super();
        this.controller = controller;
    }

    @Override
    public void run() {
        this.controller.loadAd();
    }
}
