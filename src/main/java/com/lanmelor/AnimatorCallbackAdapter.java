/*
 * Forwards animator start and end events to a DownloadBtnCallback; cancel and repeat events are
 * ignored.
 */
package com.lanmelor;

import android.animation.Animator;

/**
 * Animator回调适配器
 */
public final class AnimatorCallbackAdapter implements Animator.AnimatorListener {
    /**
     * May be null; each forwarding method checks it first, so a null callback simply drops the
     * events.
     */
    public final DownloadBtnCallback callback;

    public AnimatorCallbackAdapter(DownloadBtnCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (callback != null) callback.onAnimStart();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (callback != null) callback.onAnimEnd();
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
