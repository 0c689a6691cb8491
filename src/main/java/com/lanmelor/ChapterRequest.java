package com.lanmelor;

/** Written from its callers. */

public class ChapterRequest {
    public void execute() {
    }

    public Object callback;
}
