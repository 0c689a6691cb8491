/*
 * Request handler whose apply ignores the request and always returns null.
 */
package com.lanmelor;

public final class NullFunction implements RequestHandler {
    @Override
    public Object apply(Request2 request) {
        return null;
    }
}
