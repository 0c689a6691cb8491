package com.hz.lib.xui;

/**
 * Types of devices. When the user switches between different types of devices, a different
 * set of styles may be used.
 */
public final class DeviceTypes {

    /**
     * These values are the results of computeDeviceType. setTheme treats any other value as a big
     * tablet.
     */
    public static final class DeviceType {

        public static final int PHONE = 1;

        public static final int TABLET_SMALL = 2;

        public static final int TABLET_BIG = 3;
    }
}
