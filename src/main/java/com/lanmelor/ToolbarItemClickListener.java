package com.lanmelor;

/** Written from its callers. */

public class ToolbarItemClickListener {
    public ToolbarItemClickListener(com.lanmelor.ReaderHost arg0) {
    }

}
