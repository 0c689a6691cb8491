/*
 * Builds a DeviceInfo2 snapshot of the process name, device id, serial number and creation time,
 * sealed with an Adler32 checksum over those values. getInstance caches the first non-null
 * snapshot on the class monitor, while buildDeviceInfo serializes its own work on LOCK.
 */
package com.lanmelor;

import android.content.Context;

import java.util.zip.Adler32;

public final class DeviceInfoProvider2 {
    public static DeviceInfo2 instance;
    public static final Object LOCK = new Object();

    /**
     * A null context returns null without caching. If buildDeviceInfo returns null, null is
     * stored, so the next call tries to build again.
     */
    public static synchronized DeviceInfo2 getInstance(Context context) {
        DeviceInfo2 deviceInfo2 = instance;
        if (deviceInfo2 != null) {
            return deviceInfo2;
        }
        if (context != null) {
            DeviceInfo2 built = buildDeviceInfo(context);
            instance = built;
            return built;
        }
        return null;
    }

    public static DeviceInfo2 buildDeviceInfo(Context context) {
        if (context == null) {
            return null;
        }
        synchronized (LOCK) {
            String processName = ProcessUtils2.getProcessName();
            // An empty process name makes the whole build return null, so getInstance keeps no
            // instance in that case.
            if (!StringUtils6.isEmpty(processName)) {
                // Only one trailing newline is removed, so "app\n" becomes "app" while "app\n\n"
                // keeps one newline.
                if (processName.endsWith("\n")) {
                    processName = processName.substring(0, processName.length() - 1);
                }
                DeviceInfo2 deviceInfo2 = new DeviceInfo2();
                long currentTimeMillis = System.currentTimeMillis();
                String deviceId = DeviceIds.getDeviceId(context);
                String serial = DeviceIdHelper.getSerialNumber();
                deviceInfo2.deviceId = deviceId;
                // imei is filled with the same value as deviceId, so both take part in the
                // checksum source.
                deviceInfo2.imei = deviceId;
                deviceInfo2.timeStamp = currentTimeMillis;
                deviceInfo2.serialNumber = serial;
                deviceInfo2.procName = processName;
                // The %s conversions turn any null field into the text "null". The timestamp
                // changes on each build, so two snapshots of the same device get different digits.
                String checksumSource = String.format("%s%s%s%s%s", processName, deviceId, Long.valueOf(currentTimeMillis), deviceInfo2.serialNumber, deviceInfo2.imei);
                long timeDigit = 0;
                if (!StringUtils6.isEmpty(checksumSource)) {
                    Adler32 adler32 = new Adler32();
                    adler32.reset();
                    // getBytes uses the platform default charset, so the digit depends on that
                    // encoding for any non-ASCII process name.
                    adler32.update(checksumSource.getBytes());
                    timeDigit = adler32.getValue();
                }
                deviceInfo2.digit = timeDigit;
                return deviceInfo2;
            }
            return null;
        }
    }
}
