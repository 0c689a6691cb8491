package com.lanmelor;

/** Written from its callers. */

public class DownloadConfig {
    public String packageName;
    public String pageCode;
    public String title;
}
