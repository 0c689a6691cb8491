package com.lanmelor;

/** Written from its callers. */

public class DownloadRecordCleaner {
    public DownloadRecordCleaner(com.lanmelor.SearchBoxDownloadDao arg0) {
    }

}
