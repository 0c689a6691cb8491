package com.lanmelor;

public final class Settings2 {

    public volatile static Settings2 sEntity;

    /**
     * Computed once, when the class is first initialized.
     */
    public static String deviceName = DeviceInfo5.getModel();
}
