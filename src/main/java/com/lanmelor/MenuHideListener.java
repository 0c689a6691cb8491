/*
 * Animator listener that finishes hiding a BaseBottomMenu once its hide animation ends. It
 * dismisses the menu immediately and then hides the popup layout. Both steps are skipped when the
 * menu's context is an Activity that is already finishing.
 */
package com.lanmelor;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.baidu.searchbox.novel.common.ui.bdview.novelmenu.BaseMenuView;

public class MenuHideListener extends AnimatorListenerAdapter {
    public final BaseBottomMenu owner;

    public MenuHideListener(BaseBottomMenu menu) {
        this.owner = menu;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        Context context = this.owner.context;
        // A context that is not an Activity always passes this check, so only a finishing Activity
        // skips the dismissal.
        if (!(context instanceof Activity) || !((Activity) context).isFinishing()) {
            BaseBottomMenu.dismissImmediately(this.owner);
            BaseMenuView popupLayout = BaseBottomMenu.getPopupLayout(this.owner);
            BaseBottomMenu baseBottomMenu = this.owner;
            // The popup is set to View.GONE only when it is a different view from menuView.
            if (popupLayout != baseBottomMenu.menuView) {
                BaseBottomMenu.getPopupLayout(baseBottomMenu).setVisibility(View.GONE);
            }
        }
    }
}
