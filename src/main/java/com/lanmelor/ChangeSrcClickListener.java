/*
 * Forwards every click on the view it is attached to to the menu view's onChangeSrcClick,
 * whichever view was clicked.
 */
package com.lanmelor;

import android.view.View;

import com.baidu.searchbox.reader.view.ChangeSrcMenuView;

public class ChangeSrcClickListener implements View.OnClickListener {
    public final ChangeSrcMenuView menuView;

    public ChangeSrcClickListener(ChangeSrcMenuView menuView) {
        this.menuView = menuView;
    }

    @Override
    public void onClick(View view) {
        this.menuView.onChangeSrcClick();
    }
}
