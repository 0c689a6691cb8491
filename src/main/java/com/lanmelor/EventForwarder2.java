package com.lanmelor;

import app.ad.model.AdDetail;

/**
 * Hands each received ad to the pending-request callback as its reward payload.
 *
 * @see PendingRequests#callback
 */
public final class EventForwarder2 implements EventListener2 {

    @Override
    public void onEvent(Object e) {
        // A non-AdDetail event throws ClassCastException here.
        var aEvent = (AdDetail) e;
        PendingRequests.callback.onReward(aEvent);
    }
}
