package com.lanmelor;

import com.baidu.searchbox.discovery.novel.view.pay.PayPreviewManager;

import app.message.BuyInfo;

/**
 * Runs on the main thread when a multi-chapter purchase from the pay preview has answered: the
 * loading view goes away and the preview takes the purchase as done (BuySuccessTask).
 */
public class PayPreviewLoadTask implements Runnable {
    public final PayPreviewCallback host;
    public final BuyInfo info;

    public PayPreviewLoadTask(PayPreviewCallback host, BuyInfo info) {
        this.host = host;
        this.info = info;
    }

    @Override
    public void run() {
        if (PayPreviewManager.getLoadingView(host.manager) != null) {
            PayPreviewManager.getLoadingView(host.manager).setVisibility(android.view.View.GONE);
        }
        if (info != null) {
            new BuySuccessTask(host.manager).run();
        }
    }
}
