package com.lanmelor;

/** Written from its callers. */

public enum MessageParser {
    ;
    public static Object parseFrom(java.io.FileInputStream arg0) {
        return null;
    }

}
