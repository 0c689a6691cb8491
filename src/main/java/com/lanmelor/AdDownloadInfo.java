package com.lanmelor;

/**
 * Plain data holder; every field starts null and nothing here checks it.
 */
public class AdDownloadInfo {
    public String title;
    public String iconUrl;
    public String downloadUrl;
    public String packageName;
    /** A web tab's bridge page address. */
    public String url;
    /** As a tab entry: "na" or "h5", and the user level an h5 tab is for (person, free, vip). */
    public String type;
    public String userLevel;
}
