package com.lanmelor;

/** Written from its callers. */

public class ReaderAdViewProcessor extends com.lanmelor.OverlayHost {
    public static void release() {
    }

    public void resetAdState() {
    }

    public com.lanmelor.StageListener stateListener;
    public static void initAdView(com.lanmelor.ReaderAdViewProcessor arg0) {
    }

    public static void bindReaderInfo(com.lanmelor.ReaderAdViewProcessor arg0) {
    }

    public static void bindAdInfo(com.lanmelor.ReaderAdViewProcessor arg0, app.core.feature.message.data.MessageItem arg1) {
    }

    public static void loadAd(com.lanmelor.ReaderAdViewProcessor arg0) {
    }

    public static boolean hasAdContent(com.lanmelor.ReaderAdViewProcessor arg0) {
        return false;
    }

    public String adId;
    public void init(android.content.Context arg0) {
    }

    public Object requestInfo;
    public void setNightMode(boolean arg0) {
    }

    public Object getAdId() {
        return null;
    }

    public static boolean shouldHide(com.lanmelor.ReaderAdViewProcessor arg0) {
        return false;
    }

    public void setState(int arg0) {
    }

}
