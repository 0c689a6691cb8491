/*
 * Keeps a toast on screen for a set time by showing it again and again. The start method schedules
 * a tick task on one timer, running at once and then every 3500 ms, and a dismiss task on a second
 * timer that runs once after duration ms. The cancel method hides the toast on the main thread and
 * stops both timers. Both tasks receive this object, and all UI work is posted through
 * CursorUtils.postMain.
 */
package com.lanmelor;

import android.widget.Toast;

import java.util.Timer;

public class ToastRepeater {

    public Toast toast;

    public int duration = 0;


    public Timer tickTimer;

    public Timer dismissTimer;

    public ToastRepeater(Toast toast, int duration) {
        this.toast = toast;
        this.duration = duration;
    }

    public void start() {
        try {
            tickTimer = new Timer();
            tickTimer.schedule(new ToastTickTask(this), 0, 3500);
            dismissTimer = new Timer();
            // The duration is in milliseconds, as Timer.schedule expects. With a duration of
            // 10000, ticks run at 0, 3500 and 7000 ms before the dismiss task runs.
            dismissTimer.schedule(new ToastDismissTask(this), duration);
        } catch (Exception e) {
            Logger2.logError(e.toString());
        }
    }

    public void cancel() {
        try {
            hideOnUiThread(toast);
            // A timer is still null if start never ran or failed before creating it, so each one
            // is checked before cancel.
            if (tickTimer != null) {
                tickTimer.cancel();
            }
            if (dismissTimer != null) {
                dismissTimer.cancel();
            }
        } catch (Exception e) {
            Logger2.logError(e.toString());
        }
    }

    /** ShowToastTask cancels the toast, HideToastTask shows it (their run() bodies). */
    public void hideOnUiThread(final Toast toast) {
        CursorUtils.postMain(new ShowToastTask(this, toast));
    }

    public void showOnUiThread(final Toast toast) {
        CursorUtils.postMain(new HideToastTask(this, toast));
    }
}
