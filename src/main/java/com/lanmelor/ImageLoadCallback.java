package com.lanmelor;

import androidx.annotation.Nullable;

/**
 * Told how an image request ended.
 */
public interface ImageLoadCallback {
    void onSuccess();

    void onLoadFailed(@Nullable Exception e);
}
