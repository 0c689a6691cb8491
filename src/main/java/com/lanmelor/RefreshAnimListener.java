/*
 * Animation listener that counts each repeat on the refreshing view and ends its loop animation
 * once the count exceeds the view's minimum number of rotation rounds. The start and end callbacks
 * only forward to the superclass.
 */
package com.lanmelor;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.baidu.searchbox.novel.common.ui.bdview.pullrefresh.RefreshingAnimView;

public class RefreshAnimListener extends AnimatorListenerAdapter {
    public final RefreshingAnimView view;

    public RefreshAnimListener(RefreshingAnimView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        super.onAnimationRepeat(animator);
        RefreshingAnimView.incrementRoundCount(this.view);
        int currentRounds = RefreshingAnimView.getRoundCount(this.view);
        int maxRounds = RefreshingAnimView.getAtLeastRotateRounds(this.view);
        
        // The test is strict, so with a minimum of 2 the loop ends only on the repeat that brings
        // the count to 3.
        if (currentRounds > maxRounds) {
            RefreshingAnimView.onLoopAnimationEnd(this.view);
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
    }
}
