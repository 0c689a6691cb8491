package com.lanmelor;

/** Written from its callers. */

public class TabBridge {
    public String getName() {
        return null;
    }

}
