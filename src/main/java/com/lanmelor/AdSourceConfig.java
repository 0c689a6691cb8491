package com.lanmelor;

/** Written from its callers. */

public class AdSourceConfig extends com.lanmelor.AdInfo4 {
    public AdSourceConfig() {
        super(null, null, null, null);
    }

    public Object sourceId;
    public String adId;
    public String placeName;
    public String title;
    public String contentText;
    public static String id;
    public app.ad.model2.AdStatus adStatus;
    public int pageIndex;
    public ExtraData data;
    public static class AdStatus {
    }

    public static class ExtraData {
        public String name;
    }

}
