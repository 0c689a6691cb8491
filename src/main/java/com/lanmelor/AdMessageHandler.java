package com.lanmelor;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

/**
 * Messages arrive on the looper given to the constructor, so view work is reposted to the main
 * handler rather than done here.
 */
public final class AdMessageHandler extends Handler {
    public final ExpressFeedAdImpl adImpl;

    public AdMessageHandler(ExpressFeedAdImpl ExpressFeedAdImpl, Looper looper) {
        super(looper);
        adImpl = ExpressFeedAdImpl;
    }

    @Override
    public final void handleMessage(Message message) {
        int i = message.what;
        AdLog.logInfo("ADallianceLog", "NMExpressFeedAdImpl: get message = ".concat(String.valueOf(i)));
        // Codes 3 and 4 stop and start the scroll tracker and do nothing when it is null. Unknown
        // codes are ignored.
        switch (i) {
            case 1:
                // view updates must run on the main thread
                ThreadPools.getInstance().mainHandler.post(this::refreshViews);
                return;
            case 3:
                if (ExpressFeedAdImpl.getScrollTracker(adImpl) != null) {
                    ExpressFeedAdImpl.getScrollTracker(adImpl).stop();
                    return;
                }
                return;
            case 4:
                if (ExpressFeedAdImpl.getScrollTracker(adImpl) != null) {
                    ExpressFeedAdImpl.getScrollTracker(adImpl).start();
                    return;
                }
                return;
            case 5:
                // The click is reported only for a live, valid model, and tracking is cleared with
                // it. The foreground state and status 4 are set even when nothing is reported.
                if (ExpressFeedAdImpl.getAdModel(adImpl) != null && !ExpressFeedAdImpl.isDestroyed(adImpl) && ExpressFeedAdImpl.getAdModel(adImpl).isValid()) {
                    adImpl.trackClick("", "", ExpressFeedAdImpl.getTrackInfo(adImpl));
                    ExpressFeedAdImpl.setTracking(adImpl, false);
                }
                adImpl.foregroundState = ExpressFeedAdImpl.ForegroundState.NO_FORE;
                ExpressFeedAdImpl.setFeedStatus(adImpl, 4);
                return;
            case 6:
                // The loop report is rescheduled only when the model is ready and not yet
                // reported. The state becomes SHOWING regardless.
                if (ExpressFeedAdImpl.getAdModel(adImpl) != null && !ExpressFeedAdImpl.isDestroyed(adImpl) && ExpressFeedAdImpl.getAdModel(adImpl).isReady() && !ExpressFeedAdImpl.isReported(adImpl)) {
                    ExpressFeedAdImpl.setTracking(adImpl, true);
                    adImpl.schedule(ExpressFeedAdImpl.getLoopDelay(adImpl));
                }
                adImpl.foregroundState = ExpressFeedAdImpl.ForegroundState.SHOWING;
                return;
            default:
                return;
        }
    }

    /**
     * Releases the banner, hides a visible mask and logo, then moves an interactive ad to plain
     * media: ad type 2 becomes VIDEO, any other type IMAGE.
     */
    private void refreshViews() {
        try {
            ExpressFeedAdImpl.refreshState(adImpl);
            if (ExpressFeedAdImpl.getBannerView(adImpl) != null) {
                ExpressFeedAdImpl.getBannerView(adImpl).release();
            }
            if (ExpressFeedAdImpl.getMaskView(adImpl) != null && ExpressFeedAdImpl.getMaskView(adImpl).getVisibility() == View.VISIBLE) {
                ExpressFeedAdImpl.getMaskView(adImpl).setVisibility(View.GONE);
            }
            if (ExpressFeedAdImpl.getLogoView(adImpl) != null && ExpressFeedAdImpl.getLogoView(adImpl).getVisibility() == View.VISIBLE) {
                ExpressFeedAdImpl.getLogoView(adImpl).setVisibility(View.GONE);
            }
            if (adImpl.mediaType == ExpressFeedAdImpl.MediaType2.INTERACTIVE) {
                if (ExpressFeedAdImpl.getAdType(adImpl) == 2) {
                    adImpl.mediaType = ExpressFeedAdImpl.MediaType2.VIDEO;
                    // The media type stays VIDEO even when canShowVideo is false.
                    if (ExpressFeedAdImpl.canShowVideo(adImpl)) {
                        ExpressFeedAdImpl.showVideo(adImpl);
                        return;
                    }
                    return;
                }
                adImpl.mediaType = ExpressFeedAdImpl.MediaType2.IMAGE;
            }
        } catch (Exception e) {
            // This runs as a posted runnable, so errors are reported instead of thrown.
            ErrorReporter.getInstance().reportError("004", "NMExpressFeedAdImpl 029: " + e.getMessage(), e);
        }
    }
}
