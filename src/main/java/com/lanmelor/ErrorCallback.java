package com.lanmelor;

/** Told of a failure: an error code or the exception. */
public interface ErrorCallback {
    void onError(Object error);
}
