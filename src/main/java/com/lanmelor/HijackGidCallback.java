/*
 * Error callback for a gid load: casts the error to Exception, logs its message and passes that
 * message to the StatusCallback's onFailure.
 */
package com.lanmelor;

public class HijackGidCallback implements Callback2 {
    public final StatusCallback callback;

    public HijackGidCallback(ReaderDataRepository repository, StatusCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onError(Object o) {
        Exception exception = (Exception) o;
        LogUtil.error("ReaderDataRepository", StringUtils3.newBuilder("loadHijackGidFromServer:").append(exception.getMessage()).toString());
        this.callback.onFailure(exception.getMessage());
    }
}
