package com.hz.wzsdk.core.bll;

/** Told by AppEventManager which status the app's pop-up ads and dialogs are now in. */
public interface StatusObserver {
    void changeToIdle();

    void changeToStatus(AppEventManager.AppStatus status);
}
