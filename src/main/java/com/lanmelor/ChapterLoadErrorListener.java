/*
 * Reports a failed chapter load: onFailure logs the exception message and, when a callback was
 * given, passes the message to it with error code 0.
 */
package com.lanmelor;

public class ChapterLoadErrorListener implements Callback2 {

    public final ResultCallback6 callback;

    public ChapterLoadErrorListener(final ReaderDataRepository repository, final ResultCallback6 callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(final Object t) {
        // The failure object must be an Exception, or this cast throws ClassCastException.
        final Exception ex = (Exception) t;
        LogUtil.error("ReaderDataRepository", StringUtils3.newBuilder("loadChapterFromServer:").append(ex.getMessage()).toString());
        final ResultCallback6 callback = this.callback;
        if (callback != null) {
            callback.onError(0, ex.getMessage());
        }
    }

}
