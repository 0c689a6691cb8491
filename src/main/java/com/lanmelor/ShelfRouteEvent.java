package com.lanmelor;

/** Written from its callers. */

public class ShelfRouteEvent {
    public int type;
    public String bookId;
    public String url;
}
