package com.lanmelor;

/** Written from its callers. */

public class LazyString {
    public String getString() {
        return null;
    }

    public boolean isValidUtf8() {
        return false;
    }

}
