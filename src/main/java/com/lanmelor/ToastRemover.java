/*
 * Detaches a toast's main and secondary views from its window manager and clears both references,
 * so a second run finds nothing to remove.
 */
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
            View view = toast.toastView;
            if (view != null) {
                // Only views still attached are removed; the reference is dropped either way.
                if (view.getParent() != null) {
                    toast.windowManager.removeViewImmediate(toast.toastView);
                }

                toast.toastView = null;
            }

            View secondView = toast.secondaryView;
            if (secondView != null) {
                if (secondView.getParent() != null) {
                    toast.windowManager.removeViewImmediate(toast.secondaryView);
                }

                toast.secondaryView = null;
            }
        } catch (Throwable th) {
            // Errors are swallowed unless the toast's rethrowRemoveErrors is set, in which case they
            // are rethrown.
            if (!toast.rethrowRemoveErrors) {
                return;
            }

            // Rethrowing a Throwable here compiles because the try block throws no checked
            // exceptions.
            throw th;
        }

    }

}
