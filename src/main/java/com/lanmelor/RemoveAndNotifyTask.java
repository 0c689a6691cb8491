/*
 * Deferred removal: when run, it drops the item from the shared pending list and notifies the
 * owner, doing nothing if the item is already gone.
 */
package com.lanmelor;

import java.util.List;

public class RemoveAndNotifyTask implements Runnable {
    public final List pendingItems;
    public final CacheKey item;
    public final GroupViewHolder owner;

    public RemoveAndNotifyTask(GroupViewHolder owner, List pendingItems, CacheKey item) {
        this.owner = owner;
        this.pendingItems = pendingItems;
        this.item = item;
    }

    @Override
    public void run() {
        if (pendingItems.contains(this.item)) {
            this.pendingItems.remove(this.item);
            this.owner.onItemRemoved(item);
        }
    }
}
