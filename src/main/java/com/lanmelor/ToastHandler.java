package com.lanmelor;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * The loading toast's main-thread handler: message 1 (sent 5 s after an auto-dismissing show)
 * hides the toast.
 */
public class ToastHandler extends Handler {
    public final LoadingToast toast;

    public ToastHandler(LoadingToast toast) {
        super(Looper.getMainLooper());
        this.toast = toast;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            toast.hide();
        }
    }
}
