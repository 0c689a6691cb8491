package com.lanmelor;

import app.message.BuyInfo;

import com.baidu.searchbox.discovery.novel.view.pay.PayPreviewManager;

public class PayPreviewCallback implements Callback6 {

    public final PayPreviewManager manager;

    public PayPreviewCallback(PayPreviewManager manager) {
        this.manager = manager;
    }

    @Override public void onSuccess(Object o) {
        // The result must be a BuyInfo. Anything else throws ClassCastException on the calling
        // thread, before any task is posted.
        BuyInfo info = (BuyInfo) o;
        CursorUtils.postMain(new PayPreviewLoadTask(this, info));
    }

    @Override public void onFailure() {
        // A failed request shows the error toast on the main thread.
        CursorUtils.postMain(new PayPreviewErrorTask(this));
    }
}
