package com.lanmelor;

/** Written from its callers. */

public class BoundedLruCache<T, U> {
    public com.lanmelor.SelectionEvent get(String arg0) {
        return null;
    }

    public void put(String arg0, com.lanmelor.SelectionEvent arg1) {
    }

}
