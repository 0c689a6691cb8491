package com.lanmelor;

/** Written from its callers. */

public class DownloadTaskRef {
    public void refresh() {
    }

}
