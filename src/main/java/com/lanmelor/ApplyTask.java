/*
 * Runnable that, when run, has the host bind the stored feed card into the host's own root view.
 */
package com.lanmelor;

public class ApplyTask implements Runnable {
    public final Host controller;
    public final FeedCard item;

    @Override
    public void run() {
        controller.bindView(item, controller.rootView);
    }

    public ApplyTask(Host controller, FeedCard feed) {
        this.controller = controller;
        item = feed;
    }
}
