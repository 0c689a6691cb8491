package com.lanmelor;

import app.novel.sdk.ui.widget.toast.ToastHelper;

/**
 * The reward ad load's failure step for a tap on the reward text row: the request failed (cancel)
 * or could not start (release); either way the user gets the sold-out toast.
 */
public class AdFailureAction implements AdLoader {
    public final AdClickHandler handler;

    public AdFailureAction(AdClickHandler handler) {
        this.handler = handler;
    }

    @Override
    public void cancel() {
        ToastHelper.makeText(AppEnvironment.getContext(), "本次福利已抢光，请再试一次").show(false);
    }

    @Override
    public void release() {
        cancel();
    }
}
