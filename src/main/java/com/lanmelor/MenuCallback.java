/*
 * Callback interface told when a MenuBuilder submenu opens or a menu closes.
 */
package com.lanmelor;

import androidx.novel.appcompat.view.menu.MenuBuilder;

public interface MenuCallback {

    boolean onSubMenuOpened(MenuBuilder subMenu);

    void onMenuClosed(MenuBuilder menu, boolean allMenusAreClosing);
}
