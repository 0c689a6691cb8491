/*
 * Adapts Callback6 results into LogForwarder.log calls: a NovelResult success logs its url, and a
 * failure logs null.
 */
package com.lanmelor;

public final class ResultListenerAdapter implements Callback6 {
    public final LogForwarder callback;

    public ResultListenerAdapter(LogForwarder callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result) {
        NovelResult novelResult = (NovelResult) result;
        // A null callback or null result logs nothing.
        if (this.callback != null && novelResult != null) {
            this.callback.log(novelResult.url);
        }
    }

    @Override
    public void onFailure() {
        LogForwarder forwarder = this.callback;
        if (forwarder != null) {
            forwarder.log(null);
        }
    }
}
