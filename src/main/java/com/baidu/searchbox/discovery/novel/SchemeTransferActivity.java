/*
 * Rewrites an incoming sdk scheme link to the app scheme, opens it through ActivityTracker and
 * always closes itself.
 */
package com.baidu.searchbox.discovery.novel;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import app.common.ui.helper.ActivityTracker;
import app.core.ui.base.HostActivity;

/**
 * 将 baiduboxsdk scheme 替换为 baiduboxapp scheme 后再进行跳转。
 */

public class SchemeTransferActivity extends HostActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri data = getIntent().getData();
        String url = data.toString();
        // replace changes every occurrence of the sdk scheme text, not only the prefix; other
        // links are dropped silently.
        if (!TextUtils.isEmpty(url) && url.startsWith("baiduboxsdk")) {
            ActivityTracker.openUrl(this, url.replace("baiduboxsdk", "baiduboxapp"));
        }
        finish();
    }
}
