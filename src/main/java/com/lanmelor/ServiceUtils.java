/*
 * Checks whether a service with a given class name runs in the current process, and forwards byte
 * encoding to ByteEncoder.
 */
package com.lanmelor;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import java.util.List;

public class ServiceUtils {
    public static boolean isServiceRunning(Context context, String className) {
        // Only the first 100 running services the system reports are examined, and a match also
        // needs the service's pid to equal this process's pid.
        List<ActivityManager.RunningServiceInfo> services = ((ActivityManager) context.getApplicationContext().getSystemService("activity")).getRunningServices(100);
        for (ActivityManager.RunningServiceInfo serviceInfo : services) {
            if (serviceInfo.pid == android.os.Process.myPid() && TextUtils.equals(serviceInfo.service.getClassName(), className)) {
                return true;
            }
        }
        return false;
    }

    public static String encode(byte[] data, String charsetName, boolean padding) {
        return ByteEncoder.encode(data, charsetName, padding);
    }

    public static String encode(byte[] data, boolean padding) {
        return ByteEncoder.encode(data, padding);
    }
}
