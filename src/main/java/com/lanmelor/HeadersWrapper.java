/*
 * Wraps an object that may be okhttp3 Headers and looks up header values in it; any other object
 * leaves it unset, and lookups then return an empty string.
 */
package com.lanmelor;

import com.baidu.searchbox.novel.okhttp3.Headers;

public class HeadersWrapper implements EmptyMarker2 {
    public Headers headers;

    public HeadersWrapper(Object h) {
        if (h != null && (h instanceof Headers)) {
            this.headers = (Headers) h;
        }
    }

    public String getHeader(String name) {
        Headers headers2 = this.headers;
        if (headers2 != null) {
            return headers2.get(name);
        }
        return "";
    }
}
