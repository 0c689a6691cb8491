package com.hz.wzsdk.core.entity.ad;

/**
 * Data the server sends (or the app sends it), read and written by Gson by field name.
 */
public class BannerTimeBean {
    private long stayTime;

    public long getStayTime() {
        return stayTime;
    }
}
