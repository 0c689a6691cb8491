/*
 * Process-wide static store for the last Location, its timestamp, an address string and one
 * LocationUpdateListener. Each accessor only reads or writes its public static field, so direct
 * field access and the getters always see the same value.
 */
package com.lanmelor;

import android.location.Location;

public class LocationCache {
    public static Location location;
    public static long timestamp;

    public static LocationUpdateListener listener;

    public static String address;

    public static String getAddress() {
        return address;
    }

    public static void setAddress(String ad) {
        address = ad;
    }

    public static LocationUpdateListener getListener() {
        return listener;
    }

    public static void setTimestamp(long time) {
        timestamp = time;
    }

    public static long getTimestamp() {
        return timestamp;
    }

    public static Location getLocation() {
        return location;
    }

    public static void setLocation(Location val) {
        location = val;
    }

    public static void setListener(LocationUpdateListener loc) {
        listener = loc;
    }
}
