package com.lanmelor;

/** Written from its callers. */

public class SecondarySyncSink {
    public void onFeedShow(long arg0) {
    }

    public void onFeedQuit(long arg0) {
    }

    public void onFeedDuration(float arg0) {
    }

    public void requestAd(com.lanmelor.AdRequest arg0) {
    }

}
