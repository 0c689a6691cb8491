package com.lanmelor;

/** Written from its callers. */

public class WrapperMap<T, U> {
    public com.lanmelor.SharedPrefs get(String arg0) {
        return null;
    }

    public void put(String arg0, com.lanmelor.SharedPrefs arg1) {
    }

}
