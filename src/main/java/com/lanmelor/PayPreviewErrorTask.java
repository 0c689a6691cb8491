/*
 * Runnable that shows a toast saying the network failed and to try again later, using the context
 * taken from the host's manager.
 */
package com.lanmelor;

import app.novel.sdk.ui.widget.toast.ToastHelper;
import com.baidu.searchbox.discovery.novel.view.pay.PayPreviewManager;

public class PayPreviewErrorTask implements Runnable {
    public final PayPreviewCallback host;

    public PayPreviewErrorTask(PayPreviewCallback host) {
        this.host = host;
    }

    @Override
    public void run() {
        ToastHelper.makeText(PayPreviewManager.getContext(host.manager),
                "网络异常，请稍后再试").show();
    }
}
