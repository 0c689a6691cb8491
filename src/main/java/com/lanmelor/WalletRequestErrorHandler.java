package com.lanmelor;

/** Receives a failed pre-pay request (NetworkStatus.prePay); the failure goes to the failure handler. */
public class WalletRequestErrorHandler implements RequestCallback {
    public final WalletService walletService;
    public final PrePayFailureHandler failureHandler;

    public WalletRequestErrorHandler(WalletService walletService, PrePayFailureHandler failureHandler) {
        this.walletService = walletService;
        this.failureHandler = failureHandler;
    }

    @Override
    public void onError(Exception e) {
        failureHandler.onFail();
    }
}
