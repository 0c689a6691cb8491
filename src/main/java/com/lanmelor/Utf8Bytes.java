package com.lanmelor;

/** Written from its callers. */

public class Utf8Bytes {
    public String toUtf8String() {
        return null;
    }

    public boolean isValidUtf8() {
        return false;
    }

}
