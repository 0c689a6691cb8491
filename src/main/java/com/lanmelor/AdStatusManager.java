package com.lanmelor;

/**
 * Holds whether the ad status flag is on; while it is, ad dialogs show their close control at once.
 */
public class AdStatusManager {

    private static final AdStatusManager INSTANCE = new AdStatusManager();

    private boolean enabled;

    public static AdStatusManager getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
