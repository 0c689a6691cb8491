/*
 * Handles a tap on an entry of the shelf's more menu. The action's ordinal is matched against the
 * ShelfMenuAction codes, and the matching branch performs the action and reports click statistics.
 * The popup is dismissed afterwards whatever was tapped. Every branch except add-to-home first
 * freezes the ad state manager.
 */
package com.lanmelor;

import com.baidu.searchbox.discovery.novel.NovelHomeActivity;

import novel.shelf.menu.BookShelfPopMenu;

public class ShelfMoreMenuListener implements RedPointListener {

    public final BookShelfPopMenu menuHost;

    public ShelfMoreMenuListener(BookShelfPopMenu menuHost) {
        this.menuHost = menuHost;
    }

    @Override
    public void accept(MenuItemData data) {
        // The enum's declaration order has to line up with the ShelfMenuAction values. An ordinal
        // outside 0 to 5 leads only to the dismissal below.
        switch (data.action.ordinal()) {
            case ShelfMenuAction.EDIT:
                AdStateManager.instance.freeze();
                CursorUtils.postBusEvent(new EnterEditModeEvent());
                NovelStatsLogger.logShelfEvent("click", "edit");
                CursorUtils.reportComeFromEvent(NovelHomeActivity.PAGE_ID, "click", "shelf_more", "shelf_edit", null, null, null);
                break;
            case ShelfMenuAction.GRID:
                AdStateManager.instance.freeze();
                // key_book_shelf_mode is set to 1 for grid and 2 for list. Only the grid branch
                // also records that grid mode has been used.
                SharedPrefs.getPrefs("NOVEL_SP_BOOK_SHELF").putInt("key_book_shelf_mode", 1);
                SharedPrefs.getPrefs("NOVEL_SP_BOOK_SHELF").putBoolean("key_book_shelf_grid_mode_used", true);
                // The event is posted after the preference write, so a listener that reads
                // key_book_shelf_mode gets the new value.
                CursorUtils.postBusEvent(new ShelfModeChangedEvent());
                NovelStatsLogger.logShelfEvent("click", "sudoku");
                CursorUtils.reportComeFromEvent(NovelHomeActivity.PAGE_ID, "click", "shelf_more", "sudoku", null, null, null);
                break;
            case ShelfMenuAction.LIST:
                AdStateManager.instance.freeze();
                SharedPrefs.getPrefs("NOVEL_SP_BOOK_SHELF").putInt("key_book_shelf_mode", 2);
                CursorUtils.postBusEvent(new ShelfModeChangedEvent());
                NovelStatsLogger.logShelfEvent("click", "list");
                CursorUtils.reportComeFromEvent(NovelHomeActivity.PAGE_ID, "click", "shelf_more", "list", null, null, null);
                break;
            case ShelfMenuAction.ADD_TO_HOME:
                NovelAdHelper.addShortcutToDesktop(menuHost.context);
                CursorUtils.reportComeFromEvent(NovelHomeActivity.PAGE_ID, "click", "shelf_more", "addtohome", null, null, null);
                break;
            case ShelfMenuAction.NEW_GROUP:
                AdStateManager.instance.freeze();
                StatsReporter2.startCreateGroupActivity(menuHost.context, 0);
                CursorUtils.reportComeFromEvent(NovelHomeActivity.PAGE_ID, "click", "shelf_more", "new_group", null, null, null);
                break;
            case ShelfMenuAction.HISTORY:
                AdStateManager.instance.freeze();
                NovelUtility.enterEditMode(menuHost.context);
                CursorUtils.reportComeFromEvent(NovelHomeActivity.PAGE_ID, "click", "shelf_more", "history", null, null, null);
                break;
        }

        menuHost.popupWindow.popupWindow.dismiss();
    }
}
