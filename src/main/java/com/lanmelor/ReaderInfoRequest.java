package com.lanmelor;

/** Written from its callers. */

public class ReaderInfoRequest {
    public void execute() {
    }

    public Object callback;
}
