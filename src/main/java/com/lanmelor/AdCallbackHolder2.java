package com.lanmelor;

/** Written from its callers. */

public class AdCallbackHolder2 {
    public static AdCallbackHolder2 instance;
    public static int remaining;
    public static Object callback;
    public static com.lanmelor.AdCallbackHolder2.Holder holder;
    public void onReady() {
    }

    public void handleAdDetail(app.ad.model.AdDetail arg0) {
    }

    public static class Holder {
        public void release() {
        }

    }

}
