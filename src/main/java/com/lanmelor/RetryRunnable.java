package com.lanmelor;

import com.baidu.searchbox.novel.reader.tts.widget.pay.PayMultiView;

import novel.pay.preview.BatchBuyPanel;

/**
 * Hands the bean products a {@link RetryCallback} received to the batch-buy panel of its pay view,
 * on the main thread.
 */
public class RetryRunnable implements Runnable {
    public final RetryCallback callback;
    public final BeanProductResult result;

    public RetryRunnable(RetryCallback callback, BeanProductResult result) {
        this.callback = callback;
        this.result = result;
    }

    /** Does nothing when there is no result or the pay view has no batch-buy panel. */
    @Override
    public void run() {
        if (result != null && PayMultiView.getBatchBuyPanel(callback.holder.owner) != null) {
            BatchBuyPanel panel = PayMultiView.getBatchBuyPanel(callback.holder.owner);
            // The result is set before binding, so the preview items read the new data.
            panel.value = result;
            panel.bindPreviewItems(callback.requestId);
        }
    }
}
