package com.lanmelor;

/** Written from its callers. */

public class AutoFlipMenuItemRunnable {
    public AutoFlipMenuItemRunnable(com.lanmelor.MenuItemClickListener2 arg0) {
    }

}
