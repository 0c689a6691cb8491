package com.lanmelor;

/**
 * A finished call that may carry the error it failed with.
 */
public interface ResultWrapper {
    Throwable getThrowable();
}
