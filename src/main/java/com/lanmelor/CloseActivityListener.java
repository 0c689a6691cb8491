/*
 * Closes the voice player activity once an animation it listens to ends or is cancelled; the start
 * callback does nothing beyond the base class.
 */
package com.lanmelor;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.baidu.searchbox.novel.view.activity.NovelVoicePlayerActivity;

public class CloseActivityListener extends AnimatorListenerAdapter {
    public final NovelVoicePlayerActivity activity;

    public CloseActivityListener(NovelVoicePlayerActivity activity) {
        this.activity = activity;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animation) {
        // Animator.cancel() also calls onAnimationEnd after this callback, so close() can run
        // twice for one cancelled animation.
        super.onAnimationCancel(animation);
        this.activity.close();
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        this.activity.close();
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
    }
}
