package com.lanmelor;

/** Written from its callers. */

public class AdItem2 extends com.lanmelor.ReaderPageState.AdItem2 {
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

    public com.lanmelor.Flags flags;
    public com.lanmelor.AdItem2.Group group;
    public int type;
    public com.lanmelor.AdGroup adGroup;
    public com.lanmelor.FeedCard getFeedCard() {
        return null;
    }

    public AdItem2(org.json.JSONObject arg0) {
    }

    public AdItem2() {
    }

    public static class AdData {
        public static com.lanmelor.AdItem2.AdData.Tracking tracking;
        public static class Tracking {
            public String url;
        }

    }

    public static class Group extends com.lanmelor.AdGroup {
        public com.lanmelor.AdItem2.Group.Items items;
        public static class Items {
            public com.lanmelor.AdItem2.Group.Items.Get get(int arg0) {
                return null;
            }

            public static class Get {
                public static com.lanmelor.AdItem2.Group.Items.Get.Message message;
                public static class Message extends com.lanmelor.MessageEvent {
                }

            }

        }

    }

}
