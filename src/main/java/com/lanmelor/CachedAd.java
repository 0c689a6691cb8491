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
    /** When the ad page was cached, in ms. */
    public long cachedTime;

    public CachedAd() {
    }

    /** A chapter's ad page: book (ad) id, chapter index, source, price in beans, ad url, cache time. */
    public CachedAd(String adId, int index, String adSource, int value, String url, long cachedTime) {
        this.adId = adId;
        this.index = index;
        this.adSource = adSource;
        this.value = value;
        this.url = url;
        this.cachedTime = cachedTime;
    }
    public String getAdSlotKey() {
        return null;
    }

    public static class Type {
    }

}
