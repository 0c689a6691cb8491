package com.lanmelor;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;

/**
 * The one loading indicator shown while an ad verification request runs: a plain dialog with a
 * spinner over the given activity. Both calls may come from any thread; they take effect on the
 * main thread in the order they were made.
 */
public class LoadingDialog {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static Dialog dialog;

    /** Shows the indicator over the activity, replacing one still open. */
    public static void showLoading(Activity activity) {
        mainHandler.post(() -> {
            dismiss();
            if (activity.isFinishing()) {
                return;
            }
            dialog = new Dialog(activity);
            dialog.setCancelable(false);
            dialog.setContentView(new ProgressBar(activity));
            dialog.show();
        });
    }

    public static void dismissDialog() {
        mainHandler.post(LoadingDialog::dismiss);
    }

    private static void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
