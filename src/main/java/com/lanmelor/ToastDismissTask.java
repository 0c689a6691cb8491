package com.lanmelor;

import java.util.TimerTask;

/** Ends the repeater once its duration is over. */
public class ToastDismissTask extends TimerTask {
    public final ToastRepeater repeater;

    public ToastDismissTask(com.lanmelor.ToastRepeater arg0) {
        this.repeater = arg0;
    }

    @Override
    public void run() {
        repeater.cancel();
    }
}
