package com.lanmelor;

/**
 * Listens to a reader menu (BMenuView).
 */
public interface MenuListener {
    /** Told when the menu's animation has ended. */
    void onMenuHidden();
}
