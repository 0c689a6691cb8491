package com.lanmelor;

/** Written from its callers. */

public class KeyPath2 {
    public KeyPath2(String arg0) {
    }

}
