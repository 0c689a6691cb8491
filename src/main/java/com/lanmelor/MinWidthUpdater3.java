/*
 * Runnable that sets the batch-buy panel's VIP image minimum width to the container's width as
 * measured when it runs; a container not yet laid out reports 0.
 */
package com.lanmelor;

import novel.pay.preview.BatchBuyPanel;

public class MinWidthUpdater3 implements Runnable {
    public final BatchBuyPanel host;

    public MinWidthUpdater3(BatchBuyPanel batchBuyPanel) {
        this.host = batchBuyPanel;
    }

    @Override // java.lang.Runnable
    public void run() {
        BatchBuyPanel.getVipImage(this.host).setMinimumWidth(BatchBuyPanel.getContainer(this.host).getWidth());
    }
}
