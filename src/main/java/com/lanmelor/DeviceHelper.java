package com.lanmelor;

import android.os.Build;

import java.util.ArrayList;
import java.util.List;

/**
 * Names this device by the device-kind labels of the risk rules: "emulator" when it looks like
 * one, and its brand.
 */
public final class DeviceHelper {
    private static final DeviceHelper INSTANCE = new DeviceHelper();

    private DeviceHelper() {
    }

    public static DeviceHelper getInstance() {
        return INSTANCE;
    }

    public List<String> getDeviceNames() {
        List<String> names = new ArrayList<>();
        if (isEmulator()) {
            names.add("emulator");
        }
        if (Build.BRAND != null && !Build.BRAND.isEmpty()) {
            names.add(Build.BRAND.toLowerCase());
        }
        return names;
    }

    /** The device's model, the value that goes with its label. */
    public String getDeviceValue() {
        return Build.MODEL == null ? "" : Build.MODEL;
    }

    private static boolean isEmulator() {
        String fingerprint = Build.FINGERPRINT == null ? "" : Build.FINGERPRINT;
        String hardware = Build.HARDWARE == null ? "" : Build.HARDWARE;
        return fingerprint.startsWith("generic") || fingerprint.contains("emulator")
                || hardware.contains("goldfish") || hardware.contains("ranchu");
    }
}
