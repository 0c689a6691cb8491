package com.lanmelor;

/** Written from its callers. */

public class SearchBoxDownloadInfo {
    public String bookPath;
}
