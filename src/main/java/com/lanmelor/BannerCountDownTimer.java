package com.lanmelor;

import android.os.CountDownTimer;

/**
 * The bottom banner's countdown (BannerCountdownTask starts it): each tick keeps the seconds left
 * on the manager; at the end none are left and the next banner is asked for.
 */
public class BannerCountDownTimer extends CountDownTimer {
    public final BannerCountdownTask task;

    public BannerCountDownTimer(BannerCountdownTask task, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.task = task;
        task.owner.leftTime.set(millisInFuture / 1000);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        task.owner.leftTime.set(Math.max(1L, millisUntilFinished / 1000));
    }

    @Override
    public void onFinish() {
        task.owner.leftTime.set(0L);
        LogUtil.debug("bannerCountDown", "count down end, next banner");
        BannerAdManager.getInstance().startCountDown(true);
    }
}
