package com.lanmelor;

import android.view.View;

import com.baidu.searchbox.novel.common.toast.ToastCustom;

/**
 * Removes the toast's views from the window.
 */
public class ToastRemover implements Runnable {

    public final ToastCustom toast;

    public ToastRemover(ToastCustom toast) {
        this.toast = toast;
    }

    @Override
    public void run() {
        try {
            View view = toast.NgFxIaćNgFxIaટć;
            if (view != null) {
                if (view.getParent() != null) {
                    toast.wouaoząwouaozౖą.removeViewImmediate(toast.NgFxIaćNgFxIaટć);
                }

                toast.NgFxIaćNgFxIaટć = null;
            }

            View secondView = toast.m6p4xĒm6p4xాĒ;
            if (secondView != null) {
                if (secondView.getParent() != null) {
                    toast.wouaoząwouaozౖą.removeViewImmediate(toast.m6p4xĒm6p4xాĒ);
                }

                toast.m6p4xĒm6p4xాĒ = null;
            }
        } catch (Throwable th) {
            // Errors are swallowed unless the toast's boolean flag is set, in which case they are
            // rethrown.
            if (!toast.BfwkOQĀBfwkOQबĀ) {
                return;
            }

            throw th;
        }

    }

}
