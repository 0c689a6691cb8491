package com.lanmelor;

import android.webkit.URLUtil;

/** Checks a task url before it is requested. */
public final class UrlValidator {
    private UrlValidator() {
    }

    /** True for an http or https url. */
    public static boolean isValid(String url) {
        return URLUtil.isNetworkUrl(url);
    }
}
