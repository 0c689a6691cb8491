package com.lanmelor;

/** Written from its callers. */

public class ToolbarEntry {
    public ToolbarEntry(int arg0) {
    }

}
