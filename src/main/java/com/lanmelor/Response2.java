package com.lanmelor;

/**
 * An HTTP answer: status code and body bytes.
 */
public class Response2 {
    public final int statusCode;
    public final byte[] body;

    public Response2(int statusCode, byte[] body) {
        this.statusCode = statusCode;
        this.body = body;
    }
}
