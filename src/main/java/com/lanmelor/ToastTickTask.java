package com.lanmelor;

import java.util.TimerTask;

/** Shows the repeater's toast again on each tick, so it stays up past a toast's own time. */
public class ToastTickTask extends TimerTask {
    public final ToastRepeater repeater;

    public ToastTickTask(com.lanmelor.ToastRepeater arg0) {
        this.repeater = arg0;
    }

    @Override
    public void run() {
        repeater.showOnUiThread(repeater.toast);
    }
}
