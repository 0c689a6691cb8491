/*
 * Packs a LocationProvider's latitude and longitude into a two-entry ValueSet read once at call
 * time, returning null for a null provider; CustomControllerParams calls it on each location read.
 */
package com.bytedance.sdk.openadsdk.paramconvert;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.LocationProvider;
import com.lanmelor.ValueSetBuilder;

public class LocationParams {

    public static final ValueSet toValueSet(final LocationProvider locationProvider) {
        ValueSetBuilder b = ValueSetBuilder.create();
        if (locationProvider == null) {
            return null;
        }
        b.putDouble(262001, locationProvider.getLatitude());
        b.putDouble(262002, locationProvider.getLongitude());
        return b.build();
    }
}
