/*
 * When run, asks the refresher that BatchBuyPanel.getRefresher returns for the held panel to
 * refresh, and does nothing while it returns null.
 */
package com.lanmelor;

import novel.pay.preview.BatchBuyPanel;

public class CancelTaskRunnable implements Runnable {
    public final BatchBuyPanel task;

    public CancelTaskRunnable(BatchBuyPanel task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (BatchBuyPanel.getRefresher(task) != null) {
            BatchBuyPanel.getRefresher(task).refresh();
        }
    }
}
