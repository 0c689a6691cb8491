/*
 * Callback invoked with one PixelPoint each time a point is reported.
 */
package com.lanmelor;

public interface ResultPointCallback {
    void onResult(PixelPoint pixelPoint);
}
