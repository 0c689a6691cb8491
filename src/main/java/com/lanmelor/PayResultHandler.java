package com.lanmelor;

/** Receives the cashier's answer for one pay order (NetworkStatus.postJsonRequest → PayHelper.pay). */
public class PayResultHandler {
    public final Callback2 onSuccess;
    public final PayOrder payOrder;
    public final String source;
    public final Callback2 onError;

    public PayResultHandler(Callback2 onSuccess, PayOrder payOrder, String source, Callback2 onError) {
        this.onSuccess = onSuccess;
        this.payOrder = payOrder;
        this.source = source;
        this.onError = onError;
    }
}
