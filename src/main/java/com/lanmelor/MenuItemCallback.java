/*
 * Receives two menu events; each hands over the menu builder and the affected item.
 */
package com.lanmelor;

import android.view.MenuItem;

import androidx.novel.appcompat.view.menu.MenuBuilder;

public interface MenuItemCallback {
    void onUpdateMenuItems(MenuBuilder menu, MenuItem menuItem);

    void onMenuItemPerformed(MenuBuilder menuBuilder, MenuItem menuItem);
}
