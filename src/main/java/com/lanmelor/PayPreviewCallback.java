package com.lanmelor;

import app.message.BuyInfo;

import com.baidu.searchbox.discovery.novel.view.pay.PayPreviewManager;

public class PayPreviewCallback implements Callback6 {

    public final PayPreviewManager manager;

    public PayPreviewCallback(PayPreviewManager manager) {
        this.manager = manager;
    }

    @Override public void onResult(Object o) {
        // The result must be a BuyInfo. Anything else throws ClassCastException on the calling
        // thread, before any task is queued.
        BuyInfo info = (BuyInfo) o;
        CursorUtils.runOnWorker(new PreviewLoadTask(this, info));
    }

    @Override public void onFailure() {
        // A failed request schedules the error task on the worker.
        CursorUtils.runOnWorker(new PayPreviewErrorTask(this));
    }
}
