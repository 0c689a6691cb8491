/*
 * Runnable that, when run, sets the panel's balance image minimum width to the balance label's
 * current width.
 */
package com.lanmelor;

import novel.pay.preview.BatchBuyPanel;

public class MinWidthUpdater2 implements Runnable {
    public final BatchBuyPanel owner;

    public MinWidthUpdater2(BatchBuyPanel panel) {
        this.owner = panel;
    }

    @Override
    public void run() {
        BatchBuyPanel.getBalanceImage(this.owner).setMinimumWidth(BatchBuyPanel.getBalanceLabel(this.owner).getWidth());
    }
}
