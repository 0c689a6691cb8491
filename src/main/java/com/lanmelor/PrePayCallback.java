/*
 * Handles the pre-pay response. A zero loginStatus counts as not logged in and is reported to the
 * failure callback. Otherwise the pay info goes to NovelUtils3.pay with the url and both
 * callbacks.
 */
package com.lanmelor;

/**
 * {@link Callback2} for the pre-pay result.
 */
public final class PrePayCallback implements Callback2<PayResult> {
    /**
     * The failure callback.
     */
    public final Callback2<String> failureCallback;
    /**
     * The url.
     */
    public final String url;
    /**
     * The success callback.
     */
    public final Callback2<String> successCallback;

    /**
     * Creates the callback.
     */
    public PrePayCallback(Callback2<String> failureCallback,
                          String url,
                          Callback2<String> successCallback) {
        this.failureCallback = failureCallback;
        this.url = url;
        this.successCallback = successCallback;
    }

    @Override
    public void onSuccess(PayResult o) {
        // The double negation makes this branch run exactly when loginStatus is 0; any nonzero
        // value goes on to payment.
        if (!(o.loginStatus != 0)) {

            LogUtil.info("NovelWalletManagerWrapper",
                    "prepay: user is no login");
            // The failure is reported by calling onSuccess on the failure callback with the
            // message, and the return skips the payment call.
            failureCallback.onSuccess("user no login");
            return;
        }

        LogUtil.info("NovelWalletManagerWrapper", "prePay onSuccess");
        NovelUtils3.pay(o.payInfo, url, successCallback, failureCallback);
    }
}
