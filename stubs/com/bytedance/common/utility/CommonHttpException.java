package com.bytedance.common.utility;

/** Stand-in for the CSJ utility library's HTTP failure: an exception with the response code. */
public class CommonHttpException extends Exception {
    private final int responseCode;

    public CommonHttpException(int responseCode, String message) {
        super(message);
        this.responseCode = responseCode;
    }
}
