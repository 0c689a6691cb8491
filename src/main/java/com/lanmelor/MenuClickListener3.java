/*
 * Click handler for a main-menu item. It runs the menu controller's action for the item, logs a
 * toolbar-menu click event and hides the menu.
 */
package com.lanmelor;

import android.view.View;

import app.reader.holder.ReaderEvent;
import com.baidu.searchbox.reader.view.MainMenuView;

public class MenuClickListener3 implements View.OnClickListener {

    public final MainMenuView menuView;
    public final DialogBuilder menuItem;

    public MenuClickListener3(MainMenuView mainMenuView, DialogBuilder menuBean) {
        menuView = mainMenuView;
        menuItem = menuBean;
    }

    @Override
    public void onClick(View v) {
        // The early return skips the action, the tracking and hideMenu, so clicks during a
        // transition or inside the 500 ms window have no effect.
        if (menuView.isTransitioning() || ReaderUtility.isThrottled(500L)) {
            return;
        }
        IconActionHandler handler = MainMenuView.getMenuController(menuView).getActionHandler();
        if (handler != null) {
            handler.onAction(menuItem, menuView.getContext(), MainMenuView.getCurrentTarget(menuView));
        }
        //UBC 埋点
        ReaderHelper2.trackEvent(ReaderEvent.UBC_EVENT_TOOLBAR_MENU_CLICK, "reader_setting", "vip_purchase");
        menuView.hideMenu();
    }
}
