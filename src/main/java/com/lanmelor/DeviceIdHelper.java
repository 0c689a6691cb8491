package com.lanmelor;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import cn.shuzilm.core.Listener;
import cn.shuzilm.core.Main;

import com.hz.sdk.core.utils.DeviceTypeEnum;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Device ID and network identifier retrieval.
 *
 * Combines IMEI, serial number, Android ID, MAC address, OAID and SM ID sources
 * with fallbacks, and persists the resolved device ID.
 */
public class DeviceIdHelper {

    // Log tag
    public static final String LOG_TAG = "DeviceIdConfig";

    // Preference key for the stored device ID
    public static final String SP_KEY = "uemng_report_stats";

    // Static cache for device ID
    public static String cachedDeviceId = null;

    // Device ID source type
    public static DeviceTypeEnum deviceIdType;
    /**
     * Placeholder value reported for an unavailable serial number
     */
    public static final String UNKNOWN = "unknown";

    /**
     * Device ID file path, relative to external storage
     */
    public static final String DEVICE_FILE_PATH = "sys/hz/device.dat";

    /**
     * Null/empty UUID for validation
     */
    public static final String ZERO_UUID = "00000000-0000-0000-0000-000000000000";
    /**
     * Thirty-two zeros. The all-zero rule in isEmptyOrZeroId would also catch it.
     */
    public static final String NULL_MD5 = "00000000000000000000000000000000";

    /**
     * Invalid IMEI values
     */
    public static final List<String> INVALID_IMEIS = Arrays.asList(
            "00000000000000",
            "000000000000000");

    /**
     * Invalid MAC addresses
     */
    public static final List<String> INVALID_MACS = Arrays.asList(
            "00:00:00:00:00:00",
            "02:00:00:00:00:00");

    /**
     * Zero Android ID
     */
    public static final String ZERO_ANDROID_ID = "0000000000000000";

    /**
     * Switches loadDeviceId and getInitDeviceId from the preference alone to the wider file and
     * provider lookup.
     */
    public static boolean legacyMode = false;

    /** Set by StatManager.init (isClearAndReq); nothing reads it yet. */
    public static boolean clearAndRequest = false;

    /**
     * Filled by cacheSmId, usually from the getQueryID callback. Null until then.
     */
    public static String cachedSmId = null;

    /** Set on this thread while getOaid derives a value through getMd5DeviceId. */
    private static final ThreadLocal<Boolean> oaidDerivation = new ThreadLocal<Boolean>();

