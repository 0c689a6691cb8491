package com.lanmelor;

/** Written from its callers. */

public class CachedAd {
    public String adId;
    public int index;
    public String url;
    public Object scene;
    public com.lanmelor.CachedAd.Type type;
    public int value;
    public int adType;
    public String adSource;
    public String sourceName;
    public int threshold;
    public int pageIndex;
    public String getAdSlotKey() {
        return null;
    }

    public static class Type {
    }

}
