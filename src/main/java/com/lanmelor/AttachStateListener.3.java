package com.lanmelor;

import android.view.View;

public final class AttachStateListener implements View.OnAttachStateChangeListener {
    public final ExpressFeedAdImpl adImpl;

    public AttachStateListener(ExpressFeedAdImpl ExpressFeedAdImpl) {
        adImpl = ExpressFeedAdImpl;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        // Status 6 is set and at once replaced by 3. Both calls run in this order.
        ExpressFeedAdImpl.setFeedStatus(adImpl, 6);
        ExpressFeedAdImpl.setFeedStatus(adImpl, 3);
        ExpressFeedAdImpl.handleAttached(adImpl, view);
        // Only ad type 2 with a model reschedules the report. The pending timer is cancelled first
        // so a repeated attach does not schedule twice, and nothing is scheduled once reported.
        if (ExpressFeedAdImpl.getAdType(adImpl) == 2 && ExpressFeedAdImpl.getAdModel(adImpl) != null) {
            if (!ExpressFeedAdImpl.isRegistered(adImpl)) {
                ExpressFeedAdImpl.cancelTimer(adImpl);
                if (!ExpressFeedAdImpl.isReported(adImpl)) {
                    ExpressFeedAdImpl.setTracking(adImpl, true);
                    adImpl.schedule(ExpressFeedAdImpl.getDelay(adImpl));
                }
            }
            ExpressFeedAdImpl.setPaused(adImpl, false);
        }
        if (!ExpressFeedAdImpl.isStopped(adImpl)) {
            ExpressFeedAdImpl.resetExposure(adImpl);
            // Exposure is reset before the tracker handlers get message 0 after 50 ms.
            ExpressFeedAdImpl.getTimerHandler(adImpl).sendEmptyMessageDelayed(0, 50);
            try {
                if (adImpl.configMap.get(0) != null && adImpl.configMap.get(0).get(1) != null && adImpl.configMap.get(0).get(1).contains("true")) {
                    ExpressFeedAdImpl.getVideoHandler(adImpl).sendEmptyMessageDelayed(0, 50);
                }
                if (ExpressFeedAdImpl.getTemplateType(adImpl) == 4) {
                    if (adImpl.configMap.get(1) != null && adImpl.configMap.get(0).get(1) != null && adImpl.configMap.get(0).get(1).contains("true")) {
                        ExpressFeedAdImpl.getImageHandler(adImpl).sendEmptyMessageDelayed(0, 50);
                    }
                    if (adImpl.configMap.get(2) != null && adImpl.configMap.get(0).get(1) != null && adImpl.configMap.get(0).get(1).contains("true")) {
                        ExpressFeedAdImpl.getIconHandler(adImpl).sendEmptyMessageDelayed(0, 50);
                    }
                }
            } catch (NullPointerException e) {
                // A null in any configMap lookup lands here, so attach handling ends without
                // throwing. Handlers posted before it stay posted.
                ErrorReporter.getInstance().reportError("004", "NMExpressFeedAdImpl 011: " + e.getMessage(), e);
            }
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        // Detach pauses and sets status 4 before releasing resources.
        ExpressFeedAdImpl.setFeedStatus(adImpl, 5);
        ExpressFeedAdImpl.setPaused(adImpl, true);
        ExpressFeedAdImpl.setFeedStatus(adImpl, 4);
        adImpl.releaseResources();
    }
}
