/*
 * Countdown timer that posts a PreviewAttachTask on every tick and a PayPreviewTask at finish. It
 * posts both through NovelShelfUtils.postOnMain, and both tasks are built with this timer, whose
 * public manager field they can read.
 */
package com.lanmelor;

import android.os.CountDownTimer;

import com.baidu.searchbox.discovery.novel.view.pay.PayPreviewManager;

public class PayPreviewTimer extends CountDownTimer {
    public final PayPreviewManager manager;

    public PayPreviewTimer(PayPreviewManager payPreviewManager, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.manager = payPreviewManager;
    }

    @Override
    public void onFinish() {
        NovelShelfUtils.postOnMain(new PayPreviewTask(this));
    }

    @Override
    public void onTick(long millisUntilFinished) {
        NovelShelfUtils.postOnMain(new PreviewAttachTask(this));
    }
}