    /**
     * Returns the cached SM ID; if it is not cached yet, requests it
     * asynchronously from the shuzilm SDK on the main thread.
     */
    public static String getSmId() {
        // If not cached, try to get it from Main.getQueryID
        if (TextUtils.isEmpty(cachedSmId)) {
            // Check if we're on the main thread
            if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                // Directly on main thread, safe to call Main.getQueryID
                Main.getQueryID(SdkInitializer3.context, "", "", 1, new Listener() {
                    @Override
                    public void handler(String s) {
                        HzLogger.debug2("SDKCore", "--------smId------" + s);
                        // An empty answer leaves the cache unset, so the next getSmId call asks
                        // again.
                        if (!TextUtils.isEmpty(s)) {
                            cacheSmId(s);
                        }
                    }
                });
            } else {
                // Not on main thread, post to main thread
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Posted to the main looper so getQueryID is invoked on the main thread in
                        // both branches.
                        Main.getQueryID(SdkInitializer3.context, "", "", 1, new Listener() {
                            @Override
                            public void handler(String s) {
                                HzLogger.debug2("SDKCore", "--------smId------" + s);
                                if (!TextUtils.isEmpty(s)) {
                                    cacheSmId(s);
                                }
                            }
                        });
                    }
                });
            }
        }
        // The listener may run after this return. In that case the first call yields null, and
        // later calls see the value once cacheSmId has stored it.
        return cachedSmId;
    }

    // Device ID taken from MAC address sources only
    public static String getLegacyDeviceId(Context context) {
        // The interface address is tried before WifiInfo. Returns "" when both are empty or a call
        // throws.
        if (context == null) {
            return "";
        }
        try {
            String id = "";
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                id = getMacFromNetworkInterfaces();
                if (!TextUtils.isEmpty(id))
                    return id;
                id = getMacAddress(context);
                if (!TextUtils.isEmpty(id))
                    return id;
            } else {
                id = getMacFromNetworkInterfaces();
                if (!TextUtils.isEmpty(id))
                    return id;
                id = getMacAddress(context);
                if (!TextUtils.isEmpty(id))
                    return id;
            }
            return id;
        } catch (Exception e) {
            HzLogger.error2(LOG_TAG, e.getMessage());
        }
        return "";
    }

    /**
     * Returns "" without READ_PHONE_STATE. Returns null when the file cannot be opened or is
     * empty. Only the first line is read.
     */
    public static String readFirstLine(String file) {
        if (!hasPermission(SdkInitializer3.getContext(), Manifest.permission.READ_PHONE_STATE)) {
            return "";
        }
        String firstLine = null;
        try {
            FileReader fileReader = new FileReader(file);
            BufferedReader bufferedReader = null;
            try {
                bufferedReader = new BufferedReader(fileReader, 1024);
                firstLine = bufferedReader.readLine();
            } finally {
                try {
                    // Each reader is closed in its own try, so a failure closing one does not skip
                    // the other.
                    fileReader.close();
                } catch (Throwable ignored) {
                }
                try {
                    if (bufferedReader != null)
                        bufferedReader.close();
                } catch (Throwable ignored) {
                }
            }
        } catch (Throwable e) {
        }
        return firstLine;

    }

    /**
     * Asks other apps that declare TransActivity for their deviceId through their provider. The
     * first non-empty answer is stored in the preference, the external file and this app's
     * provider, then returned. Without a match the result is the last value read, possibly empty,
     * or null when the last queried package threw.
     */
    public static String queryProviderDeviceId() {
        String deviceId = "";
        List<String> packages = ActivityUtils.getProviderPackages(SdkInitializer3.getContext());
        if (packages.isEmpty()) {
            return deviceId;
        }

        ContentResolver resolver = SdkInitializer3.getContext().getContentResolver();
        PackageManager pm = SdkInitializer3.getContext().getPackageManager();
        Cursor cursor = null;

        for (String packageName : packages) {
            try {
                // Blank names and packages with this prefix are skipped.
                if (TextUtils.isEmpty(packageName) || packageName.startsWith("com.tencent")) {
                    continue;
                }

                // Check if TransActivity exists (provider host activity)
                Intent queryIntent = new Intent();
                queryIntent.setClassName(packageName, "com.hz.sdk.core.provider.TransActivity");
                ResolveInfo info = pm.resolveActivity(queryIntent, 0);

                if (info != null) {
                    Uri uri = Uri.parse("content://com.wz.base.provider." + packageName + "/user");
                    cursor = resolver.query(
                            uri,
                            new String[] { "deviceId" },
                            null,
                            null,
                            null);

                    while (cursor.moveToNext()) {
                        deviceId = cursor.getString(0);
                        if (!TextUtils.isEmpty(deviceId)) {
                            HzLogger.debug2(LOG_TAG,
                                    "getDeviceId from 111 " + packageName + " provider  ===> deviceId : " + deviceId);

                            writeDeviceIdToFile(DEVICE_FILE_PATH, deviceId);
                            setProviderDeviceId(deviceId);
                            return deviceId;
                        }
                    }
                }
            } catch (Exception e) {
                deviceId = null;
            } finally {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        return deviceId;
    }

    /**
     * Null, empty and INVALID_IMEIS values all come back as "".
     */
    public static String getImei(Context context) {
        if (!hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
            return "";
        }

        if (context == null) {
            return "";
        }
        String imei = "";
        @SuppressLint("MissingPermission")
        TelephonyManager telephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            try {
                // Any throwable from getDeviceId, such as a SecurityException, leaves imei empty.
                imei = telephonyManager.getDeviceId();
                HzLogger.info2(LOG_TAG, "IMEI: " + imei);
            } catch (Throwable e) {
            }
        }

        if (TextUtils.isEmpty(imei) || INVALID_IMEIS.contains(imei)) {
            imei = "";
        }
        return imei;
    }

    /**
     * Returns the in-memory ID, else a stored one. Never generates an ID or queries other apps.
     */
    public static String loadDeviceId() {

        if (!TextUtils.isEmpty(cachedDeviceId)) {
            return cachedDeviceId;
        }

        if (legacyMode) {
            boolean hasStoragePermission = hasStoragePermission(SdkInitializer3.getContext());

            // Preference first, then the external file when storage access is granted. A value
            // found in the file is copied back to the preference so later calls skip the file.
            cachedDeviceId = MmkvStore.getInstance("umeng_wz_push", 2).getString(SP_KEY);
            HzLogger.debug2(LOG_TAG, "getDeviceId from sp  ===> deviceId : " + cachedDeviceId);
            if (TextUtils.isEmpty(cachedDeviceId) && hasStoragePermission) {
                cachedDeviceId = readDeviceIdFromFile(DEVICE_FILE_PATH);
                HzLogger.debug2(LOG_TAG, "getDeviceId from file  ===> deviceId : " + cachedDeviceId);
                if (!TextUtils.isEmpty(cachedDeviceId)) {
                    MmkvStore.getInstance("umeng_wz_push", 2).putString(SP_KEY,
                            cachedDeviceId);
                }
            }
            if (!TextUtils.isEmpty(cachedDeviceId)) {
                return cachedDeviceId;
            }
        } else {
            // The field takes the stored value even when it is empty. The early return above only
            // short-circuits non-empty values, so an empty result is looked up again next call.
            cachedDeviceId = MmkvStore.getInstance("umeng_wz_push", 2).getString(SP_KEY);
            if (!TextUtils.isEmpty(cachedDeviceId)) {
                return cachedDeviceId;
            }
        }

        // Callers get null, not "", when no ID is stored.
        return null;
    }

    /**
     * From Android 8 the serial comes from Build.getSerial through reflection. Any failure there,
     * including a refused permission, yields "", and "unknown" is also mapped to "".
     */
    public static String getSerialNumber() {
        if (!hasPermission(SdkInitializer3.getContext(), Manifest.permission.READ_PHONE_STATE)) {
            return "";
        }
        String serial = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // Android 8.0 (API 26)
            try {
                Class<?> buildClass = Class.forName("android.os.Build");
                Method getSerial = buildClass.getMethod("getSerial");
                // getSerial is static, so the receiver passed to invoke is ignored.
                serial = (String) getSerial.invoke(buildClass);
            } catch (Throwable e) {
            }
        } else {
            serial = Build.SERIAL;
        }

        if (TextUtils.equals(UNKNOWN, serial)) {
            serial = "";
        }

        HzLogger.info2(LOG_TAG, "serial: " + serial);

        if (UNKNOWN.equals(serial)) {
            serial = "";
        }
        return serial;
    }

    /**
     * Tries the address files in this order. Returns the first non-empty address not in
     * INVALID_MACS, else "".
     */
    public static String getMacFromSysFile() {
        if (!hasPermission(SdkInitializer3.getContext(), Manifest.permission.READ_PHONE_STATE)) {
            return "";
        }
        try {
            String[] files = { "/sys/class/net/wlan0/address", "/sys/class/net/eth0/address",
                    "/sys/devices/virtual/net/wlan0/address" };
            for (int i = 0; i < files.length; i++) {
                String tmpFile = files[i];
                try {
                    String tempMac = readFirstLine(tmpFile);
                    if (!TextUtils.isEmpty(tempMac) && !INVALID_MACS.contains(tempMac)) {
                        return tempMac;
                    }
                } catch (Throwable e) {
                    HzLogger.warnWithThrowable(LOG_TAG, "\u83b7\u53d6mac\u5931\u8d25\uff1aopen file Failed", e);
                }
            }
        } catch (Throwable e) {
        }
        return "";
    }

    /**
     * Returns the BSSID of the connected access point, not this device's own address. Values in
     * INVALID_MACS become "".
     */
    public static String getWifiBssid(Context context) {
        if (!hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
            return "";
        }

        if (context == null) {
            HzLogger.error2(LOG_TAG, "\u65e0\u6cd5\u83b7\u53d6mac,context==null");
            return "";
        }

        try {
            String macAddress = "";
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            if (hasPermission(context, Manifest.permission.ACCESS_WIFI_STATE)) {
                if (wifiManager != null) {
                    WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                    macAddress = wifiInfo.getBSSID();

                    HzLogger.info2(LOG_TAG, "MAC: " + macAddress);
                }
                if (TextUtils.isEmpty(macAddress) || INVALID_MACS.contains(macAddress)) {
                    macAddress = "";
                }
            } else {
                HzLogger.error2(LOG_TAG,
                        "\u65e0\u6cd5\u83b7\u53d6mac\uff1a[no permission android.permission.ACCESS_WIFI_STATE");
                return "";
            }
            if (TextUtils.isEmpty(macAddress)) {
                HzLogger.error2(LOG_TAG, "\u65e0\u6cd5\u83b7\u53d6mac");
            }
            return macAddress;
        } catch (Throwable e) {
            HzLogger.error2(LOG_TAG, "\u65e0\u6cd5\u83b7\u53d6mac\uff1a" + e.toString());
            return "";
        }
    }

    /**
     * Empty and all-zero values are dropped, so a stored OAID is never replaced by one of them.
     */
    public static void saveOaid(String oAid) {

        try {
            if (TextUtils.isEmpty(oAid) || isEmptyOrZeroId(oAid)) {
                return;
            }
            MmkvStore.getInstance("hz_sdk_sp_oaid").putString("key_hzsdk_sp_oaid", oAid);

            DeviceParams.oaid = oAid;
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The cache is set synchronously so loadDeviceId sees the new ID at once. The preference, this
     * app's provider and the external file are written later on the executor. A failed file write
     * is ignored.
     */
    public static void persistDeviceId(final String deviceId) {
        cachedDeviceId = deviceId;
        AppExecutors.getInstance().executeIo(new Runnable() {
            @Override
            public void run() {
                MmkvStore.getInstance("umeng_wz_push", 2).putString(SP_KEY, deviceId);
                saveDeviceId(deviceId);
                try {
                    FileIoHelper.writeFile(new File(Environment.getExternalStorageDirectory(), DEVICE_FILE_PATH), deviceId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same filter as saveOaid. A rejected value leaves the earlier SM ID in place.
     */
    public static void cacheSmId(String smId) {
        if (!TextUtils.isEmpty(smId) && !isEmptyOrZeroId(smId)) {
            DeviceParams.smId = smId;
            cachedSmId = smId;
        }
    }

    /**
     * The SSID is returned exactly as WifiInfo reports it, without an empty or INVALID_MACS check.
     */
    public static String getWifiSsid(Context context) {

        if (!hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
            return "";
        }

        if (context == null) {
            HzLogger.error2(LOG_TAG, "\u65e0\u6cd5\u83b7\u53d6mac,context==null");
            return "";
        }
        try {
            @SuppressLint("WifiManagerLeak")
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            if (hasPermission(context, Manifest.permission.ACCESS_WIFI_STATE)) {
                if (wifiManager != null) {
                    WifiInfo wifiInfo = wifiManager.getConnectionInfo();

                    HzLogger.info2(LOG_TAG, "MAC: " +
                            wifiInfo.getSSID());

                    return wifiInfo.getSSID();
                }
            } else {
                HzLogger.error2(LOG_TAG,
                        "\u65e0\u6cd5\u83b7\u53d6mac\uff1a[no permission android.permission.ACCESS_WIFI_STATE");
                return "";
            }

            HzLogger.error2(LOG_TAG, "\u65e0\u6cd5\u83b7\u53d6mac");

            return "";
        } catch (Throwable e) {
            HzLogger.error2(LOG_TAG, "\u65e0\u6cd5\u83b7\u53d6mac\uff1a" + e.toString());
            return "";
        }
    }

    /**
     * Returns "" until the protocol is agreed. Tries the stored OAID, then
     * getMd5DeviceId, then the second preference store. Each candidate goes through
     * saveOaid, which drops empty and all-zero values.
     */
    public static String getOaid() {
        if (!AppInfoUtils.hasAgreedProtocol()) {
            return "";
        }
        try {
            String oaid = MmkvStore.getInstance("hz_sdk_sp_oaid").getDecryptedString("key_hzsdk_sp_oaid", "");

            if ((TextUtils.isEmpty(oaid) || isEmptyOrZeroId(oaid)) && !Boolean.TRUE.equals(oaidDerivation.get())) {

                oaidDerivation.set(Boolean.TRUE);
                try {
                    oaid = getMd5DeviceId(SdkInitializer3.getContext());
                } finally {
                    oaidDerivation.remove();
                }
                saveOaid(oaid);
            }
            if (TextUtils.isEmpty(oaid) || isEmptyOrZeroId(oaid)) {
                oaid = MmkvStore.getInstance("umeng_sp_oaid").getDecryptedString("key_umeng_sp_oaid", "");
                saveOaid(oaid);

            }

            // An empty oaid also ends up returned, because isEmptyOrZeroId("") is false.
            if (!isEmptyOrZeroId(oaid)) {
                return oaid;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            return "";
        }
        return "";

    }

    // Check storage permissions
    public static boolean hasStoragePermission(Context context) {
        // The runtime check passes only when both read and write storage permissions are granted.
        boolean hasPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;

        // On Android 11+ all-files access is accepted as well
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return hasPermission || Environment.isExternalStorageManager();
        }
        return hasPermission;
    }

    /**
     * Picks the first available identifier and records its kind in deviceIdType. A null context
     * gives "" and leaves deviceIdType unchanged. Otherwise the result is never empty because of
     * the random fallback.
     */
    public static String resolveDeviceId(Context context) {
        if (context == null) {
            return "";
        }
        try {
            // The order depends on API level. From Q the OAID leads and IMEI is never tried. Below
            // Q IMEI leads and OAID is never tried.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                String id = getOaid();

                if (!TextUtils.isEmpty(id)) {
                    deviceIdType = (DeviceTypeEnum.OAID);
                    return id;
                }
                id = getAndroidId(context);
                if (!TextUtils.isEmpty(id)) {
                    deviceIdType = (DeviceTypeEnum.ANDROIDID);
                    return id;
                }

                id = getSerialNumber();
                if (!TextUtils.isEmpty(id)) {
                    deviceIdType = (DeviceTypeEnum.SERIALNO);
                    return id;
                }
                id = getMacFromNetworkInterfaces();
                if (!TextUtils.isEmpty(id)) {
                    deviceIdType = (DeviceTypeEnum.MAC);
                    return id;
                }
                id = getMacAddress(context);
                if (!TextUtils.isEmpty(id)) {
                    deviceIdType = (DeviceTypeEnum.MAC);
                    return id;
                }

            } else {
                String id = getImei(context);
                if (!TextUtils.isEmpty(id)) {
                    deviceIdType = (DeviceTypeEnum.IMEI);
                    return id;
                }
                id = getSerialNumber();
                if (!TextUtils.isEmpty(id)) {
                    deviceIdType = (DeviceTypeEnum.SERIALNO);
                    return id;
                }
                id = getAndroidId(context);
                if (!TextUtils.isEmpty(id)) {
                    deviceIdType = (DeviceTypeEnum.ANDROIDID);
                    return id;
                }
                id = getMacFromNetworkInterfaces();
                if (!TextUtils.isEmpty(id)) {
                    deviceIdType = (DeviceTypeEnum.MAC);
                    return id;
                }
                id = getMacAddress(context);
                if (!TextUtils.isEmpty(id)) {
                    deviceIdType = (DeviceTypeEnum.MAC);
                    return id;
                }
            }
        } catch (Exception e) {
            // An exception in any getter skips the remaining sources and falls through to the
            // random UUID.
            HzLogger.error2(LOG_TAG, e.getMessage());
        }
        // 32 hex characters without dashes. Nothing here stores it, so each call that reaches this
        // point yields a different ID.
        String uuid = UUID.randomUUID().toString().replaceAll("-", "");
        deviceIdType = (DeviceTypeEnum.UUID);

        return uuid;
    }

    /**
     * In legacy mode, falls back from the preference to the external file and then to other apps'
     * providers, launching them if needed. Any non-empty result is persisted everywhere. Otherwise
     * only the preference is read, and the result may be null or empty.
     */
    public static String getInitDeviceId(Context context) {

        // Read the stored device ID
        if (legacyMode) {

            String deviceId = MmkvStore.getInstance("umeng_wz_push", 2).getString(SP_KEY);

            HzLogger.debug2(LOG_TAG, "getInitDeviceId from sp  ===> deviceId : " + deviceId);

            // If not stored, try other sources
            if (TextUtils.isEmpty(deviceId)) {

                boolean hasStoragePermission = hasStoragePermission(context);

                // Try reading from device file
                if (hasStoragePermission) {
                    deviceId = readDeviceIdFromFile(DEVICE_FILE_PATH);
                    HzLogger.debug2(LOG_TAG, "getInitDeviceId from file  ===> deviceId : " + deviceId);
                    // Try querying from content provider
                    if (TextUtils.isEmpty(deviceId)) {
                        // This path can block for 2 s per launch, so in legacy mode
                        // getInitDeviceId must not run on the main thread either.
                        deviceId = queryProviderDeviceIdWithLaunch();
                        HzLogger.debug2(LOG_TAG, "getInitDeviceId from provider  ===> deviceId : " + deviceId);
                    }
                } else {
                    deviceId = queryProviderDeviceIdWithLaunch();
                    HzLogger.debug2(LOG_TAG, "getInitDeviceId from provider  ===> deviceId : " + deviceId);
                }
            }

            if (!TextUtils.isEmpty(deviceId)) {

                // A value read from the preference is persisted again too, which also pushes it to
                // this app's provider and the external file.
                persistDeviceId(deviceId);
            }

            return deviceId;

        } else {

            return MmkvStore.getInstance("umeng_wz_push", 2).getString(SP_KEY);

        }

    }

    // Check if the value is an all-zero ID (dashes ignored)
    public static boolean isEmptyOrZeroId(String value) {
        if (TextUtils.equals(ZERO_UUID, value) || TextUtils.equals(NULL_MD5, value)) {
            return true;
        }
        // Dashes become zeros, so a UUID-shaped string counts only when every digit is zero.
        // "0000-00" becomes "0000000" and returns true, while "" returns false because it contains
        // no zero. The value must be non-null past the first check.
        if (value.contains("-")) {
            value = value.replaceAll("-", "0");
        }
        return value.contains("0") && TextUtils.isEmpty(value.replaceAll("0", ""));
    }

    /**
     * Gets the WiFi MAC address reported by WifiInfo.
     *
     * @return Device MAC address, or an empty string if unavailable
     */
    public static String getMacAddress(Context context) {
        // Needs both READ_PHONE_STATE and ACCESS_WIFI_STATE. Addresses in INVALID_MACS count as
        // unavailable and give "".
        if (!hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
            return "";
        }

        if (context == null) {
            HzLogger.error2(LOG_TAG, "\u65e0\u6cd5\u83b7\u53d6mac,context==null");
            return "";
        }

        String macAddress = null;
        try {
            @SuppressLint("WifiManagerLeak")
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            if (hasPermission(context, Manifest.permission.ACCESS_WIFI_STATE)) {
                if (wifiManager != null) {
                    WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                    HzLogger.info2(LOG_TAG, "MAC: " + wifiInfo.getMacAddress());
                    macAddress = wifiInfo.getMacAddress();
                }
                if (TextUtils.isEmpty(macAddress) || INVALID_MACS.contains(macAddress)) {
                    macAddress = "";
                }
            } else {
                HzLogger.error2(LOG_TAG,
                        "\u65e0\u6cd5\u83b7\u53d6mac\uff1a[no permission android.permission.ACCESS_WIFI_STATE");
                return "";
            }
            if (!TextUtils.isEmpty(macAddress)) {

                return macAddress;
            }
        } catch (Throwable e) {
            return "";
        }
        HzLogger.error2(LOG_TAG, "\u65e0\u6cd5\u83b7\u53d6mac");

        return "";
    }

    public static String queryProviderDeviceIdWithLaunch() {

        List<String> packages = ActivityUtils.getProviderPackages(SdkInitializer3.getContext());

        String deviceId = "";
        if (packages.isEmpty()) {
            return deviceId;
        }
        Cursor cursor = null;
        ContentResolver resolver = SdkInitializer3.getContext().getContentResolver();
        PackageManager pm = SdkInitializer3.getContext().getPackageManager();
        // The TransActivity launch is attempted at most once across all packages
        int retyCount = 0;
        for (String packageName : packages) {

            try {
                // Packages with these names or prefixes are never queried or launched, even if
                // they declare TransActivity.
                if (TextUtils.isEmpty(packageName) || packageName.startsWith("com.tencent")
                        || packageName.equals("com.sina.weibo") || packageName.contains("com.qzone")
                        || packageName.contains("com.alibaba.android.rimet")
                        || packageName.contains("com.eg.android.AlipayGphone"))
                    continue;
                Intent launchIntent = new Intent();
                launchIntent.setClassName(packageName, "com.hz.sdk.core.provider.TransActivity");
                // Only packages declaring TransActivity are queried. The same intent is reused as
                // the launch intent if the first query fails.
                ResolveInfo activitys = pm.resolveActivity(launchIntent, 0);
                // Get app's content provider data
                if (activitys != null) {

                    Uri uri = Uri.parse("content://com.wz.base.provider." + packageName + "/user");
                    try {

                        cursor = resolver.query(
                                uri,
                                new String[] { "deviceId" },
                                null,
                                null,
                                null);

                        while (cursor.moveToNext()) {
                            // Empty rows are skipped and the scan continues. The first non-empty
                            // deviceId is returned.
                            deviceId = cursor.getString(0);

                            HzLogger.debug2(LOG_TAG,
                                    "getDeviceId from 111 " + packageName + " provider  ===> deviceId : " + deviceId);
                            if (!TextUtils.isEmpty(deviceId)) {
                                cursor.close();
                                return deviceId;
                            }
                        }
                    } catch (
                            Exception e) {
                        HzLogger.debug2(LOG_TAG, "getDeviceId \u8bbf\u95eeprovider\u5931\u8d25  " + packageName);
                        e.printStackTrace();
                        // The launch-and-retry path runs only when the first query threw. A query
                        // that returned no non-empty row does not trigger it.
                        if (retyCount <
                                1) {
                            try {

                                HzLogger.debug2(LOG_TAG, "getDeviceId \u542f\u52a8TransActivity  " + packageName +
                                        "---thread.name---" + Thread.currentThread().getName());
                                launchIntent.setComponent(new ComponentName(packageName,
                                        "com.hz.sdk.core.provider.TransActivity"));
                                launchIntent.setAction(Intent.ACTION_MAIN);
                                // Lets startActivity succeed when the stored context is not an
                                // Activity.
                                launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                SdkInitializer3.getContext().startActivity(launchIntent);

                                // Blocks the calling thread for 2 s so the launched TransActivity
                                // has time to bring up its provider before the retry query. This
                                // method must therefore not run on the main thread.
                                Thread.sleep(2000);

                                HzLogger.debug2(LOG_TAG, "getDeviceId sleep  " + packageName +
                                        "---thread.name---" + Thread.currentThread().getName());
                                try {
                                    cursor = resolver.query(
                                            uri,
                                            new String[] { "deviceId" },
                                            null,
                                            null,
                                            null);

                                    while (cursor.moveToNext()) {
                                        deviceId = cursor.getString(0);

                                        HzLogger.debug2(LOG_TAG,
                                                "getDeviceId from 000 " + packageName + " provider  ===> deviceId : "
                                                        + deviceId);
                                        if (!TextUtils.isEmpty(deviceId)) {
                                            cursor.close();
                                            return deviceId;
                                        }
                                    }
                                } catch (Exception queryError) {
                                    queryError.printStackTrace();
                                }
                                // Incremented only after startActivity and the wait returned
                                // normally. If the launch throws, the next failing package gets
                                // its own launch attempt.
                                retyCount++;
                            } catch (Exception ee) {

                                ee.printStackTrace();

                            }

                        }
                    } finally {
                        if (cursor != null) {
                            try {
                                cursor.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            } catch (Exception e) {
                deviceId = null;
            } finally {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        }
        return deviceId;
    }

    /**
     * Get MAC address from system network interfaces
     */
    public static String getMacFromNetworkInterfaces() {
        if (!hasPermission(SdkInitializer3.getContext(), Manifest.permission.READ_PHONE_STATE)) {
            return "";
        }

        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            while (interfaces.hasMoreElements()) {
                NetworkInterface networkInterface = interfaces.nextElement();
                if ("wlan0".equals(networkInterface.getName()) || "eth0".equals(networkInterface.getName())) {
                    byte[] macBytes = networkInterface.getHardwareAddress();
                    if (macBytes == null || macBytes.length == 0) {
                        // Returns at the first wlan0 or eth0 interface without a hardware address,
                        // so a later matching interface is not examined.
                        return ""; // MAC address is missing
                    }

                    StringBuilder sb = new StringBuilder();
                    for (byte b : macBytes) {
                        // %02X prints each byte as two uppercase hex digits, negative bytes
                        // included (0xAB gives "AB"). Six bytes leave a trailing colon, which is
                        // removed below. {0x02,0,0,0,0,0} gives "02:00:00:00:00:00", which then
                        // matches INVALID_MACS and is skipped.
                        sb.append(String.format("%02X:", b));
                    }

                    if (sb.length() > 0) {
                        sb.deleteCharAt(sb.length() - 1); // Remove last colon
                    }

                    // Lowercased so the INVALID_MACS comparison sees one form.
                    String mac = sb.toString().toLowerCase(Locale.getDefault());
                    HzLogger.info2(LOG_TAG, "getMacByJavaAPI: " + mac);
                    if (!TextUtils.isEmpty(mac) && !INVALID_MACS.contains(mac)) {
                        return mac;
                    }
                }
            }
        } catch (Throwable e) {
            return "";
        }
        return "";
    }

    /**
     * Read device ID from a file on external storage
     */
    public static String readDeviceIdFromFile(String path) {
        // Same test as hasStoragePermission. Returns null rather than "" when access is missing or
        // reading fails. The path is resolved against the external storage root.
        try {
            boolean hasStoragePermission = ContextCompat.checkSelfPermission(SdkInitializer3.getContext(),
                    Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(SdkInitializer3.getContext(),
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                hasStoragePermission = hasStoragePermission || Environment.isExternalStorageManager();
            }
            if (!hasStoragePermission) {
                return null;
            }
            return FileIoHelper.readFile(new File(Environment.getExternalStorageDirectory(), path));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * Reflection means a missing Context.checkSelfPermission, or any invocation error, counts as
     * not granted. A null context is not granted either.
     */
    public static boolean hasPermission(Context context, String perm) {
        if (context == null) {

            return false;
        }

        try {
            // Check the permission through reflection
            Method checkSelfPermission = Class.forName("android.content.Context")
                    .getMethod("checkSelfPermission", String.class);

            int result = (int) checkSelfPermission.invoke(context, perm);
            return result == PackageManager.PERMISSION_GRANTED;
        } catch (Throwable e) {

            return false;
        }
    }

    /**
     * A value already in DeviceParams.androidId is returned before the protocol and permission
     * checks. The result is null when Settings returns null, and the all-zero ID becomes "".
     */
    public static String getAndroidId(Context context) {
        if (context == null) {
            return "";
        }
        if (!TextUtils.isEmpty(DeviceParams.androidId)) {
            return DeviceParams.androidId;
        }
        if (!AppInfoUtils.hasAgreedProtocol()) {
            return "";
        }
        if (!hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
            return "";
        }
        String androidId = null;
        try {
            androidId = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            if (TextUtils.equals(ZERO_ANDROID_ID, androidId)) {
                androidId = "";
            }
        } catch (Exception e) {
            HzLogger.info2(LOG_TAG, "getAndroidId: " + androidId);
        }
        if (TextUtils.isEmpty(androidId)) {
            HzLogger.error2(LOG_TAG, "\u65e0\u6cd5\u83b7\u53d6AndroidId");
        }
        if (ZERO_ANDROID_ID.equals(androidId)) {
            androidId = "";
        }
        return androidId;
    }

    /**
     * Only updates this app's provider. The preference and file are written by persistDeviceId and
     * writeDeviceIdToFile.
     */
    public static void saveDeviceId(String deviceId) {

        setProviderDeviceId(deviceId);

    }

    public static String readDeviceIdFile() {
        return readDeviceIdFromFile(DEVICE_FILE_PATH);
    }

    /**
     * When resolveDeviceId falls back to a random UUID, this hash changes on every call.
     */
    public static String getMd5DeviceId(Context context) {

        return Md5Utils2.md5(resolveDeviceId(context));

    }

    /**
     * Gets device ID from SP
     */
    public static String getSpDeviceId() {
        return MmkvStore.getInstance("umeng_wz_push", 2).getString(SP_KEY);
    }

    // Set device ID to content provider
    public static void setProviderDeviceId(String deviceId) {
        // Run on the shared executor
        AppExecutors.getInstance().executeIo(new Runnable() {
            @Override
            public void run() {
                try {
                    // Writes under this app's own authority, the same pattern that
                    // queryProviderDeviceId uses to read other apps.
                    ContentResolver resolver = SdkInitializer3.getContext().getContentResolver();
                    String uri = "content://com.wz.base.provider." + SdkInitializer3.getContext().getPackageName()
                            + "/user";
                    ContentValues values = new ContentValues();
                    values.put("deviceId", deviceId);
                    resolver.update(Uri.parse(uri), values, null, null);

                    HzLogger.debug2(LOG_TAG, "setProviderDeviceId ===> " + SdkInitializer3.getContext().getPackageName()
                            + " ===> deviceId : " + deviceId);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * deviceIdType stays null until resolveDeviceId has picked a source. Calling this earlier
     * throws NullPointerException.
     */
    public static String getDeviceIdType() {
        return deviceIdType.getDeviceIdType();
    }

    /**
     * This also stores the ID in the preference. Both writes happen later on the executor, and a
     * failed file write is ignored.
     */
    public static void writeDeviceIdToFile(final String path, final String deviceId) {

        // Run on the shared executor
        AppExecutors.getInstance().executeIo(new Runnable() {
            @Override
            public void run() {
                MmkvStore.getInstance("umeng_wz_push", 2).putString(SP_KEY, deviceId);
                try {
                    FileIoHelper.writeFile(new File(Environment.getExternalStorageDirectory(), path), deviceId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /** Available and total memory in bytes, as "avail/total". */
    public static String getMemoryInfo() {
        android.content.Context context = SdkInitializer3.getContext();
        if (context == null) {
            return "";
        }
        android.app.ActivityManager am = (android.app.ActivityManager) context.getSystemService(android.content.Context.ACTIVITY_SERVICE);
        android.app.ActivityManager.MemoryInfo info = new android.app.ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        return info.availMem + "/" + info.totalMem;
    }

    /** The device's hardware name. */
    public static String getHardwareInfo() {
        return android.os.Build.HARDWARE;
    }
}
