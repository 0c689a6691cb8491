package com.lanmelor;

public interface StringResultCallback {

    void onResult(final String value);
}
