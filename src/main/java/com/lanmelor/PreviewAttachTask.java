package com.lanmelor;

import com.baidu.searchbox.discovery.novel.view.pay.PayPreviewManager;

public class PreviewAttachTask implements Runnable {

    public final PayPreviewTimer previewHolder;

    public PreviewAttachTask(PayPreviewTimer previewHolder) {
        this.previewHolder = previewHolder;
    }

    @Override
    public void run() {
        // Does nothing unless the root view exists and is attached to a window.
        if (PayPreviewManager.getRootView(previewHolder.manager) != null && PayPreviewManager.getRootView(previewHolder.manager).isAttachedToWindow()) {
            PayPreviewManager.updatePreviewState(previewHolder.manager);
            if (PayPreviewManager.checkCountDownFinished(previewHolder.manager)) {
                // The stored timer is cancelled and cleared before the finish handling and the buy
                // panel.
                if (PayPreviewManager.getCountDownTimer(previewHolder.manager) != null) {
                    PayPreviewManager.getCountDownTimer(previewHolder.manager).cancel();
                    PayPreviewManager.setCountDownTimer(previewHolder.manager, null);
                }
                PayPreviewManager.onCountDownFinished(previewHolder.manager);
                PayPreviewManager.showBuyPanel(previewHolder.manager);
            }
        }
    }
}
