/*
 * Animation listener that moves a menu view through its show states. At start it sets OnAnimation
 * and makes the content view visible; at the end it sets OnShow.
 */
package com.lanmelor;

import android.view.View;
import android.view.animation.Animation;

import com.baidu.searchbox.reader.litereader.view.litemenu.NABaseMenuView;

public class MenuAnimationListener implements Animation.AnimationListener {
    public final NABaseMenuView view;

    public MenuAnimationListener(NABaseMenuView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The state is set before onShowAnimationEnd runs, so any state check made there already
        // sees OnShow.
        NABaseMenuView.setMenuState(this.view, NABaseMenuView.MenuState.OnShow);
        NABaseMenuView.onShowAnimationEnd(this.view);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // Cancelling on the first repeat stops the animation after a single pass.
        animation.cancel();
    }

    @Override
    public void onAnimationStart(Animation animation) {
        NABaseMenuView.setMenuState(this.view, NABaseMenuView.MenuState.OnAnimation);
        if (NABaseMenuView.getContentView(this.view) != null) {
            NABaseMenuView.getContentView(this.view).setVisibility(View.VISIBLE);
        }
    }
}
