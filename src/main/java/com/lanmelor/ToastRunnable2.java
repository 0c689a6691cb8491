/*
 * Runnable that shows the given layout as a centred custom toast with the highlight animation
 * style. The toast is passed to ToastHelper.rememberToast before it is shown.
 */
package com.lanmelor;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.example.novelaarmerge.R;

/**
 * Toast提示显示任务
 * 用于显示以给定布局为视图的居中Toast
 */
public final class ToastRunnable2 implements Runnable {
    public final Context context;
    public final LinearLayout layout;

    public ToastRunnable2(Context context, LinearLayout layout) {
        this.context = context;
        this.layout = layout;
    }

    @Override
    public void run() {
        // Built with the Toast constructor instead of makeText so that the supplied layout becomes
        // the view; setView has to be called before show.
        Toast toast = new Toast(this.context);
        ToastHelper.rememberToast(toast);
        toast.setView(this.layout);
        toast.setGravity(Gravity.CENTER, 0, 0);
        ToastStyler.applyAnimation(toast, R.style.highlight_toast_animation);
        toast.show();
    }
}
