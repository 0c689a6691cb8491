package com.lanmelor;

/** Written from its callers. */

public class RefreshHost {
    public void refresh() {
    }

}
