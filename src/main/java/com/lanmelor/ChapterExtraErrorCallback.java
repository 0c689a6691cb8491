/*
 * Turns a failed server ChapterExtra load into an error on a ResultCallback6, logging it and
 * marking ad data as not loaded.
 */
package com.lanmelor;

public class ChapterExtraErrorCallback implements RequestCallback {
    public final ResultCallback6 callback;

    public ChapterExtraErrorCallback(ReaderDataRepository readerDataRepository, ResultCallback6 resultCallback) {
        this.callback = resultCallback;
    }

    @Override // com.lanmelor.RequestCallback
    public void onError(Exception e) {
        String str;
        LogUtil.error("ReaderDataRepository", "load server ChapterExtra error");
        AdDataManager.getInstance().setLoaded(false);
        ResultCallback6 resultCallback = this.callback;
        // A null exception is reported as "unknown error"; otherwise its message is passed on with
        // code 2.
        if (e == null) {
            str = "unknown error";
        } else {
            str = e.getMessage();
        }
        resultCallback.onError(2, str);
    }
}
