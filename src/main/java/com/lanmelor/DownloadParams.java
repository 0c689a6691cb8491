/*
 * Holds a download's title, URL, source and headers in public mutable fields. Each setter stores
 * its value and returns this, so calls can chain, e.g. new
 * DownloadParams().setUrl(u).setTitle(t).setSource(s).
 */
package com.lanmelor;

import java.util.Map;

public class DownloadParams {
    public String title;
    public String url;
    public String source;
    public Map<String, String> headers;

    public String getTitle() {
        return title;
    }

    public DownloadParams setHeaders(Map<String, String> headers) {
        // The caller's map reference is stored as is, so later changes the caller makes to that
        // map show up here.
        this.headers = headers;

        return this;
    }

    public DownloadParams setUrl(String url) {
        this.url = url;

        return this;
    }

    public String getUrl() {
        return url;
    }

    public DownloadParams setTitle(String title) {
        this.title = title;

        return this;
    }

    public String getSource() {
        return source;
    }

    public DownloadParams setSource(String source) {
        this.source = source;

        return this;
    }
}
