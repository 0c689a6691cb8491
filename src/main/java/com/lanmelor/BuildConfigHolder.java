package com.lanmelor;

/**
 * Build-time switches: ENABLED turns on debug-only behaviour; off in this build.
 */
public final class BuildConfigHolder {
    public static final boolean ENABLED = false;

    private BuildConfigHolder() {
    }
}
