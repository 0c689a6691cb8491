/*
 * Passes an ad request's outcome to the caller's callbacks. On success the ad detail goes to the
 * success callback, and on failure the reader callback is told. Either path then reports its
 * events and the request time from the flow controller.
 */
package com.lanmelor;

import app.ad.model.AdDetail;

public class AdCallback implements Callback6 {
    public final ReaderCallback4 readerCallback;
    public final UnionFlowController flowController;
    public final Callback2 successCallback;

    public AdCallback(NovelAdRepository novelAdRepository, ReaderCallback4 readerCallback, UnionFlowController unionFlowController, Callback2 callback2) {
        this.readerCallback = readerCallback;
        this.flowController = unionFlowController;
        this.successCallback = callback2;
    }

    @Override
    public void onSuccess(Object result) {
        // The result must be an AdDetail. Any other type fails the cast before anything is
        // forwarded or reported.
        AdDetail adDetails = (AdDetail) result;
        this.successCallback.onSuccess(adDetails);
        NovelAdHelper.reportEvent("adsuccess");
        NovelAdHelper.reportAdRequestTime(this.flowController);
    }

    @Override
    public void onFailure() {
        this.readerCallback.onFailure();
        NovelAdHelper.reportEvent("adfail");
        NovelAdHelper.reportEvent("adcontenterror");
        NovelAdHelper.reportAdRequestTime(this.flowController);
    }
}
