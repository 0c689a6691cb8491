package com.lanmelor;

/**
 * The native page-banner render switch. Mode 2 keeps it on; PageBitmapCache turns it off after two
 * page shifts in any other mode.
 */
public class Native {
    private static Native instance;

    public int mode;
    public boolean enabled = true;

    public static synchronized Native getInstance() {
        if (instance == null) {
            instance = new Native();
        }
        return instance;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
