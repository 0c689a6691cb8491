/* Stand-in for the Alliance (YouTui) ad SDK's http error (no registry serves it): a failed or cancelled ad request with its code. */
package com.alliance.ssp.ad.http;

public class HttpException extends Exception {
    public final int code;

    public HttpException(int code) {
        super("http error " + code);
        this.code = code;
    }

    public HttpException(int code, Throwable cause) {
        super("http error " + code, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
