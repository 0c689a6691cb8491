package com.lanmelor;

/**
 * Listens to a reader menu (BMenuView).
 */
public interface MenuListener {
    /** Told when the menu's show animation has ended and the menu shows. */
    void onMenuShown();
}
