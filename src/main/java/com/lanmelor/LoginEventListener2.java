/*
 * Receives login-success events for a NewUserBonusView and logs each one under the view's tag.
 */
package com.lanmelor;

import app.novel.share.NewUserBonusView;

public class LoginEventListener2 implements Callback3 {
    public final NewUserBonusView bus;

    public LoginEventListener2(NewUserBonusView view) {
        this.bus = view;
    }

    @Override public void onEvent(Object e) {
        // Any event that is not a LoginSuccessEvent throws ClassCastException here, while a null
        // event passes the cast.
        LoginSuccessEvent ev = (LoginSuccessEvent) e;
        Logger2.logInfo(NewUserBonusView.TAG, "onLoginEvent");
        if (ev != null) throw null;
    }
}
