/*
 * Forwards every click to the held ChangePageMenuView's onChangePageClick, ignoring which view was
 * clicked; the menu view is fixed at construction.
 */
package com.lanmelor;

import android.view.View;

import com.baidu.searchbox.reader.view.ChangePageMenuView;

public class ChangePageClickListener implements View.OnClickListener {

    public final ChangePageMenuView menuView;

    public ChangePageClickListener(ChangePageMenuView menuView) {
        this.menuView = menuView;
    }

    @Override
    public void onClick(View v) {
        menuView.onChangePageClick();
    }
}
