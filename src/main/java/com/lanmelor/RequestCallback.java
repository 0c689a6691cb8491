package com.lanmelor;

/** Written from its callers: told a request's failure. */

public interface RequestCallback {
    default void onError(Exception arg0) {
    }

}
