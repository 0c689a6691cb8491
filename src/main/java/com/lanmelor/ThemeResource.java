package com.lanmelor;

/** Written from its callers. */

public class ThemeResource {
    public String getValue() {
        return null;
    }

    public static void setValue(String arg0) {
    }

}
