/*
 * Connects the HTTP client's cookie hooks to a CookieHelper store. saveFromResponse stores a
 * response's cookies as strings under the request URL. loadForRequest reads back one "name=value;
 * ..." string for the URL and splits it into Cookie objects bound to the URL's host. With no
 * store, saving is skipped and loading returns an empty list.
 */
package com.lanmelor;

import android.text.TextUtils;

import com.baidu.searchbox.novel.okhttp3.Cookie;
import com.baidu.searchbox.novel.okhttp3.CookieJar;
import com.baidu.searchbox.novel.okhttp3.HttpUrl;
import com.baidu.searchbox.novel.okhttp3.internal.Util;

import java.util.ArrayList;
import java.util.List;

public class PersistentCookieJar implements CookieJar {

    public CookieHelper store;

    public PersistentCookieJar(CookieHelper store) {
        this.store = store;
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        if (store == null) {
            return;
        }
        List<String> cookiesList = new ArrayList<String>();
        // Each cookie is offered to the store's check under the full URL string, then all non-empty
        // ones are saved together under the same key.
        String cookieValue = url.toString();
        // Empty cookie strings are skipped, but setCookies is still called when the list ends up
        // empty.
        for (Cookie item : cookies) {
            String cookie = item.toString();
            if (!TextUtils.isEmpty(cookie)) {
                store.allowCookieDomain(cookieValue, cookie);
                cookiesList.add(cookie);
            }
        }
        store.setCookies(url.toString(), cookiesList);
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> cookies = new ArrayList<Cookie>();
        if (store == null) {
            return cookies;
        }
        String cookieV = store.getCookie2(url.toString());
        if (TextUtils.isEmpty(cookieV)) {
            return cookies;
        }

        List<Cookie> cookieList = new ArrayList<Cookie>();
        int pos = 0;
        int limit = cookieV.length();

        // Walks the string one ';'-separated pair at a time. For example, "a=1; b" gives a=1, then
        // b with an empty value.
        while (pos < limit) {
            int pairEnd = Util.delimiterOffset(cookieV, pos, limit, ';');
            // The '=' is searched for only inside the current pair. When there is none, equalsSign
            // equals pairEnd and the value is empty.
            int equalsSign = Util.delimiterOffset(cookieV, pos, pairEnd, '=');
            String name = Util.trimSubstring(cookieV, pos, equalsSign);
            String value = (equalsSign < pairEnd)
                    ? Util.trimSubstring(cookieV, equalsSign + 1, pairEnd)
                    : "";

            // If the value is enclosed in double quotes, strip those.
            if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }

            // Escaping is done after the quotes are stripped, so escaped characters never affect
            // the quote check.
            name = escapeNonPrintable(name);
            value = escapeNonPrintable(value);

            // Pairs with an empty name, such as from "=x" or ";;", produce no cookie.
            if (!TextUtils.isEmpty(name)) {
                store.allowCookiePath(url.toString(), name);
                Cookie cookie = new Cookie.Builder()
                        .name(name)
                        .value(value)
                        .domain(url.host())
                        .build();
                cookieList.add(cookie);
            }

            // Moves past the ';'. On the last pair, delimiterOffset returns limit, so pos goes
            // past limit and the loop ends.
            pos = pairEnd + 1;
        }

        cookies.addAll(cookieList);
        return cookies;
    }

    // Replaces every character outside printable ASCII with a backslash-u hex escape
    public final String escapeNonPrintable(String in) {
        if (in == null) {
            return "";
        }

        StringBuilder out = new StringBuilder();
        int len = in.length();
        for (int i = 0; i < len; i++) {
            char c = in.charAt(i);
            if (c > 0x001f && c < 0x007f) {
                out.append(c);
            } else {
                out.append(String.format("\\u%04x", (int) c));
            }
        }
        return out.toString();
    }
}
