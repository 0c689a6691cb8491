/*
 * Starts the banner countdown for a BannerCountDownManager when run. A zero duration goes straight
 * to BannerAdManager.startCountDown(true). Otherwise, unless the owner's leftTime shows a
 * countdown in progress, any earlier timer is cancelled and a new BannerCountDownTimer ticking
 * each second is started and stored on the owner.
 */
package com.lanmelor;

public class BannerCountdownTask implements Runnable{
    /**
     * 倒计时时长，单位秒
     */
    public final long durationSeconds;

    public BannerCountdownTask(BannerCountDownManager owner, long durationSeconds) {
        
        this.owner = owner;
        this.durationSeconds = durationSeconds;
    }

    @Override
    public void run() {

        if (this.durationSeconds == 0) {
            BannerAdManager.getInstance().startCountDown(true);
            return;
        }
        // 正在倒计时中，防止重复启动
        if (this.owner.leftTime != null && this.owner.leftTime.get() != 0) {
            LogUtil.debug("bannerCountDown", "count down ing，return ");
            return;
        }

        // 上次未完成的倒计时 先取消
        if (this.owner.countDownTimer != null) {
            this.owner.countDownTimer.cancel();
        }

        LogUtil.debug("bannerCountDown", "<——count downStart ＝ " + this.durationSeconds);
        // Example: a durationSeconds of 5 gives a 5000 ms timer with 1000 ms ticks.
        this.owner.countDownTimer = new BannerCountDownTimer(this, this.durationSeconds * 1000, 1000)
                .start();
    }

    /**
     * The run method reads and writes this manager's leftTime and countDownTimer, so that state is
     * shared by every task given the same owner.
     */
    public final BannerCountDownManager owner;

}
