/*
 * Sets the shadow image's minimum width to the page text's current width, which is zero until that
 * view has been laid out.
 */
package com.lanmelor;

import novel.pay.preview.BatchBuyPanel;

public class MinimumWidthRunnable implements Runnable {
    public final BatchBuyPanel target;

    public MinimumWidthRunnable(BatchBuyPanel panel) {
        target = panel;
    }

    @Override
    public void run() {
        BatchBuyPanel.getShadowImage(target).setMinimumWidth(BatchBuyPanel.getPageText(target).getWidth());
    }
}
