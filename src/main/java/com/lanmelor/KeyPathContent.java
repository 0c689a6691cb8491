package com.lanmelor;

/** Written from its callers. */

public class KeyPathContent {
    public Object getName() {
        return null;
    }

}
