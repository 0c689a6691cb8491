package com.lanmelor;

import app.reader.menu.settings.ReadSettingsMenuView;

/**
 * Posted by the settings menu after a background colour pick in night mode: applies the menu's
 * theme again once the click has been handled.
 */
public class ThemeRefreshTask implements Runnable {
    public final ReadSettingsMenuView target;

    public ThemeRefreshTask(ReadSettingsMenuView target) {
        this.target = target;
    }

    @Override
    public void run() {
        target.applyThemeMode(true);
    }
}
