/*
 * A BaseException that always passes 1 as its first constructor argument, with the message, a
 * context object and an optional cause.
 */
package com.lanmelor;

public class ErrorResponseException extends BaseException {

    public ErrorResponseException(String failed, Object context) {
        super(1, failed, context);
    }

    public ErrorResponseException(String failed, Object context,
            Throwable cause) {
        super(1, failed, context, cause);
    }
}
