/*
 * Callback that receives a non-null exception when an operation fails.
 */
package com.lanmelor;

import androidx.annotation.NonNull;

/**
 * 异常回调
 *
 */
public interface ExceptionCallback {

    void onError(@NonNull Exception e);
}
