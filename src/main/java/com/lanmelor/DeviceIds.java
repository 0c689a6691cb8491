/*
 * Reads the phone's IMEI and MEID values through TelephonyManager, returning null or an empty
 * result when READ_PHONE_STATE is not granted. getImei tries the single device id first, then
 * falls back to getImeiMap, which picks the per-slot getImei API on Android P and later, or a
 * reflective per-index lookup before that. The slot values travel in a map under the keys "imei1",
 * "imei2" and "meid". getImeiFromSystemProperties is a separate path that reads system properties
 * and then falls back to per-slot device ids.
 */
package com.lanmelor;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class DeviceIds {

    /**
     * 获取IMEI
     */
    public static String getImei(Context context) {
        // 判断权限
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            // The missing-permission case returns null, while a granted permission with no id
            // found returns "".
            return null;
        }

        String imei = getDeviceId(context);
        if (!TextUtils.isEmpty(imei)) {
            return imei;
        }

        // This is reached only when getDeviceId gave null or an empty string. Slot 0 is preferred
        // over slot 1, and a key that is present but holds a null or empty value falls through to
        // the next check.
        Map<String, String> deviceIdmap = getImeiMap(context);
        if (deviceIdmap.containsKey("imei1")) {
            imei = deviceIdmap.get("imei1");
            if (!TextUtils.isEmpty(imei)) {
                return imei;
            }
        }
        if (deviceIdmap.containsKey("imei2")) {
            imei = deviceIdmap.get("imei2");
            if (!TextUtils.isEmpty(imei)) {
                return imei;
            }
        }
        return "";
    }

    /**
     * 获取IMEI2
     */
    public static String getImei2(Context context) {
        String imei = "";
        Map<String, String> deviceIdmap = getImeiMap(context);
        // If the key is absent, the result stays "". Before Android P the map always holds the
        // key, so the result can then be null.
        if (deviceIdmap.containsKey("imei2")) {
            imei = deviceIdmap.get("imei2");
        }
        return imei;
    }

    /**
     * 获取IMEI
     */
    @SuppressLint("MissingPermission")
    public static String getDeviceId(Context context) {
        // 判断权限
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }

        // Any exception from the service lookup or getDeviceId is printed and turned into a null
        // result.
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (manager != null)
                return manager.getDeviceId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getImeiByIndex(int index, Context context) {
        // 判断权限
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }

        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        String imei = null;
        // The method is looked up by reflection. Where TelephonyManager has no getImei(int), or
        // the call throws, imei stays null.
        try {
            Method getImei = TelephonyManager.class.getMethod("getImei", int.class);
            getImei.setAccessible(true);
            imei = (String) getImei.invoke(telephonyManager, index);
        } catch (Throwable ignored) {

        }
        return imei;
    }

    public static Map<String, String> getImeiMap(Context context) {
        Map<String, String> imeis_map = new HashMap<String, String>();

        // 判断权限
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return imeis_map;
        }

        // From P on, only non-null slot values become keys. Before P, both keys are always put,
        // even when a lookup returned null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return getImeiMapApi26(context);
        } else {
            String imei_1 = getImeiByIndex(0, context);
            String imei_2 = getImeiByIndex(1, context);
            imeis_map.put("imei1", imei_1);
            imeis_map.put("imei2", imei_2);
            return imeis_map;
        }
    }

    /**
     * 获取IMEI1
     */
    public static String getImei1(Context context) {
        String imei = "";
        Map<String, String> deviceIdmap = getImeiMap(context);
        if (deviceIdmap.containsKey("imei1")) {
            imei = deviceIdmap.get("imei1");
        }

        return imei;
    }

    @SuppressLint("MissingPermission")
    @TargetApi(23)
    public static Map getImeiFromSystemProperties(Context context) {
        // 判断权限
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }

        Map imeis_map = new HashMap();
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        try {
            // Both properties are read with "" as the default, so "meid" is always put, possibly
            // as an empty string. Any Throwable, including a null manager, makes the method return
            // null.
            Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method get = systemPropertiesClass.getMethod("get", String.class, String.class);
            String imeis = (String) get.invoke(
                    null,
                    "ril.gsm.imei",
                    "");
            String imei1 = (String) get.invoke(
                    null,
                    "ril.cdma.meid",
                    "");
            imeis_map.put("meid", imei1);
            if (!TextUtils.isEmpty(imeis)) {
                // For example, "A,B" gives imei1 "A" and imei2 "B", while "A" takes imei2 from
                // getDeviceId(1). The string "," splits into an empty array, so both slots then
                // come from getDeviceId.
                String imei[] = imeis.split(",");
                if (imei != null && imei.length > 0) {
                    imeis_map.put("imei1", imei[0]);
                    if (imei.length > 1) {
                        imeis_map.put("imei2", imei[1]);
                    } else {
                        imeis_map.put("imei2", manager.getDeviceId(1));
                    }
                } else {
                    imeis_map.put("imei1", manager.getDeviceId(0));
                    imeis_map.put("imei2", manager.getDeviceId(1));
                }

            } else {
                imeis_map.put("imei1", manager.getDeviceId(0));
                imeis_map.put("imei2", manager.getDeviceId(1));
            }

            return imeis_map;
        } catch (Throwable e) {}

        return null;
    }

    @SuppressLint("MissingPermission")
    public static Map<String, String> getImeiMapApi26(Context context) {
        // 判断权限
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        Map<String, String> imeis_map = new HashMap<String, String>();

        // Callers reaching this through getImeiMap are always on P or later, so this early return
        // only affects direct calls.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return imeis_map;
        }
        try {
            TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                // Slots 0 and 1 are queried for IMEI and slot 0 for MEID. A null value leaves its
                // key out of the map, and any Throwable keeps whatever was added so far.
                String tmp_imei = telephonyManager.getImei(0);
                if (tmp_imei != null) {
                    imeis_map.put("imei1", tmp_imei);
                }
                tmp_imei = telephonyManager.getImei(1);
                if (tmp_imei != null) {
                    imeis_map.put("imei2", tmp_imei);
                }
                tmp_imei = telephonyManager.getMeid(0);
                if (tmp_imei != null) {
                    imeis_map.put("meid", tmp_imei);
                }
            }
        }catch (Throwable ignored) {

        }
        return imeis_map;
    }
}
