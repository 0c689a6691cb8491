package com.lanmelor;

public class ResultCallbackWrapper implements Callback6 {
    public final Callback7 callback;

    @Override
    public void onResult(Object obj) {
        // A null result and a failure both complete with an empty string, so the callback gets
        // either a SignInResult or "".
        if (obj == null) {
            Callback7 callback7 = ResultCallbackWrapper.this.callback;
            if (callback7 != null) {
                callback7.onComplete("");
                return;
            }
            return;
        }
        // A non-null result of another type throws ClassCastException here.
        SignInResult token = (SignInResult) obj;
        Callback7 callback72 = ResultCallbackWrapper.this.callback;
        if (callback72 != null) {
            callback72.onComplete(token);
        }
    }

    @Override
    public void onFailure() {
        Callback7 callback7 = ResultCallbackWrapper.this.callback;
        if (callback7 != null) {
            callback7.onComplete("");
        }
    }

    /**
     * Only the callback is kept; a null callback silently drops every result.
     */
    public ResultCallbackWrapper(SignInManager signInManager, Callback7 oauthCallback) {
        this.callback = oauthCallback;
    }
}
