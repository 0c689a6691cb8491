/* Stand-in for the ad aggregation SDK these ad plugins run in (outside code no registry serves): its image-load callback. */
package com.lanmelor.interfaces;

import android.graphics.Bitmap;

/** Receives the image a loader fetched: success with the bitmap and its size, or error with a message. */
public interface ImageCallBack {
    String imageUrl();

    void success(Bitmap bm, int width, int height);

    void error(String error);
}
