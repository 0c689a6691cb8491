package com.lanmelor;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

/**
 * Shows a caller's view as a toast for the given duration.
 */
public class ViewToastRunnable implements Runnable {
    public final Context context;
    public final View view;
    public final int duration;

    public ViewToastRunnable(Context context, View view, int duration) {
        this.context = context;
        this.view = view;
        this.duration = duration;
    }

    @Override
    public void run() {
        Toast toast = new Toast(context);
        ToastHelper.rememberToast(toast);
        toast.setView(view);
        toast.setDuration(duration);
        toast.show();
    }
}
