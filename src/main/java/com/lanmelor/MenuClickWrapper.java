/*
 * Passes each menu click to the wrapped listener, after converting the item with menu.wrapItem,
 * and returns that listener's result unchanged.
 */
package com.lanmelor;

import android.view.MenuItem;

import support.ui.view.menu.wrapper.MenuHolder;

public class MenuClickWrapper implements MenuItem.OnMenuItemClickListener {
    public final MenuHolder menu;
    public final MenuItem.OnMenuItemClickListener listener;

    public MenuClickWrapper(MenuHolder menu, MenuItem.OnMenuItemClickListener listener) {
        this.menu = menu;
        this.listener = listener;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return listener.onMenuItemClick(menu.wrapItem(item));
    }
}
