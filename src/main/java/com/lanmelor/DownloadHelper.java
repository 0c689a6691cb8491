package com.lanmelor;

/** Written from its callers. */

public class DownloadHelper {
    public DownloadHelper(com.lanmelor.AdValidator arg0) {
    }

}
