/*
 * Makes one view of a BatchBuyPanel at least as wide as the panel's reference view, reading that
 * width only when the runnable runs.
 */
package com.lanmelor;

import novel.pay.preview.BatchBuyPanel;

public class MinWidthRunnable implements Runnable {
  public final BatchBuyPanel holder;

  public MinWidthRunnable(BatchBuyPanel holder) {
    this.holder = holder;
  }

  @Override
  public void run() {
    BatchBuyPanel.getMinWidthView(this.holder).setMinimumWidth(BatchBuyPanel.getReferenceView(this.holder).getWidth());
  }
}
