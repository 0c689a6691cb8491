/*
 * Drives a BMenuView through its show animation by setting its state and visibility through
 * BMenuView's static accessors. When the animation starts, the menu is marked as animating and its
 * content made visible. When it ends, the menu is marked shown, the animating flag is cleared and
 * any registered menu listener is told.
 */
package com.lanmelor;

import android.view.View;
import android.view.animation.Animation;

import com.baidu.searchbox.reader.view.BMenuView;

public class BMenuViewAnimationListener implements Animation.AnimationListener {

    public final BMenuView menuView;

    public BMenuViewAnimationListener(BMenuView menuView) {
        this.menuView = menuView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        BMenuView.setMenuState(menuView, BMenuView.MenuState.Animation);
        // The content must be visible when the animation starts, or the animation would play on a
        // hidden view.
        BMenuView.getContentView(menuView).setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        BMenuView.setMenuState(menuView, BMenuView.MenuState.Show);
        // Clearing the finished animation from the content view keeps it from being reapplied.
        BMenuView.getContentView(menuView).clearAnimation();
        BMenuView.setAnimating(menuView, false);

        // The listener is cast to MenuListener, so any listener set on the menu must implement it.
        if(BMenuView.getMenuListener(menuView) != null) {
            ((MenuListener) BMenuView.getMenuListener(menuView)).onMenuShown();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
