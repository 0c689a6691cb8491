package com.lanmelor;

import android.net.Uri;
import android.text.TextUtils;

/** Tells an app scheme link (opened through the scheme router) from a web page link. */
public final class UrlChecker {

    /** True for a url with a scheme other than http/https, such as "baiduboxapp://...". */
    public static boolean isScheme(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        return !TextUtils.isEmpty(scheme) && !"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme);
    }
}
