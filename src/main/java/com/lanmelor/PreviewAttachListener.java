package com.lanmelor;

import android.os.CountDownTimer;
import android.view.View;

import com.baidu.searchbox.discovery.novel.view.pay.PayPreviewManager;

/**
 * Runs the pay preview's countdown only while its root view is attached: detaching cancels and
 * drops the timer (and stores the book's auto-buy choice), attaching again starts a new one.
 */
public final class PreviewAttachListener implements View.OnAttachStateChangeListener {

    public final PayPreviewManager manager;

    public PreviewAttachListener(PayPreviewManager manager) {
        this.manager = manager;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        if (PayPreviewManager.getCountDownTimer(manager) == null) {
            manager.startCountDown();
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        // leaving the preview keeps the book's auto-buy choice
        PayPreviewManager.saveAutoBuyState(manager);
        CountDownTimer timer = PayPreviewManager.getCountDownTimer(manager);
        if (timer != null) {
            timer.cancel();
            PayPreviewManager.setCountDownTimer(manager, null);
        }
    }
}
