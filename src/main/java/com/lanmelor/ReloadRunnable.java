package com.lanmelor;

/**
 * Switches the reader to the action's colour profile and redraws the reader view.
 */
public class ReloadRunnable implements Runnable {
    public final ColorProfileAction action;

    public ReloadRunnable(ColorProfileAction action) {
        this.action = action;
    }

    @Override
    public void run() {
        action.target.setColorProfile(action.profileName);
        action.target.refreshReaderView();
    }
}
