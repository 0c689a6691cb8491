package com.github.gzuliyujiang.oaid;

/**
 * Stand-in for the Android_CN_OAID library's failure type (the library is not served by a
 * registry this build reaches).
 */
public class OAIDException extends RuntimeException {
    public OAIDException(String message) {
        super(message);
    }

    public OAIDException(Throwable cause) {
        super(cause);
    }
}
