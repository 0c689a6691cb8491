/*
 * Sets the banner image's minimum width to the bean panel's current width, which is 0 until the
 * panel has been laid out.
 */
package com.lanmelor;

import novel.pay.preview.BatchBuyPanel;

public class WidthSyncTask implements Runnable {
    public final BatchBuyPanel panel;

    public WidthSyncTask(BatchBuyPanel batchBuyPanel) {
        panel = batchBuyPanel;
    }

    @Override
    public void run() {
        BatchBuyPanel.getBannerImage(panel).setMinimumWidth(BatchBuyPanel.getBeanPanel(panel).getWidth());
    }
}
