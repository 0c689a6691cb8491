/*
 * Delivers a loaded list to the DataLoader registered for the callback's key, resetting that
 * loader and giving it the list. A non-empty list is then kept as DataLoader.pendingList; a null
 * or empty one schedules a new load for the key.
 */
package com.lanmelor;

import java.util.List;

public class ListDispatchTask implements Runnable {
    public final ListResultCallback task;
    public final List list;

    public ListDispatchTask(ListResultCallback callback, List list) {
        this.task = callback;
        this.list = list;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (DataLoader.getLoader(this.task.key) != null) {
            DataLoader.getLoader(this.task.key).reset();
            DataLoader.getLoader(this.task.key).setData(this.list);
        }
        if (this.list != null && this.list.size() > 0) {
            DataLoader.pendingList = this.list;
            return;
        }
        DataLoader.scheduleLoad(this.task.key);
    }
}
