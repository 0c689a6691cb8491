package com.lanmelor;

/** Written from its callers. */

public class AdItem2 {
    public boolean group;
    public boolean type;
    public com.lanmelor.AdData adData;
    public java.util.List<String> getReportUrls() {
        return null;
    }

    public com.lanmelor.AdItem2.AdData getAdData() {
        return null;
    }

    public Object verified;
    public boolean isValidType() {
        return false;
    }

    public Object flags;
    public static class AdData {
        public static com.lanmelor.AdItem2.AdData.Tracking tracking;
        public static class Tracking {
            public String url;
        }

    }

    public static class Group {
    }

}
