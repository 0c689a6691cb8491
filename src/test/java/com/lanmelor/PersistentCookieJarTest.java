package com.lanmelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.webkit.CookieManager;

import com.baidu.searchbox.novel.okhttp3.Cookie;
import com.baidu.searchbox.novel.okhttp3.HttpUrl;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The reader's web requests share the WebView's cookies through PersistentCookieJar. */
@RunWith(RobolectricTestRunner.class)
public class PersistentCookieJarTest {

    private static final String URL = "https://novel.example.com/page";

    @Test
    public void loadForRequestParsesTheWebViewCookieHeader() {
        CookieManager.getInstance().setCookie(URL, "a=1");
        CookieManager.getInstance().setCookie(URL, "b=\"x\"");
        CookieManager.getInstance().setCookie(URL, "c");

        List<Cookie> cookies = new PersistentCookieJar(CookieHelper.instance).loadForRequest(HttpUrl.parse(URL));

        assertEquals(3, cookies.size());
        assertEquals("a", cookies.get(0).cookie.name());
        assertEquals("1", cookies.get(0).cookie.value());
        // Double quotes around a value are stripped.
        assertEquals("x", cookies.get(1).cookie.value());
        // A pair without '=' keeps its name with an empty value.
        assertEquals("c", cookies.get(2).cookie.name());
        assertEquals("", cookies.get(2).cookie.value());
        assertEquals("novel.example.com", cookies.get(0).cookie.domain());
    }

    @Test
    public void aValueOfOneDoubleQuoteIsKept() {
        CookieManager.getInstance().setCookie(URL, "q=\"");

        List<Cookie> cookies = new PersistentCookieJar(CookieHelper.instance).loadForRequest(HttpUrl.parse(URL));

        assertEquals("\"", cookies.get(0).cookie.value());
    }

    @Test
    public void saveFromResponseHandsTheCookiesToTheWebView() {
        Cookie cookie = new Cookie.Builder().name("token").value("t1").domain("novel.example.com").build();

        new PersistentCookieJar(CookieHelper.instance).saveFromResponse(HttpUrl.parse(URL), Arrays.asList(cookie));

        assertTrue(CookieManager.getInstance().getCookie(URL).contains("token=t1"));
    }

    @Test
    public void noStoreMeansNoCookies() {
        assertTrue(new PersistentCookieJar(null).loadForRequest(HttpUrl.parse(URL)).isEmpty());
    }
}
