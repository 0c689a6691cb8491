package com.lanmelor;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * Image loading tied to a Fragment, so that fragment's requests can be paused together. loadBitmap
 * and loadGif take the same arguments.
 */
public interface ImageLoadManager {
    void loadBitmap(@NonNull Fragment fragment, @NonNull String url, ImageView img, @NonNull ImageLoadCallback imageLoader);
    void pauseRequests(@NonNull Fragment fragment);
    void clearMemory(@NonNull Context context);
    void loadGif(@NonNull Fragment fragment, @NonNull String url, ImageView img, @NonNull ImageLoadCallback imageLoader);
}
