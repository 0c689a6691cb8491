package com.lanmelor;

public class DeferredItemTask implements Runnable {
    public final FeedCard item;
    public final NovelAdDetailController owner;

    public DeferredItemTask(NovelAdDetailController owner, FeedCard item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void run() {
        // The root view is read from the owner when the task runs, not when it is created.
        NovelAdDetailController.bindAdFor(owner, item, NovelAdDetailController.getRootView(owner));
    }
}
