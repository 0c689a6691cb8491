package com.lanmelor;

import android.animation.AnimatorSet;

/** Written from its caller: starts the slide-in animation BaseBottomMenu.animateIn prepared. */
public final class AnimateInStarter implements Runnable {
    public final BaseBottomMenu menu;

    public AnimateInStarter(BaseBottomMenu menu) {
        this.menu = menu;
    }

    @Override
    public void run() {
        AnimatorSet animatorSet = BaseBottomMenu.getAnimatorSet(menu);
        if (animatorSet != null) {
            animatorSet.start();
        }
    }
}
