/*
 * Runnable that detaches a ToastCustom's main and secondary views from its window manager and
 * clears both fields, so a second run finds nothing to do.
 */
package com.lanmelor;

import android.view.View;

import com.baidu.searchbox.novel.common.toast.ToastCustom;

public class ToastViewRemover implements Runnable {

    public final ToastCustom toast;

    public ToastViewRemover(ToastCustom toast) {
        this.toast = toast;
    }

    @Override
    public void run() {
        View view = toast.toastView;
        if (view != null) {
            // Only attached views are removed; the field is cleared either way.
            if (view.getParent() != null) {
                toast.windowManager.removeView(toast.toastView);
            }

            toast.toastView = null;
        }

        View secondary = toast.secondaryView;
        if (secondary != null) {
            if (secondary.getParent() != null) {
                toast.windowManager.removeView(toast.secondaryView);
            }

            toast.secondaryView = null;
        }
    }
}
