package com.lanmelor;

/** Written from its callers. */

public class ContentState {
    public boolean available;
}
