/*
 * Singleton wrapper over the WebView CookieManager. setCookies writes each cookie string for a
 * domain, then flushes through CookieSyncManager; getCookie2 reads the cookie string for a URL.
 * Both swallow exceptions, and the two allow checks return true for any input.
 */
package com.lanmelor;

import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import java.util.List;

/**
 * 描述： 设置和获取 WebView 的 cookie
 */
public final class CookieHelper {
    public static final CookieHelper instance = new CookieHelper();


    /**
     * 是否允许设置该 cookie，目前总是允许
     */
    public boolean allowCookieDomain(String uri, String cookie) {
        return true;
    }


    /**
     * 是否允许该 cookie 的 path，目前总是允许
     */
    public boolean allowCookiePath(String url, String value) {
        return true;
    }

    /**
     * 把给定的 cookie 逐条写入 CookieManager 并同步，出错时忽略
     */
    public void setCookies(String domain, List<String> values) {
        // android web 设置cookies
        if (values != null && values.size() > 0) {
            // An exception mid-loop keeps cookies already set but skips the sync.
            try {
                CookieManager cookieManager = CookieManager.getInstance();
                for (String value : values) {
                    cookieManager.setCookie(domain, value);
                }

                CookieSyncManager.getInstance().sync();
            } catch (Exception e) {
            }
        }
    }

    /**
     * 获取指定 url 的 cookie，出错时返回 null
     */
    public String getCookie2(String key) {
        String cookie;
        try {
            cookie = CookieManager.getInstance().getCookie(key);
        } catch (Exception e) {
            // Failure and an absent cookie both reach the caller as null.
            return null;
        }
        return cookie;
    }

}
