package com.lanmelor;

/**
 * Switches of the animation parser; false until something sets them.
 */
public class FeatureFlags2 {

    /** When set, keyframe interpolators are built anew each time instead of shared from the cache. */
    public static boolean interpolatorCacheDisabled;

    public static boolean isInterpolatorCacheDisabled() {
        return interpolatorCacheDisabled;
    }
}
