/*
 * Animation listener bound to a LiteReaderActivity that keeps the view returned by
 * LiteReaderActivity.nBtVǝnBtVஔǝ invisible while the animation runs and after it ends.
 */
package com.lanmelor;

import android.view.View;
import android.view.animation.Animation;

import com.baidu.searchbox.reader.litereader.view.LiteReaderActivity;

public class HideAnimationListener implements Animation.AnimationListener {

    public final LiteReaderActivity activity;

    public HideAnimationListener(LiteReaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Hidden at the start as well as at the end, so the view is already invisible while the
        // animation plays.
        LiteReaderActivity.nBtVǝnBtVஔǝ(activity).setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        LiteReaderActivity.nBtVǝnBtVஔǝ(activity).setVisibility(View.INVISIBLE);
        // Detaches the finished animation from the view once it has been hidden.
        LiteReaderActivity.nBtVǝnBtVஔǝ(activity).clearAnimation();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }


}
