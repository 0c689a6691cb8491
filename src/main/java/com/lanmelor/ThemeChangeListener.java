package com.lanmelor;

/** Written from its callers. */

public class ThemeChangeListener {
    public ThemeChangeListener(com.lanmelor.OverlayHost arg0) {
    }

}
