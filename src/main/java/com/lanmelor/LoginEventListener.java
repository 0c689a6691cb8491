/*
 * Receives events for a new-user bonus view, casting each to a login-success event and logging its
 * arrival under that view's tag.
 */
package com.lanmelor;

import app.novel.share.NewUserBonusView;

public class LoginEventListener implements Callback3 {

    public final NewUserBonusView bonusView;

    public LoginEventListener(NewUserBonusView bonusView) {
        this.bonusView = bonusView;
    }

    @Override
    public void onEvent(Object event) {
        // An event of any other type fails this cast with ClassCastException.
        LoginSuccessEvent loginEvent = (LoginSuccessEvent) event;
        LogUtil.info(NewUserBonusView.TAG, "onLoginEvent");
        if (loginEvent != null) {
            throw null;
        }
    }

}
