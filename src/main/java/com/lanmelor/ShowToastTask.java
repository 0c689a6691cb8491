/*
 * Runnable that cancels the toast it was built with, doing nothing when that toast is null.
 */
package com.lanmelor;

import android.widget.Toast;

public class ShowToastTask implements Runnable {
    public final Toast toast;

    public ShowToastTask(ToastRepeater repeater, Toast toast) {
        this.toast = toast;
    }

    @Override
    public void run() {
        if (this.toast != null) {
            this.toast.cancel();
        }
    }
}
