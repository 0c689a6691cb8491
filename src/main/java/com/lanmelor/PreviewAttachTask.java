/*
 * Runnable tick for the pay-preview countdown. While the manager's inflated view is attached to a
 * window, it refreshes the countdown text. Once the countdown has finished, it cancels and clears
 * the timer, hides the buy-more views and posts a refresh.
 */
package com.lanmelor;

import com.baidu.searchbox.discovery.novel.view.pay.PayPreviewManager;

public class PreviewAttachTask implements Runnable {

    public final PayPreviewTimer previewHolder;

    public PreviewAttachTask(PayPreviewTimer previewHolder) {
        this.previewHolder = previewHolder;
    }

    @Override
    public void run() {
        // A null view or one not attached to a window makes this tick do nothing.
        if (PayPreviewManager.inflatedViewOf(previewHolder.manager) != null && PayPreviewManager.inflatedViewOf(previewHolder.manager).isAttachedToWindow()) {
            PayPreviewManager.refreshCountDownText(previewHolder.manager);
            if (PayPreviewManager.checkCountDownFinished(previewHolder.manager)) {
                if (PayPreviewManager.getCountDownTimer(previewHolder.manager) != null) {
                    PayPreviewManager.getCountDownTimer(previewHolder.manager).cancel();
                    PayPreviewManager.setCountDownTimer(previewHolder.manager, null);
                }
                PayPreviewManager.hideBuyMoreViews(previewHolder.manager);
                PayPreviewManager.postRefresh(previewHolder.manager);
            }
        }
    }
}
