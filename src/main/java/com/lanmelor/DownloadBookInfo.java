package com.lanmelor;

/** Written from its callers. */

public class DownloadBookInfo extends com.lanmelor.BaseBookInfo {
    public String url;
}
