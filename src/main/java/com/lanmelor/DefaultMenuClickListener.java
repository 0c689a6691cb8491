package com.lanmelor;

import android.view.View;

import com.baidu.searchbox.reader.litereader.view.litemenu.NADefaultMenuView;

public class DefaultMenuClickListener implements View.OnClickListener {
    public final NADefaultMenuView menuView;

    public DefaultMenuClickListener(NADefaultMenuView view) {
        this.menuView = view;
    }

    @Override
    public void onClick(View view) {
        // The menu content is detached from its container (MenuAnimationListener3 adds it back)
        // before onMenuClosed is signalled.
        NADefaultMenuView.getContainer(this.menuView).removeView(NADefaultMenuView.getContentView(this.menuView));
        this.menuView.onMenuClosed();
    }
}
