package com.hz.wzsdk.core.web;

import android.app.Activity;
import android.content.Intent;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/**
 * The SDK pages' chrome client: the page title becomes the activity title, and a page's file
 * input opens the system file picker.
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

    /** Opens the file picker; the activity gets the file in onActivityResult with request code 0. */
    public void startFileChooser(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        activity.startActivityForResult(Intent.createChooser(intent, null), 0);
    }
}
