package com.lanmelor;

/** Written from its callers. */

public class ShelfGetResult {
    public java.util.List<com.lanmelor.DownloadInfo> books;
    public Object presetList;
    public Object syncList;
}
