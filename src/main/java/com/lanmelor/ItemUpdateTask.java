/*
 * Runnable that passes the item's key view to its visibility callback, but only if the holder's
 * cache still contains the item when it runs.
 */
package com.lanmelor;

public class ItemUpdateTask implements Runnable {
    public final BaseViewHolder manager;
    public final TaskItem2 item;

    public ItemUpdateTask(BaseViewHolder baseViewHolder, TaskItem2 task) {
        this.manager = baseViewHolder;
        this.item = task;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (this.manager.cache.contains(this.item)) {
            this.item.visibility.onResult(this.item.key.getView());
        }
    }
}
