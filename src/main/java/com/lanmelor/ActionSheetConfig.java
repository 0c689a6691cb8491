package com.lanmelor;

/**
 * Settings of one system bar of a page (the status bar at the top, the navigation bar at the
 * bottom): its colour, and whether the page draws under the status bar and fills its space.
 */
public class ActionSheetConfig {
    public int backgroundColor;
    public boolean cancelable;
    public boolean canceledOnTouchOutside;
    public boolean showStatusBarSpace;

    /** A copy of the settings as they are now; later changes to this builder don't reach it. */
    public ActionSheetConfig build() {
        ActionSheetConfig config = new ActionSheetConfig();
        config.backgroundColor = backgroundColor;
        config.cancelable = cancelable;
        config.canceledOnTouchOutside = canceledOnTouchOutside;
        config.showStatusBarSpace = showStatusBarSpace;
        return config;
    }
}
