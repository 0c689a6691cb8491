package com.lanmelor;

/**
 * A screen that a presenter reports to: errors, request failures and toasts.
 */
public interface BaseView {

    void onError(String errorMsg);

    void onRequestError(String exception);

    void onToast(String toastMsg);

    /** The network could not be reached. */
    void onToast();
}
