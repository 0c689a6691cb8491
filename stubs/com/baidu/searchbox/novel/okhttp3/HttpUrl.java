package com.baidu.searchbox.novel.okhttp3;

/** Stand-in for the relocated okhttp3 HttpUrl: hands on to okhttp3.HttpUrl. */

public final class HttpUrl {
    public final okhttp3.HttpUrl url;

    public HttpUrl(okhttp3.HttpUrl url) {
        this.url = url;
    }

    /** Null for a malformed url, as okhttp3 does. */
    public static HttpUrl parse(String text) {
        okhttp3.HttpUrl parsed = okhttp3.HttpUrl.parse(text);
        return parsed == null ? null : new HttpUrl(parsed);
    }

    public String host() {
        return url.host();
    }

    @Override
    public String toString() {
        return url.toString();
    }

}
