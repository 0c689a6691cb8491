/*
 * Runnable that puts a product result into the pay dialog's batch-buy panel and rebinds the
 * panel's preview items at the parent callback's position. The parent and the result are fixed at
 * construction. run does nothing when the result is null or when no pay dialog is found for the
 * dispatcher's view.
 */
package com.lanmelor;

import com.baidu.searchbox.novel.reader.tts.widget.pay.PaySingleView;

import novel.pay.preview.BatchBuyPanel;

public class PayViewUpdater implements Runnable {
    public final ErrorHandlingCallback parent;
    public final BeanProductResult value;

    public PayViewUpdater(ErrorHandlingCallback parent, BeanProductResult value) {
        this.parent = parent;
        this.value = value;
    }

    @Override
    public void run() {
        if (value != null) {
            if (PaySingleView.getPayDialog(parent.dispatcher.view) != null) {
                BatchBuyPanel panel = PaySingleView.getPayDialog(parent.dispatcher.view);
                BeanProductResult successResult = value;
                int position = parent.position;
                panel.value = successResult;
                panel.bindPreviewItems(position);
            }
        }
    }
}
