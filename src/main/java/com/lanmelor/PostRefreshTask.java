package com.lanmelor;

import com.baidu.searchbox.discovery.novel.view.pay.PayPreviewManager;

/** Shows the pay preview again with its current data; posted to the main thread. */
public class PostRefreshTask implements Runnable {
    public final PayPreviewManager manager;

    public PostRefreshTask(PayPreviewManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        AdInfo4 previewData = PayPreviewManager.getPreviewData(manager);
        if (previewData != null) {
            manager.showPayPreviewView(previewData);
        }
    }
}
