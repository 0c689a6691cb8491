/*
 * Wraps an HTTP response passed as Object and keeps it only if it is a Response. It exposes cached
 * headers and the body as a string.
 */
package com.lanmelor;

import com.baidu.searchbox.novel.okhttp3.Response;

public class ResponseWrapper implements EmptyMarker2 {

    public Response response;

    public HeadersWrapper headers;

    public ResponseWrapper(Object origin) {
        if (origin instanceof Response) {
            response = (Response) origin;
        }
    }


    public HeadersWrapper getHeaders() {
        if (headers == null) {
            // Built on first call and reused afterwards.
            headers = new HeadersWrapper(response.headers());
        }
        return headers;
    }

    public String getBody() {
        String body = "";
        try {
            // Any exception here is printed, and the empty string is returned instead.
            body = response.body().string();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return body;
    }

    public String readString() {
        return null;
    }
}
