/*
 * Runnable that reports a click on item 13 to the settings menu view's click listener, but only if
 * that listener is set.
 */
package com.lanmelor;

import app.reader.menu.settings.ReadSettingsMenuView;

public class MessageDispatchTask implements Runnable {

    public final ReadSettingsMenuView target;

    public MessageDispatchTask(ReadSettingsMenuView target) {
        this.target = target;
    }

    @Override
    public void run() {
        if (ReadSettingsMenuView.getMenuClickListenerOf(target) != null) {
            ReadSettingsMenuView.getMenuClickListenerOf(target).onItemClick(13);
        }
    }
}
