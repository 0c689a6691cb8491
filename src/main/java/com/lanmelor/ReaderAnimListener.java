/*
 * Animation listener bound to a LiteReaderActivity. When the animation starts it makes the view
 * from the activity's static accessor visible, when it ends it clears that view's animation, and
 * repeats are ignored.
 */
package com.lanmelor;

import android.view.View;
import android.view.animation.Animation;

import com.baidu.searchbox.reader.litereader.view.LiteReaderActivity;

public class ReaderAnimListener implements Animation.AnimationListener {
       public final LiteReaderActivity activity;
       

        public ReaderAnimListener(LiteReaderActivity l) {
            this.activity = l;
        }

        @Override
        public void onAnimationStart(Animation animation) {
            LiteReaderActivity.nBtVǝnBtVஔǝ(activity).setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            LiteReaderActivity.nBtVǝnBtVஔǝ(activity).clearAnimation();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }
