/*
 * Forwards an action bar navigation click to the held presenter, which must be a ToolbarPresenter
 * or the cast throws ClassCastException.
 */
package com.lanmelor;

import android.view.View;

import com.baidu.searchbox.ui.BdActionBar;

public final class ActionBarClickListener2 implements BdActionBar.c {
    public final ConfigSource2 presenter;

    public ActionBarClickListener2(ConfigSource2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(View v) {
        ((ToolbarPresenter) this.presenter).onNavigationClick();
    }
}
