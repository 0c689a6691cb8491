/*
 * Forwards a menu click to the host's current selection handler together with the clicked item,
 * then hides the host's speech control menu.
 */
package com.lanmelor;

import com.baidu.searchbox.reader.view.BMenuView;

import java.util.List;

/**
 * 菜单选择事件监听器
 */
public class MenuSelectListener implements BMenuView.ItemClickListener {
    public MenuSelectListener(MenuHost readerMenuManager) {
        this.menuManager = readerMenuManager;
    }

    @Override
    // com.baidu.searchbox.reader.view.BMenuView.ItemClickListener
    public void onItemClick(int pos) {
        List<MenuItem3> list = this.menuManager.menuItems;
        // A null list or an out-of-range position skips the handler, but the menu is still hidden
        // below.
        if (list != null && pos >= 0 && pos < list.size()) {
            MenuHost manager = this.menuManager;
            MenuSelectionHandler handler = manager.currentMenu;
            if (handler != null) {
                handler.onMenuItemSelected(manager.menuItems.get(pos));
            }
        }
        // Runs on every click, whether or not a handler was called.
        this.menuManager.hideSpeechControlMenu();
    }

    public final MenuHost menuManager;
}
