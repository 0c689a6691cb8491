package com.lanmelor;

/** A book's offline package address and the time it was stored (offlineurl / offlineurltime). */
public class OfflineUrlInfo {
    public String url;
    public long urlTime;
}
