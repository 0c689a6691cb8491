/*
 * Animation listener for NADefaultMenuView that does work only when the animation ends.
 */
package com.lanmelor;

import android.view.animation.Animation;

import com.baidu.searchbox.reader.litereader.view.litemenu.NADefaultMenuView;

public class MenuAnimationListener3 implements Animation.AnimationListener {

    public final NADefaultMenuView menuView;

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationStart(Animation animation) {
    }

    public MenuAnimationListener3(NADefaultMenuView nADefaultMenuView) {
        this.menuView = nADefaultMenuView;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationEnd(Animation animation) {
        // The menu's content view is added back as the container's first child, behind later
        // children. addView throws if that view still has a parent.
        NADefaultMenuView.getContainer(this.menuView).addView(NADefaultMenuView.getContentView(this.menuView), 0);
    }
}
