package com.lanmelor;

import com.baidu.searchbox.discovery.novel.view.pay.PayPreviewManager;

import novel.pay.preview.BatchBuyPanel;

/** Written from its callers: on the UI thread, ends the loading and binds the buy panel for the requested count. */
public class BeanProductResultTask implements Runnable {
    public final PayPreviewCallback3 callback;
    public final BeanProductResult result;

    public BeanProductResultTask(PayPreviewCallback3 callback, BeanProductResult result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        PayPreviewManager manager = callback.manager;
        if (PayPreviewManager.getLoadingView(manager) != null) {
            PayPreviewManager.getLoadingView(manager).setVisibility(android.view.View.GONE);
        }
        BatchBuyPanel panel = PayPreviewManager.getPayDialog(manager);
        if (result != null && panel != null) {
            panel.value = result;
            panel.bindPreviewItems(callback.requestCode);
        }
    }
}
