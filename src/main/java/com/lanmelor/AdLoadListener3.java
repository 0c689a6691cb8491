/*
 * Routes an ad request's outcome to the reader. Success casts the payload to AdDetail and hands it
 * to the result callback, and failure signals the fail callback. Both paths then report outcome
 * events and the request time for the shared flow controller.
 */
package com.lanmelor;

import app.ad.model.AdDetail;

public class AdLoadListener3 implements Callback6 {
    public final Callback2 callback;
    public final ReaderCallback4 failCallback;
    public final UnionFlowController flow;

    public AdLoadListener3(final NovelAdRepository adRepository,
                           final ReaderCallback4 failCallback,
                           final UnionFlowController flow,
                           final Callback2 callback) {
        this.failCallback = failCallback;
        this.flow = flow;
        this.callback = callback;
    }

    @Override
    public void onFailure() {
        failCallback.onFail();
        NovelAdHelper.reportEvent("adfail");
        NovelAdHelper.reportEvent("adcontenterror");
        NovelAdHelper.reportAdRequestTime(flow);
    }

    @Override
    public void onSuccess(final Object data) {
        // A payload that is not an AdDetail throws ClassCastException here, before the callback or
        // any report runs.
        AdDetail adDetail = (AdDetail) data;
        callback.onResult(adDetail);
        NovelAdHelper.reportEvent("adsuccess");
        NovelAdHelper.reportAdRequestTime(flow);
    }
}
