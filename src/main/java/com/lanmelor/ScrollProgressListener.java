package com.lanmelor;

public final class ScrollProgressListener implements ScrollTracker.ScrollListener {
    public final ExpressFeedAdImpl adImpl;

    public ScrollProgressListener(ExpressFeedAdImpl ExpressFeedAdImpl) {
        adImpl = ExpressFeedAdImpl;
    }

    @Override
    public final void onScroll(float f) {
        // treat the ad as exposed once at least half of it is visible
        if (f >= 50.0f && !ExpressFeedAdImpl.isExposed(adImpl)) {
            ExpressFeedAdImpl.setFeedStatus(adImpl, 3);
            ExpressFeedAdImpl.setExposed(adImpl, true);
            if (!ExpressFeedAdImpl.isPlayingVideo(adImpl)) {
                ExpressFeedAdImpl.startVideo(adImpl);
            }
        }
        // The exposed flag lets only a crossing of the 50 threshold change state. Repeated
        // callbacks on the same side neither reset status nor restart the video.
        if (f < 50.0f && ExpressFeedAdImpl.isExposed(adImpl)) {
            ExpressFeedAdImpl.setFeedStatus(adImpl, 4);
            ExpressFeedAdImpl.setExposed(adImpl, false);
        }
    }
}
