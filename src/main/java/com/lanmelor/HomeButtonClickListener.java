/*
 * Turns a click into a menu selection. The constructor builds one menu item once, with the id
 * android.R.id.home and the toolbar's home title, and each click hands that item to the toolbar's
 * window callback.
 */
package com.lanmelor;

import android.view.View;
import android.view.Window;

public class HomeButtonClickListener implements View.OnClickListener {
    public final ToolbarDelegate toolbar;
    public final ToolbarMenuItem homeMenuItem;

    public HomeButtonClickListener(ToolbarDelegate toolbar) {
        this.toolbar = toolbar;
        this.homeMenuItem = new ToolbarMenuItem(toolbar.toolbarView.getContext(), 0, android.R.id.home, 0, toolbar.homeTitle);
    }

    @Override
    public void onClick(View v) {
        Window.Callback callback = toolbar.windowCallback;
        // The click does nothing when no callback is set or homeEnabled is false.
        if (callback != null && toolbar.homeEnabled) {
            callback.onMenuItemSelected(0, homeMenuItem);
        }
    }
}
