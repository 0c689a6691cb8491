/*
 * Handles a pre-pay result. Status 0 reports the not-logged-in case through failureCallback; any
 * other status posts the result's request as JSON to url through NovelUtils3.postJsonRequest,
 * passing both callbacks on.
 */
package com.lanmelor;

public final class WalletPrePayCallback implements Callback2 {
    public final Callback2 failureCallback;
    public final String url;
    public final Callback2 successCallback;

    public WalletPrePayCallback(Callback2 failureCallback, String url, Callback2 successCallback) {
        this.failureCallback = failureCallback;
        this.url = url;
        this.successCallback = successCallback;
    }

    /** The cashier's answer as the pre-pay request hands it (the pay overload of Callback2). */
    @Override
    public void onSuccess(PayResult value) {
        onSuccess((Object) value);
    }

    @Override
    public void onSuccess(Object value) {
        // Any value other than a PayResult makes this cast throw.
        PayResult result = (PayResult) value;
        int status = result.status;
        if (status == 0) {
            LogUtil.info("NovelWalletManagerWrapper", "prepay: user is no login");
            // The failure is delivered through failureCallback's onSuccess with a message string,
            // and the early return stops the request from being posted.
            this.failureCallback.onSuccess("user no login");
            return;
        }
        LogUtil.info("NovelWalletManagerWrapper", "prePay onSuccess");
        NovelUtils3.postJsonRequest(result.request, this.url, this.successCallback, this.failureCallback);
    }
}
