package com.lanmelor;

/** Written from its callers: the reader's ad view processor, an OverlayHost cached per ad id. */

public class ReaderAdViewProcessor extends com.lanmelor.OverlayHost {
    public static void initAdView(com.lanmelor.ReaderAdViewProcessor arg0) {
    }

    public static void bindReaderInfo(com.lanmelor.ReaderAdViewProcessor arg0) {
    }

    public static void bindAdInfo(com.lanmelor.ReaderAdViewProcessor arg0, app.core.feature.message.data.MessageItem arg1) {
    }

    /**
     * Asks the novel API for the host's in-page ad, as the chapter-tail ad is asked for
     * (DepthLimiter.loadAd); the host's adModelCallback takes the answer.
     */
    @SuppressWarnings("unchecked")
    public static void loadAd(com.lanmelor.OverlayHost arg0) {
        DepthLimiter.getInstance().loadAd((Callback6) arg0.adModelCallback);
    }

    public static boolean hasAdContent(com.lanmelor.ReaderAdViewProcessor arg0) {
        return false;
    }

    /** The ad id (params or data id) AdViewManager caches this processor under. */
    public String adId;

    /** The simple (lite reader) ad view is the one hidden. */
    public static boolean shouldHide(com.lanmelor.ReaderAdViewProcessor arg0) {
        return OverlayHost.isSimpleMode(arg0);
    }

}
