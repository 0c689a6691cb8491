/*
 * Result callback for a pa monitor report request that only writes a debug log through the given
 * AdLoader. The log names the report URL and, on failure, the error code and message; the success
 * payload is ignored.
 */
package com.lanmelor;

/**
 * Logs the result of a pa monitor report.
 */
public final class PaMonitorReportCallbackB implements ResultCallback10 {
    public final AdLoader adLoader;
    public final String url;

    @Override
    public final void onError(int code, String msg) {
        AdLog.logDebug(this.adLoader, "report pa monitor, failed, url: " + this.url + "; code: " + code
                + "; message: " + msg);
    }

    @Override
    public final void onSuccess(Object obj) {
        AdLog.logDebug(this.adLoader, "report pa monitor, success, url: " + this.url);
    }

    public PaMonitorReportCallbackB(AdLoader adLoader, String str) {
        this.adLoader = adLoader;
        this.url = str;
    }
}
