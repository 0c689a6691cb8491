/*
 * Runnable that removes a batch of queued items from their group, then empties the batch and drops
 * it from the group's task list.
 */
package com.lanmelor;

import java.util.ArrayList;

import ui.ui.widget.ui.ShapeGroup;

/**
 * 移除元素的任务
 *
 */
public class RemoveTask implements Runnable {
    public final ArrayList pending;
    public final ShapeGroup owner;

    public RemoveTask(ShapeGroup owner, ArrayList pending) {
        this.owner = owner;
        this.pending = pending;
    }

    @Override
    public void run() {
        // Every element must be a ShapeItem, or the cast throws partway through the batch.
        for (Object item : pending)
            owner.removeItem((ShapeGroup.ShapeItem) item);
        pending.clear();
        owner.tasks.remove(pending);
    }
}
