/*
 * Declares the callbacks a view offers for messages, errors, data outcomes, loading and
 * disposables.
 */
package com.lanmelor;

public interface BaseView2 {
    void showMessage(String title, String message, String buttonText);
    void showError(String errorMessage);
    void onDataFailed(AdError2 error);
    void onDataRefreshed(AdError2 error);
    void hideLoading();

    void addDisposable(AdInfo3 disposable);
}
