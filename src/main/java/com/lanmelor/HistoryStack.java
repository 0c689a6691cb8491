package com.lanmelor;

/** Written from its callers. */

public class HistoryStack {
    public boolean getCurrent() {
        return false;
    }

    public boolean getPrevious() {
        return false;
    }

}
