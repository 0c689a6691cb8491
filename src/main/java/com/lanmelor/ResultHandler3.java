/*
 * Passes a success result to PurchaseRunner and a failure to ErrorToastTask, each through
 * ThreadUtils3.runInBackground.
 */
package com.lanmelor;

import app.message.DownloadBuyInfo;

public class ResultHandler3 implements Callback6, RequestHost {
    public final ResultDispatcher dispatcher;

    public ResultHandler3(ResultDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void onResult(Object result) {
        // Throws ClassCastException if the result is not a DownloadBuyInfo.
        final DownloadBuyInfo buyInfo = (DownloadBuyInfo) result;
        ThreadUtils3.runInBackground(new PurchaseRunner(this, buyInfo));
    }

    @Override
    public void onFailure() {
        ThreadUtils3.runInBackground(new ErrorToastTask(this));
    }
}
