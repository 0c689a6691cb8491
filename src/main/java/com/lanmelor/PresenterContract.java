package com.lanmelor;

/**
 * Lifecycle and result callbacks a presenter implements; results arrive as AdInfo3 and failures as
 * AdError2.
 */
public interface PresenterContract {
    void onComplete();

    void onDetach();

    void onRefresh();

    void onAttach();

    void showError();

    void handleResult(AdInfo3 result);

    void onFailure(AdError2 adError);

    void bindObserver(AdError2 adError);

    void clearSubscriptions();
}
