package com.lanmelor;

/** Written from its callers. */

public class BookStateCallback {
    public BookStateCallback(com.lanmelor.StatTracker arg0) {
    }

}
