/*
 * Forwards a sign-in outcome to an EventSink: a SignInResult is emitted as is, while a null result
 * or a failure emits an empty string.
 */
package com.lanmelor;

public class ResultCallbackWrapper implements Callback6 {
    public final EventSink callback;

    @Override
    public void onResult(Object obj) {
        if (obj == null) {
            EventSink callback7 = ResultCallbackWrapper.this.callback;
            if (callback7 != null) {
                callback7.emit("");
                return;
            }
            return;
        }
        // Any non-null result must be a SignInResult, or this cast throws ClassCastException.
        SignInResult token = (SignInResult) obj;
        EventSink callback72 = ResultCallbackWrapper.this.callback;
        if (callback72 != null) {
            callback72.emit(token);
        }
    }

    @Override
    public void onFailure() {
        EventSink callback7 = ResultCallbackWrapper.this.callback;
        if (callback7 != null) {
            callback7.emit("");
        }
    }

    /**
     * Only the sink is kept, and a null sink turns every callback into a no-op.
     */
    public ResultCallbackWrapper(SignInManager signInManager, EventSink oauthCallback) {
        this.callback = oauthCallback;
    }
}
