/*
 * Plays the toast exit animation on the target view. An AnimationEndRemover built with this
 * runnable is set as the animation's listener.
 */
package com.lanmelor;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.lang.ref.WeakReference;

/**
 * 线程/任务：Toast 退场动画。
 */
public final class ToastExitRunnable implements Runnable {

    public final View target;   // Toast 视图
    public final View anchor;

    public ToastExitRunnable(View toastView, View anchorView) {
        this.target = toastView;
        this.anchor = anchorView;
    }

    @Override
    public void run() {
        // The context is read once through a weak reference. When it is null, no animation is
        // loaded or started.
        WeakReference<Context> ref = new WeakReference<>(target.getContext());
        Context context = ref.get();
        if (context == null) {
            return;
        }
        Animation exitAnim = AnimationUtils.loadAnimation(context, com.example.novelaarmerge.R.anim.novel_toast_exit);
        exitAnim.setAnimationListener(new AnimationEndRemover(this));
        target.startAnimation(exitAnim);
    }
}
