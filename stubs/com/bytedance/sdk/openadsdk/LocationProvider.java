package com.bytedance.sdk.openadsdk;

/** Stand-in for the CSJ ad SDK public API (com.bytedance.sdk.openadsdk): its settings types, read by the bridge converters. */
public interface LocationProvider {
    double getLatitude();

    double getLongitude();
}
