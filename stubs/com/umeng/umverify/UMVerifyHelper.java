package com.umeng.umverify;

import android.app.Activity;
import android.content.Context;

import com.umeng.umverify.listener.UMTokenResultListener;

/* Stand-in for the Umeng one-click phone sign-in SDK (not served by any registry): one-click sign-in is not available, so every token request fails and the app falls back to SMS sign-in. */
public class UMVerifyHelper {
    /** The code the SDK gives when the device cannot sign in with one click. */
    public static final String UNSUPPORTED = "{\"code\":\"600024\",\"msg\":\"终端环境检查失败\"}";
    private UMTokenResultListener mListener;

    private UMVerifyHelper(UMTokenResultListener listener) {
        mListener = listener;
    }

    public static UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        return new UMVerifyHelper(listener);
    }

    public void setAuthListener(UMTokenResultListener listener) {
        mListener = listener;
    }

    public void setUIClickListener(Object listener) {
    }

    public void setAuthSDKInfo(String info) {
    }

    public void setLoggerEnable(boolean enable) {
    }

    public void getLoginToken(Context context, int timeout) {
        if (mListener != null) {
            mListener.onTokenFailed(UNSUPPORTED);
        }
    }

    public void quitLoginPage() {
    }

    public void hideLoginLoading() {
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void removeAuthRegisterXmlConfig() {
    }
}
