/*
 * Runnable that posts itself to a Handler: at once when the delay is zero or negative, otherwise
 * after that many milliseconds; interval is only stored and returned.
 */
package com.lanmelor;

import android.os.Handler;

public abstract class DelayedRunnable implements Runnable {
    public final long delay;
    public final long interval;

    public DelayedRunnable(Handler handler, long delay, long interval) {
        this.handler = handler;
        this.delay = delay;
        this.interval = interval;
    }

    public Handler handler;

    public void post() {
        // Reading through getDelay lets a subclass override the delay that post uses.
        if (getDelay() > 0) {
            handler.postDelayed(this, getDelay());
        } else {
            handler.post(this);
        }
    }


    public void postWithDelay(long delay) {
        if (delay > 0) {
            handler.postDelayed(this, delay);
        } else {
            handler.post(this);
        }
    }

    public long getDelay() {
        return delay;
    }

    public long getInterval() {
        return interval;
    }

}
