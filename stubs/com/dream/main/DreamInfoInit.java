package com.dream.main;

import android.content.Context;

/** Stand-in for the CX ad SDK (com.dream.main): a plain ad that loads at once; see adstandin.PlainAd. */
public class DreamInfoInit {
    public static final DreamInfoInit mcInit = new DreamInfoInit();
    private boolean enableLogcat;
    private String appId;

    public static DreamInfoInit getInstance() {
        return mcInit;
    }

    public void setENABLE_LOGCAT(boolean enable) {
        enableLogcat = enable;
    }

    public void initSDK(Context context, String appId, String appKey, DreamInfoNative.DreamInitCallBack callBack) {
        this.appId = appId;
        if (callBack != null) {
            callBack.onFinish();
        }
    }

    public String getSDKVersion() {
        return "stand-in";
    }
}
