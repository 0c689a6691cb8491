package com.lanmelor;

/** Written from its callers. */

public class BannerPageData {
    public String pageId;
    public static String extra;
}
