package com.lanmelor;

import app.ad.model.AdDetail;

/** The chapter-end reward ad's success step: hands the loaded ad to the click handler's observer. */
public class LoginSuccessAction implements EventListener2 {
    public final AdClickHandler handler;

    public LoginSuccessAction(AdClickHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onEvent(Object value) {
        handler.callback.accept((AdDetail) value);
    }
}
