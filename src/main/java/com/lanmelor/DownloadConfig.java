package com.lanmelor;

/** Written from its callers. */

public class DownloadConfig extends com.lanmelor.AdConfig5 {
    public String packageName;
    public String pageCode;
    public String title;
    public int type;
    public int showEntry;
}
