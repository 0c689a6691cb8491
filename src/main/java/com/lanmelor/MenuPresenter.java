/*
 * Declares the calls a menu presenter answers for a MenuBuilder: binding to a context and menu,
 * reacting to closing, expanding an item's action view, opening or selecting submenus, reporting
 * collapsibility and switching updates on or off.
 */
package com.lanmelor;

import android.content.Context;

import androidx.novel.appcompat.view.menu.MenuBuilder;

import ui.menu.internal.view.impl.MenuItemImpl;
import ui.menu.internal.view.impl.SubMenuImpl;

public interface MenuPresenter {
    void initForMenu(Context context, MenuBuilder menuBuilder);

    void onCloseMenu(MenuBuilder menuBuilder, boolean allMenusAreClosing);

    boolean expandItemActionView(MenuBuilder menuBuilder, MenuItemImpl menuItemImpl);

    boolean isMenuCollapsible();

    boolean onItemSelected(SubMenuImpl subMenu);

    boolean onOpenSubMenu(MenuBuilder menuBuilder, MenuItemImpl menuItemImpl);

    void onSubMenuSelected(MenuCallback callback);

    void setUpdateEnabled(boolean enabled);
}
