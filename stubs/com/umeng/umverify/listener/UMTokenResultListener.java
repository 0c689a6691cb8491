package com.umeng.umverify.listener;

/* Stand-in for the Umeng one-click phone sign-in SDK (not served by any registry): one-click sign-in is not available, so every token request fails and the app falls back to SMS sign-in. */
public interface UMTokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
