package com.lanmelor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;

/**
 * Puts a toast view over the activity's content view with its enter animation, replacing the
 * toast shown before, and remembers it for ToastUtils3.dismissToast.
 */
public class ToastShowRunnable implements Runnable {
    public final View contentView;
    public final Context context;
    public final View toastView;
    public final FrameLayout.LayoutParams layoutParams;
    public final Animation animation;

    public ToastShowRunnable(View contentView, Context context, View toastView,
                             FrameLayout.LayoutParams layoutParams, Animation animation) {
        this.contentView = contentView;
        this.context = context;
        this.toastView = toastView;
        this.layoutParams = layoutParams;
        this.animation = animation;
    }

    @Override
    public void run() {
        ViewGroup parent = (ViewGroup) contentView;
        WeakReference<View> previous = ToastUtils3.toastViewRef;
        if (previous != null) {
            View old = previous.get();
            if (old != null && old.getParent() instanceof ViewGroup) {
                ((ViewGroup) old.getParent()).removeView(old);
            }
        }
        parent.addView(toastView, layoutParams);
        toastView.startAnimation(animation);
        ToastUtils3.toastViewRef = new WeakReference<>(toastView);
    }
}
