package com.windmill.sdk;

/** Stand-in for the ToBid/WindMill ad SDK (com.windmill.sdk): a plain ad that loads at once; see adstandin.PlainAd. */
public class WindMillError {
    private final int errorCode;
    private final String message;

    public WindMillError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
