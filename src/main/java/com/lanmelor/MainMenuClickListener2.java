/*
 * Handles a click on a main menu entry. It returns early if the menu view's check is true or the
 * 500 ms throttle is active. Otherwise it passes the menu's book info to the item-click handler,
 * if one is set, and reports a toolbar menu click event.
 */
package com.lanmelor;

import android.view.View;

import com.baidu.searchbox.reader.view.MainMenuView;
import app.reader.holder.ReaderEvent;

public class MainMenuClickListener2 implements View.OnClickListener {
    public final MainMenuView menuView;

    public MainMenuClickListener2(MainMenuView menuView) {
        this.menuView=menuView;
    }
    @Override
    public void onClick(View view2) {
            boolean tempBoolean1;
            tempBoolean1 = menuView.ZThDsĽZThDsʃĽ();
            if (tempBoolean1 || ReaderUtility.isThrottled(500L)) {
                return;
            }
            MenuItemClickHandler handler = menuView.itemClickHandler;
            if (handler != null) {
                handler.onMenuItemClick(MainMenuView.getBookInfo(menuView));
            }
            // The report is sent even when no handler is set.
            ReaderHelper2.reportUbcEvent(ReaderEvent.UBC_EVENT_TOOLBAR_MENU_CLICK, "reader_setting", "brief_introduction");
        }
}
