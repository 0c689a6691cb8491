/*
 * Holds a login sender and a key for a login-result callback. A null LoginSuccessEvent is ignored.
 */
package com.lanmelor;

public class NullCheckCallback implements Callback3<LoginSuccessEvent> {
    public final DanmakuLoginSender sender;
    public final String key;

    public NullCheckCallback(DanmakuLoginSender danmakuLoginSender, String str) {
        this.sender = danmakuLoginSender;
        this.key = str;
    }

    @Override
    public void onResult(LoginSuccessEvent loginSuccessEvent) {
        if (loginSuccessEvent != null) {
            throw null;
        }
    }
}
