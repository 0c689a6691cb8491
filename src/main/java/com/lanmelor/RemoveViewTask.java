package com.lanmelor;

import android.view.ViewGroup;

import core.base.util.thread.ActivityTracker;

public class RemoveViewTask implements Runnable {
    public final AnimationEndRemover owner;

    public RemoveViewTask(AnimationEndRemover owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.owner.view.getParent() != null) {
            ((ViewGroup) owner.owner.view.getParent()).removeView(owner.owner.view);
            owner.owner.view.removeCallbacks(ToastUtils3.HIDE_RUNNABLE);
            Runnable runnable = ToastUtils3.HIDE_RUNNABLE;
            ActivityTracker.getMainHandler().removeCallbacks(runnable);
            ToastUtils3.toastViewRef = null;
            ToastUtils3.HIDE_RUNNABLE = null;
        }
    }
}
