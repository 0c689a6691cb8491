package com.lanmelor;

/** Written from its callers. */

public class ConfigReader {
    public String getValue(String arg0, java.lang.Object arg1) {
        return null;
    }

}
