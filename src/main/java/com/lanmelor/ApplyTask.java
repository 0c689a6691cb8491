package com.lanmelor;

/**
 * Binds the card when run. rootView is read at that moment, not at construction.
 */
public class ApplyTask implements Runnable {
    public final NovelAdVideoController controller;
    public final FeedCard item;

    @Override
    public void run() {
        controller.bindItem(item, controller.rootView);
    }

    public ApplyTask(NovelAdVideoController controller, FeedCard feed) {
        this.controller = controller;
        item = feed;
    }
}
