/*
 * After a page finishes loading, asks CommandParser for a script tied to the held activity and, if
 * it gets a non-empty one, runs it in the page by loading it as a javascript: URL.
 */
package com.lanmelor;

import android.app.Activity;
import android.text.TextUtils;

import com.baidu.browser.sailor.BdSailorWebView;

public abstract class ActivityWebViewClient extends BaseWebViewClient {

    public Activity activity;

    public ActivityWebViewClient(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(BdSailorWebView view, String url) {
        super.onPageFinished(view, url);
        String command = CommandParser.dispatchCommand(activity, 1);
        if (!TextUtils.isEmpty(command)) {
            String execCommand = "javascript:" + command;
            view.loadUrl(execCommand);
        }
    }
}
