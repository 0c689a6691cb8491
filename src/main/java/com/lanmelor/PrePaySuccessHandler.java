package com.lanmelor;

/** Receives the cashier's pre-pay answer (NetworkStatus.prePay). */
public class PrePaySuccessHandler implements Callback2 {
    public final Callback2<String> messageCallback;
    public final String appCode;
    public final Callback2 payCallback;

    public PrePaySuccessHandler(Callback2<String> messageCallback, String appCode, Callback2 payCallback) {
        this.messageCallback = messageCallback;
        this.appCode = appCode;
        this.payCallback = payCallback;
    }

    /** The pre-pay order goes on to the pay step. */
    @Override
    public void onSuccess(Object result) {
        if (payCallback != null) {
            payCallback.onSuccess(result);
        }
    }
}
