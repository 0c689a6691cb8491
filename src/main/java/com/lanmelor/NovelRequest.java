package com.lanmelor;

/** Written from its callers. */

public class NovelRequest {
    public void start() {
    }

    public Object callback;
}
