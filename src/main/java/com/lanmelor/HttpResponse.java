/*
 * Mutable holder for a response's status code, header map and body bytes, all public fields.
 */
package com.lanmelor;

import java.util.Map;

public class HttpResponse {

    public int statusCode;

    public Map<String, String> headers;

    public byte[] body;

    public HttpResponse(int statusCode, Map<String, String> headers, byte[] body) {
        this.statusCode = statusCode;
        this.headers = headers;
        this.body = body;
    }

    /**
     * With this constructor headers stays null, so code reading headers must handle null.
     */
    public HttpResponse(int statusCode, byte[] body){
        this.statusCode = statusCode;
        this.body = body;
    }

}
