package com.lanmelor;

/** Written from its callers. */

public class BookShelfRefreshTask1 {
    public BookShelfRefreshTask1(com.lanmelor.ShelfDataCallback arg0) {
    }

}
