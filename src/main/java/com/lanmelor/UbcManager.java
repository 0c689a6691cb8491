package com.lanmelor;

/** Written from its callers. */

public class UbcManager {
    public boolean getUbcService() {
        return false;
    }

}
