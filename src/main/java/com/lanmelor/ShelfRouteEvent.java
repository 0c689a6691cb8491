package com.lanmelor;

/** Written from its callers. */

public class ShelfRouteEvent {
    public Object type;
    public String bookId;
    public String url;
}
