/*
 * Passes each incoming event, cast to AdDetail, to handleAdDetail on the shared AdCallbackHolder2
 * instance.
 */
package com.lanmelor;

import app.ad.model.AdDetail;

public class AdapterListener implements EventListener2 {

    public AdapterListener(EncourageVideoHandler encourageVideoHandler) {
    }

    @Override
    public void onEvent(Object obj) {
        // Any event object that is not an AdDetail throws ClassCastException here.
        AdDetail adDetail = (AdDetail) obj;
        AdCallbackHolder2.instance.handleAdDetail(adDetail);
    }
}
