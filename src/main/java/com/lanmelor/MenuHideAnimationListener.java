/*
 * Finishes hiding the menu view when its hide animation ends: it sets the state to OnHide, makes
 * the content view invisible and calls two menu methods. If the animation tries to repeat, it is
 * cancelled.
 */
package com.lanmelor;

import android.view.View;
import android.view.animation.Animation;

import com.baidu.searchbox.reader.litereader.view.litemenu.NABaseMenuView;

public class MenuHideAnimationListener implements Animation.AnimationListener {
    public final NABaseMenuView menuView;

    public MenuHideAnimationListener(NABaseMenuView nABaseMenuView) {
        this.menuView = nABaseMenuView;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationStart(Animation animation) {
        this.menuView.ymGUnwĆymGUnwОĆ();
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationEnd(Animation animation) {
        NABaseMenuView.setMenuState(this.menuView, NABaseMenuView.MenuState.OnHide);
        // INVISIBLE: the view stops drawing but keeps its layout space.
        NABaseMenuView.getContentView(this.menuView).setVisibility(View.INVISIBLE);
        this.menuView.NgFxIaćNgFxIaટć();
        // This method also runs at animation start, so it runs once at each end of the animation.
        this.menuView.ymGUnwĆymGUnwОĆ();
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationRepeat(Animation animation) {
        animation.cancel();
    }
}
