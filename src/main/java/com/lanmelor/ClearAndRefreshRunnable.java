package com.lanmelor;

/** Written from its callers: on the UI thread, refreshes the menu manager's source panel with the loaded sources. */
public class ClearAndRefreshRunnable implements Runnable {
    public final ReaderRefreshTask3 task;

    public ClearAndRefreshRunnable(com.lanmelor.ReaderRefreshTask3 task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (task.manager.changeSourceMenu != null) {
            task.manager.changeSourceMenu.refresh();
        }
    }
}
