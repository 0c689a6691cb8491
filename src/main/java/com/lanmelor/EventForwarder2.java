package com.lanmelor;

import app.ad.model.AdDetail;

/**
 * Forwards each received event to the pending requests.
 *
 * @see PendingRequests#add(AdDetail)
 */
public final class EventForwarder2 implements EventListener2 {

    @Override
    public void onEvent(Object e) {
        // A non-AdDetail event throws ClassCastException here.
        var aEvent = (AdDetail) e;
        PendingRequests.instance.add(aEvent);
    }
}
