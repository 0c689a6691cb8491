package com.lanmelor;

import app.ad.model.AdResponse;

/**
 * The result of a sign-in report (EvaDataRequest): a response goes to the observer; no response
 * or a failed request is the report's failure path (an empty answer and the failure stat).
 */
public class ReportCallback implements Callback6 {
    public final SignInManager manager;
    public final EventSink<AdResponse> observer;
    public final boolean isEva;

    public ReportCallback(SignInManager manager, EventSink<AdResponse> observer, boolean isEva) {
        this.manager = manager;
        this.observer = observer;
        this.isEva = isEva;
    }

    @Override
    public void onSuccess(Object result) {
        if (result == null) {
            manager.reportSignInFailure(observer);
            return;
        }
        if (observer != null) {
            observer.emit(result);
        }
    }

    @Override
    public void onFailure() {
        manager.reportSignInFailure(observer);
    }
}
