/*
 * Holds the status code, header map and body bytes of one HTTP response. The getters return the
 * stored references, not copies.
 */
package com.lanmelor;

import java.util.Map;

public class HttpResponse5
{
    public int code;
    public Map<String, String> headers;
    public byte[] body;

    public HttpResponse5(int code, Map<String, String> headers, byte[] body)
    {
        this.code = code; this.headers = headers; this.body = body;
    }

    public byte[] getBody()
    {
        return body;
    }

    public Map<String, String> getHeaders()
    {
        return headers;
    }
}
