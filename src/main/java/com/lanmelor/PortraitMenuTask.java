package com.lanmelor;

import app.reader.menu.settings.ReadSettingsMenuView;

/** Sends the settings menu's portrait item (9) to its click listener, as MessageDispatchTask sends landscape (13). */
public class PortraitMenuTask implements Runnable {

    public final ReadSettingsMenuView target;

    public PortraitMenuTask(ReadSettingsMenuView target) {
        this.target = target;
    }

    @Override
    public void run() {
        if (ReadSettingsMenuView.getMenuClickListenerOf(target) != null) {
            ReadSettingsMenuView.getMenuClickListenerOf(target).onItemClick(9);
        }
    }
}
