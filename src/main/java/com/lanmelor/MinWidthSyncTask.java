/*
 * Sets one view's minimum width to another view's current width, both fetched from the given
 * BatchBuyPanel when run.
 */
package com.lanmelor;

import novel.pay.preview.BatchBuyPanel;

public class MinWidthSyncTask implements Runnable {
    public final BatchBuyPanel owner;

    public MinWidthSyncTask(BatchBuyPanel batchBuyPanel) {
        this.owner = batchBuyPanel;
    }

    @Override
    public void run() {
        BatchBuyPanel.getMinWidthView(owner).setMinimumWidth(BatchBuyPanel.getReferenceView(owner)
                .getWidth());
    }
}
