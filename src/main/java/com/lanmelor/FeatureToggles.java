/*
 * Holds one global, mutable static flag, enabled, that starts false.
 */
package com.lanmelor;

public abstract class FeatureToggles {
    public static boolean enabled = false;
}
