package com.lanmelor;

/** Written from its callers. */

public class StatsManager {
    public String formatUbcValue(String arg0) {
        return null;
    }

    public boolean getUbcService() {
        return false;
    }

    public String encode(String arg0) {
        return null;
    }

    public boolean getListener() {
        return false;
    }

}
