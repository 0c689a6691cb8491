package com.lanmelor;

/** Written from its callers. */

public class TtsToneMenu {
    public static synchronized TtsToneMenu getInstance() {
        if (instance == null) {
            instance = new TtsToneMenu();
        }
        return instance;
    }

    public static TtsToneMenu instance;
    public Object updateLeftTime(int arg0, Object arg1) {
        return null;
    }

    public static Object getCurrentToneName() {
        return null;
    }

    public void restoreAiState() {
    }

    public void postDelayedRefresh() {
    }

    public boolean toneMenuEnabled;
    public boolean aiSwitchPending;
}
