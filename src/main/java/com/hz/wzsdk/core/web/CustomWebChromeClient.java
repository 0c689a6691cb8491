package com.hz.wzsdk.core.web;

import android.app.Activity;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/**
 * The SDK pages' chrome client: the page title becomes the activity title.
 */
public class CustomWebChromeClient extends WebChromeClient {
    private final Activity mActivity;

    public CustomWebChromeClient(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (mActivity != null && title != null) {
            mActivity.setTitle(title);
        }
    }
}
