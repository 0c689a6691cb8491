package com.lanmelor;

/** Handles the choice of an item in the reader's bottom menu (MenuHost.currentMenu). */
public interface MenuSelectionHandler {
    void onMenuItemSelected(MenuItem3 item);
}
