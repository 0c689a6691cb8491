package com.lanmelor;

/**
 * Scale factors for the available zoom levels.
 */
public final class ZoomLevels {
    private ZoomLevels() {
    }

    /**
     * Values are ascending, and index 1 (1.00) is the unscaled level.
     */
    public static final Float[] SCALES = new Float[]{0.82f, 1.00f, 1.12f, 1.24f};

}
