/*
 * Countdown with a 1000 ms interval that reports its index to an optional IndexChangeListener,
 * with the remaining whole seconds on each tick and a final notice when it finishes.
 */
package com.lanmelor;

import android.os.CountDownTimer;

/**
 * 定时器,每隔1s执行onTick()
 */
public class TickCountdownTimer extends CountDownTimer {
    public boolean finished;

    public IndexChangeListener listener;

    public int index;

    public TickCountdownTimer(long millisInFuture, int index) {
        super(millisInFuture, 1000L);
        // finished starts as true and becomes false only when a tick arrives with time still
        // remaining; onFinish sets it back to true.
        this.finished = true;
        this.index = index;
    }

    @Override
    public void onFinish() {
        this.finished = true;
        IndexChangeListener indexChangeListener = this.listener;
        if (indexChangeListener != null) {
            indexChangeListener.onIndexChanged(this.index);
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (millisUntilFinished > 0L) {
            this.finished = false;
        }
        // Integer division truncates the remaining time, so 2500 ms is reported as 2 seconds and
        // 999 ms as 0.
        int continueTime = (int) (millisUntilFinished / 1000L);
        IndexChangeListener indexChangeListener = this.listener;
        if (indexChangeListener != null) {
            indexChangeListener.onRangeChanged(this.index, continueTime);
        }
    }
    public boolean canceled;
    public Object callback;
}
