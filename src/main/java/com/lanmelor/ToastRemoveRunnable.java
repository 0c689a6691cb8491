package com.lanmelor;

import android.view.View;
import android.view.ViewGroup;

/**
 * Takes the toast view ToastUtils3 put over the content view off the screen again and forgets
 * it. The anchor is the view the toast was shown against.
 */
public class ToastRemoveRunnable implements Runnable {
    public final View view;
    public final View anchor;

    public ToastRemoveRunnable(View view, View anchor) {
        this.view = view;
        this.anchor = anchor;
    }

    @Override
    public void run() {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        ToastUtils3.toastViewRef = null;
    }
}
