package com.lanmelor;

/**
 * Receives the menu item whose red point is being handled.
 */
public interface RedPointListener {
    void accept(MenuItemData menuItemData);
}
