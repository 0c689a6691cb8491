/*
 * Moves both outcomes of a Callback6 request onto the UI thread, posting BuyInfoRunnable on
 * success and NetworkErrorTask on failure.
 */
package com.lanmelor;

import app.message.DownloadBuyInfo;

public class MainThreadCallback implements Callback6{

    @Override
    public void onSuccess(Object bsonObject) {
        // A result of any other type throws ClassCastException here.
        DownloadBuyInfo dbi = (DownloadBuyInfo) bsonObject;
        NovelShelfUtils.runOnUiThread(new BuyInfoRunnable(this, dbi));
    }

    public final PayControllerImpl delegate;

    public MainThreadCallback(
            PayControllerImpl delegate
    ) {
        this.delegate = delegate;
    }

    @Override
    public void onFailure() {
        NovelShelfUtils.runOnUiThread(new NetworkErrorTask(this));
    }
}
