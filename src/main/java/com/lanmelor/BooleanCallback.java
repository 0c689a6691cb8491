/*
 * Single-method callback that reports whether an operation succeeded.
 */
package com.lanmelor;

//回调
public interface BooleanCallback {
    void onResult(boolean isSuccess);
}
