/*
 * Animation listener for a main menu view. At start it shows the menu view if there is one; at end
 * it hands control to the view's end handler. Repeats are ignored.
 */
package com.lanmelor;

import android.view.animation.Animation;

import com.baidu.searchbox.reader.view.MainMenuView;

public class MainMenuAnimationListener implements Animation.AnimationListener {
    public final MainMenuView view;

    public MainMenuAnimationListener(MainMenuView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animation arg0) {
        MainMenuView.handleAnimationEnd(this.view);
    }

    @Override
    public void onAnimationRepeat(Animation arg0) {
    }

    @Override
    public void onAnimationStart(Animation arg0) {
        if (MainMenuView.getMenuView(this.view) != null) {
            // Visibility value 0 is View.VISIBLE, so the menu is shown before the animation plays.
            MainMenuView.getMenuView(this.view).setVisibility(0);
        }
    }
}
