package com.lanmelor;

/** Written from its callers. */

public class MenuStateChangeListener {
    public MenuStateChangeListener(com.lanmelor.MenuHost arg0) {
    }

}
