package com.lanmelor;

/** The menu's auto-flip start, posted under this name: DelayedAction does it. */

public class AutoFlipMenuItemRunnable extends DelayedAction {
    public AutoFlipMenuItemRunnable(com.lanmelor.MenuItemClickListener2 arg0) {
        super(arg0);
    }

}
