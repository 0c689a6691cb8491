package com.lanmelor;

/** Written from its callers. */

public class NovelReaderBridge {
    public void showAdView(String arg0, android.view.View arg1) {
    }

    public void updatePlaceholder(java.lang.Object arg0, int arg1) {
    }

    public void applyAdInfo(android.content.Context arg0, com.lanmelor.AdInfo4 arg1) {
    }

    public Object formatReadTime(long arg0) {
        return null;
    }

}
