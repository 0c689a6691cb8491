/*
 * Postpones ad binding for one feed card: when run, it passes the owning adapter, the card and the
 * adapter's root view to ListAdapter2.bindAdFor.
 */
package com.lanmelor;

public class DeferredItemTask implements Runnable {
    public final FeedCard item;
    public final ListAdapter2 owner;

    public DeferredItemTask(ListAdapter2 owner, FeedCard item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void run() {
        ListAdapter2.bindAdFor(owner, item, ListAdapter2.getRootView(owner));
    }
}
