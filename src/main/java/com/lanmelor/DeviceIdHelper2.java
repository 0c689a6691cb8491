/*
 * Collects device identifiers (IMEI, Android ID, OAID, serial number, Wi-Fi SSID and BSSID, and
 * MAC addresses) and returns an empty string whenever access is refused, the value is missing or
 * it matches a rejected placeholder. Most getters first check the context, then
 * AppInfoUtils.isAllowed, then a permission through hasPermission, and only then query the system.
 * The OAID is resolved through a chain: getOaid calls fetchOaid, whose callback onUmengOaid saves
 * a valid value or escalates to requestOaid, which on a thrown error escalates to
 * fetchOaidFallback. The shown callbacks pass only valid values to saveOaid, which updates the
 * shared cachedOaid field, SharedPreferences and FileStore.
 */
package com.lanmelor;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.umeng.commonsdk.UMConfigure;
import com.lanlara.risk.utils.RiskLogUtils;
import com.lanlara.risk.utils.RiskSDKUtils;
import com.lanlara.risk.utils.RiskSPUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;

public abstract class DeviceIdHelper2 {
    /**
     * Log tag used by most error and info messages below; decoded once in the static block.
     */
    public static final String TAG;
    /**
     * Each INVALID_* constant is a placeholder value that the matching getter turns into an empty
     * string instead of returning.
     */
    public static final String INVALID_ANDROID_ID;
    public static final String INVALID_OAID;
    public static final String INVALID_OAID_ALT;
    public static final String INVALID_SERIAL;
    /**
     * IMEI values in this list are treated as absent; it is a raw List, so contains works with the
     * String returned by TelephonyManager.
     */
    public static final List IMEI_LIST;
    /**
     * Shared reject list for MAC-like values, consulted by readValidIdFromFiles, getWifiBssid,
     * getWifiMacAddress and getMacAddress().
     */
    public static final List INVALID_MAC_LIST;

    /**
     * In-memory OAID shared by every OAID method; the empty string means unknown. saveOaid sets it
     * and getOaid clears it when it turns out invalid.
     */
    public static String cachedOaid = "";

    static {
        // Every constant is decoded once when the class loads, so later calls compare against
        // ready strings.
        TAG = ByteStringUtil.codec.decode(new byte[]{}, new byte[]{});
        ByteStringUtil.codec.decode(new byte[]{}, new byte[]{});
        ByteStringUtil.codec.decode(new byte[]{}, new byte[]{});
        INVALID_ANDROID_ID = ByteStringUtil.codec.decode(new byte[]{}, new byte[]{});
        INVALID_OAID = ByteStringUtil.codec.decode(new byte[]{}, new byte[]{});
        INVALID_OAID_ALT = ByteStringUtil.codec.decode(new byte[]{}, new byte[]{});
        INVALID_SERIAL = ByteStringUtil.codec.decode(new byte[]{}, new byte[]{});
        // Arrays.asList gives fixed-size two-element lists; adding to or removing from them throws
        // UnsupportedOperationException.
        IMEI_LIST = Arrays.asList(new String[]{ByteStringUtil.codec.decode(new byte[]{}, new byte[]{}), ByteStringUtil.codec.decode(new byte[]{}, new byte[]{})});
        INVALID_MAC_LIST = Arrays.asList(new String[]{ByteStringUtil.codec.decode(new byte[]{}, new byte[]{}), ByteStringUtil.codec.decode(new byte[]{}, new byte[]{})});
    }

    /**
     * 依次读取候选文件的首行，返回第一个有效值
     */
    public static String readValidIdFromFiles() {
        RiskLogUtils.i(ByteStringUtil.codec.decode(new byte[]{}, new byte[]{}), ByteStringUtil.codec.decode(new byte[]{}, new byte[]{}));
        try {
            // Candidate paths are tried in array order, so the first path whose value passes the
            // checks wins even if later ones would also pass.
            String[] files = {
                    ByteStringUtil.codec.decode(new byte[]{}, new byte[]{}),
                    ByteStringUtil.codec.decode(new byte[]{}, new byte[]{}),
                    ByteStringUtil.codec.decode(new byte[]{}, new byte[]{})
            };
            for (byte i = 0; i < files.length; i++) {
                // Each file has its own try block, so a failure on one path is logged and the loop
                // moves on to the next path.
                try {
                    // readFirstLine returns null for a missing or empty file, and
                    // TextUtils.isEmpty treats that null as empty, so the path is skipped.
                    String theaddr = readFirstLine(files[i]);
                    if (!TextUtils.isEmpty(theaddr) && !INVALID_MAC_LIST.contains(theaddr)) {
                        return theaddr;
                    }
                } catch (Throwable e) {
                    RiskLogUtils.e(TAG, ByteStringUtil.codec.decode(new byte[]{}, new byte[]{}), e);
                }
            }
        } catch (Throwable e) {
            // ignore
        }
        // Reached when no candidate yields a usable line or the whole lookup throws; callers
        // always get a non-null empty string here.
        return "";
    }

    /**
     * Updates memory first, then SharedPreferences, then FileStore. A FileStore failure is caught
     * and only logged, so the two earlier copies stay updated.
     */
    public static void saveOaid(String oaid) {
        // 缓存到内存
        cachedOaid = oaid;
        // 保存到SharedPreferences
        RiskSPUtils.getInstance().put(ByteStringUtil.codec.decode(new byte[]{}, new byte[]{}), cachedOaid);
        try {
            FileStore.save(ByteStringUtil.codec.decode(new byte[]{}, new byte[]{}), ByteStringUtil.codec.decode(new byte[]{}, new byte[]{}), oaid);
        } catch (Throwable e) {
            RiskLogUtils.e(ByteStringUtil.codec.decode(new byte[]{}, new byte[]{}) + e.getMessage());
        }
    }

    /**
     * Returns the first line of the file, or null when the file cannot be opened or read, or holds
     * no line (readLine returns null at end of file).
     */
    public static String readFirstLine(String filePath) {
        RiskLogUtils.i(ByteStringUtil.codec.decode(new byte[]{}, new byte[]{}), ByteStringUtil.codec.decode(new byte[]{}, new byte[]{}));
        String theAddress = null;
        try {
            // A missing or unreadable file makes this constructor throw, which the outer catch
            // absorbs, leaving theAddress null.
            FileReader fr = new FileReader(filePath);
            BufferedReader br = null;
            try {
                br = new BufferedReader(fr, 1024);
                theAddress = br.readLine();
            } catch (Throwable e) {
                // ignore
            } finally {
                // The finally block closes both readers on success and on failure; each close has
                // its own catch, so one failing close does not skip the other.
                try {
                    fr.close();
                } catch (Throwable e) {
                    // ignore
                }
                if (br != null) {
                    try {
                        br.close();
                    } catch (Throwable e) {
                        // ignore
                    }
                }
            }
        } catch (Throwable e) {
            // ignore
        }
        return theAddress;
    }

    /**
     * 检查权限，检查是否申请了
     *
     * @param context    上下文
     * @param permission 权限名
     * @return true = 授权
     */
    public static boolean hasPermission(Context context, String permission) {
        if (context == null) {
            return false;
        }
        boolean result = false;
        try {
            Class<?> cls = Class.forName(ByteStringUtil.codec.decode(new byte[]{}, new byte[]{}));
            Method method = cls.getMethod(ByteStringUtil.codec.decode(new byte[]{}, new byte[]{}), String.class);
            // The unboxing cast throws if the method returns a non-Integer, and the catch below
            // turns that into false.
            result = (Integer) method.invoke(context, permission) == 0;
        } catch (Throwable e) {
            // ignore
        }
        return result;
    }

    /**
     * Starts a lookup through UMConfigure only when no valid OAID is cached. The result arrives
     * through onUmengOaid, not as a return value.
     */
    public static void fetchOaid() {
        try {
            if (TextUtils.isEmpty(cachedOaid) || DeviceIdHelper2.isInvalidOaid(cachedOaid)) {
                UMConfigure.getOaid(RiskSDKUtils.mContext.get(), DeviceIdHelper2::onUmengOaid);
            }
        } catch (Throwable throwable) {
            requestOaid();
            RiskLogUtils.d(ByteStringUtil.codec.decode(new byte[]{}, new byte[]{}) + throwable);
        }
    }

    /**
     * Requires the permission check and then AppInfoUtils.isAllowed to pass before
     * TelephonyManager is touched; either failure returns empty without any device query.
     */
    public static String getImei(Context context) {
        RiskLogUtils.i(ByteStringUtil.codec.decode(new byte[]{}, new byte[]{}), ByteStringUtil.codec.decode(new byte[]{}, new byte[]{}));
        if (!DeviceIdHelper2.hasPermission(context,
                ByteStringUtil.codec.decode(new byte[]{}, new byte[]{}))) {
            return "";
        }
        if (!AppInfoUtils.isAllowed(context)) {
            return "";
        }
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(ByteStringUtil.codec.decode(new byte[]{}, new byte[]{}));
        String imei = "";
        try {
            if (telephonyManager != null) {
                // getDeviceId may return null or throw, for example when the permission is denied
                // at call time; both cases end in the empty-string return below.
                imei = telephonyManager.getDeviceId();
                RiskLogUtils.i(TAG, ByteStringUtil.codec.decode(new byte[]{}, new byte[]{}) + imei);
            }
        } catch (Throwable throwable) {
            // ignore
        }
        // 过滤列表中的无效值
        if (TextUtils.isEmpty(imei) || IMEI_LIST.contains(imei)) {
            return "";
        }
        return imei;
    }

    /**
     * A non-empty value in RiskParamsCollector.androidId is returned before the
     * AppInfoUtils.isAllowed check. A value read here is not written back to that field, so each
     * call without it queries Settings.Secure again.
     */
    public static String getAndroidId(Context context) {
        RiskLogUtils.i(ByteStringUtil.codec.decode(new byte[]{}, new byte[]{}), ByteStringUtil.codec.decode(new byte[]{}, new byte[]{}) + RiskParamsCollector.androidId);
        if (context == null) {
            return "";
        }
        if (!TextUtils.isEmpty(RiskParamsCollector.androidId)) {
            return RiskParamsCollector.androidId;
        }

        if (!AppInfoUtils.isAllowed(context)) {
            return "";
        }
        String androidId = "";
        try {
            androidId = Settings.Secure.getString(context.getContentResolver(),
                    ByteStringUtil.codec.decode(new byte[]{}, new byte[]{}));
            // The placeholder is blanked right after the read, so the log and the return below
            // both treat it as missing.
            if (TextUtils.equals(INVALID_ANDROID_ID, androidId)) {
                androidId = "";
            }
        } catch (Exception throwable) {
            RiskLogUtils.i(TAG, ByteStringUtil.codec.decode(new byte[]{}, new byte[]{}) + androidId);
        }

        if (TextUtils.isEmpty(androidId)) {
            RiskLogUtils.e(TAG, ByteStringUtil.codec.decode(new byte[]{}, new byte[]{}));
        }
        if (INVALID_ANDROID_ID.equals(androidId)) {
            return "";
        }
        return androidId;
    }

    /**
     * Returns the cached OAID when present. Otherwise it starts the lookup chain and returns
     * whatever cachedOaid holds afterwards. If the callback has not run by then, this call returns
     * empty and a later call sees the saved value.
     */
    public static String getOaid() {
        RiskLogUtils.i(ByteStringUtil.codec.decode(new byte[]{}, new byte[]{}), ByteStringUtil.codec.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(cachedOaid)) {
            return cachedOaid;
        }

        if (!AppInfoUtils.isAllowed(RiskSDKUtils.mContext.get())) {
            // cachedOaid is known to be empty at this point, so a refused consent check returns
            // the empty string.
            return cachedOaid;
        }
        // Locking on the class keeps two callers of getOaid from starting fetchOaid at the same
        // time; the callbacks themselves run outside this lock.
        synchronized (DeviceIdHelper2.class) {
            fetchOaid();
        }
        // A value saved by the callbacks passes isInvalidOaid first. This check clears a cached
        // value that fails it, so the next call retries the lookup.
        if (isInvalidOaid(cachedOaid)) {
            // 清空缓存的oaid值
            cachedOaid = "";
        }
        return cachedOaid;
    }

    /**
     * Rejects the two known placeholders outright. Otherwise the value is invalid only if it
     * contains a decoded marker and becomes empty once every match of a decoded pattern is
     * removed, meaning it is made entirely of filler. onUmengOaid and onOaidFetched check for null
     * before calling it.
     */
    public static boolean isInvalidOaid(String oaid) {
        if (TextUtils.equals(INVALID_OAID, oaid) || TextUtils.equals(INVALID_OAID_ALT, oaid)) {
            return true;
        }

        String regex2 = ByteStringUtil.codec.decode(new byte[]{-71}, new byte[]{});
        // When the value contains the one-character string regex2, a decoded replacement is
        // applied first, so the final emptiness test sees the rewritten text.
        if (oaid.contains(regex2)) {
            oaid = oaid.replaceAll(ByteStringUtil.codec.decode(new byte[]{}, new byte[]{}),
                    ByteStringUtil.codec.decode(new byte[]{}, new byte[]{}));
        }
        return oaid.contains(ByteStringUtil.codec.decode(new byte[]{}, new byte[]{}))
                && TextUtils.isEmpty(oaid.replaceAll(ByteStringUtil.codec.decode(new byte[]{}, new byte[]{}), ""));
    }

    /**
     * A valid OAID from UMConfigure is saved. A null, empty or invalid one moves the lookup to the
     * next provider through requestOaid.
     */
    public static void onUmengOaid(String oaid) {
        RiskLogUtils.d(ByteStringUtil.codec.decode(new byte[]{}, new byte[]{}) + oaid);
        if (oaid == null || oaid.isEmpty() || isInvalidOaid(oaid)) {
            requestOaid();
        } else {
            saveOaid(oaid);
        }
    }

    /**
     * Last step of the chain: it starts an OaidFetcher only while no valid OAID is cached. A
     * thrown error is logged and nothing further is tried.
     */
    public static void fetchOaidFallback() {
        try {
            if (TextUtils.isEmpty(cachedOaid) || DeviceIdHelper2.isInvalidOaid(cachedOaid)) {
                new OaidFetcher(RiskSDKUtils.mContext.get(),
                        it -> onOaidFetched(it)
                ).start();
            }
        } catch (Throwable throwable) {
            RiskLogUtils.d(
                    ByteStringUtil.codec.decode(new byte[]{}, new byte[]{}) + throwable
            );
        }
    }

    /**
     * The Unit return type lets this method serve as the Kotlin function passed to OaidFetcher. An
     * invalid or missing value is simply dropped, with no further fallback.
     */
    public static Unit onOaidFetched(String oaid) {
        RiskLogUtils.d(ByteStringUtil.codec.decode(new byte[]{}, new byte[]{}) + oaid);
        if (oaid != null && !oaid.isEmpty() && !isInvalidOaid(oaid)) {
            saveOaid(oaid);
        }
        return null;
    }

    /**
     * Checks in this order: null context, consent, permission, then WifiManager. A missing
     * WifiManager or a BSSID that is empty or listed in INVALID_MAC_LIST is logged and gives an
     * empty string.
     */
    public static String getWifiBssid(Context context) {
        RiskLogUtils.i(ByteStringUtil.codec.decode(new byte[]{}, new byte[]{}), ByteStringUtil.codec.decode(new byte[]{}, new byte[]{}));
        if (context == null) {
            RiskLogUtils.e(TAG, ByteStringUtil.codec.decode(new byte[]{}, new byte[]{}));
            return "";
        }
        if (!AppInfoUtils.isAllowed(context)) {
            return "";
        }
        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService(ByteStringUtil.codec.decode(new byte[]{}, new byte[]{}));

            boolean canGetSSID = DeviceIdHelper2.hasPermission(context, ByteStringUtil.codec.decode(new byte[]{}, new byte[]{}));
            if (!canGetSSID) {
                RiskLogUtils.e(TAG, ByteStringUtil.codec.decode(new byte[]{}, new byte[]{}));
                return "";
            } else {
                if (wifiManager != null) {
                    // A null result from getConnectionInfo throws here and is caught below, giving
                    // an empty string.
                    String bssid = wifiManager.getConnectionInfo().getBSSID();
                    RiskLogUtils.i(TAG, ByteStringUtil.codec.decode(new byte[]{}, new byte[]{}) + bssid);
                    if (!TextUtils.isEmpty(bssid) && !INVALID_MAC_LIST.contains(bssid)) {
                        return bssid;
                    }
                }
                RiskLogUtils.e(TAG, ByteStringUtil.codec.decode(new byte[]{}, new byte[]{}));
                return "";
            }
        } catch (Throwable th) {
            RiskLogUtils.e(TAG, ByteStringUtil.codec.decode(new byte[]{}, new byte[]{}) + th.toString());
        }
        return "";
    }

    /**
     * Asks OaidProvider for the OAID through OaidCallback only while no valid value is cached. A
     * synchronous throw moves on to fetchOaidFallback.
     */
    public static void requestOaid() {
        try {
            if (TextUtils.isEmpty(cachedOaid) || DeviceIdHelper2.isInvalidOaid(cachedOaid)) {
                OaidProvider.getOaid(RiskSDKUtils.mContext.get(), new OaidCallback());
            }
        } catch (Throwable throwable) {
            fetchOaidFallback();
            RiskLogUtils.d(ByteStringUtil.codec.decode(new byte[]{}, new byte[]{}) + throwable);
        }
    }

    /**
     * Uses the same guard order as getWifiBssid, but the SSID is returned exactly as WifiInfo
     * gives it, without the empty or reject-list filtering applied to the BSSID.
     */
    public static String getSsid(Context context) {
        RiskLogUtils.i(ByteStringUtil.codec.decode(new byte[]{}, new byte[]{}), ByteStringUtil.codec.decode(new byte[]{}, new byte[]{}));
        if (context == null) {
            RiskLogUtils.e(TAG, ByteStringUtil.codec.decode(new byte[]{}, new byte[]{}));
            return "";
        }
        if (!AppInfoUtils.isAllowed(context)) {
            return "";
        }
        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService(ByteStringUtil.codec.decode(new byte[]{}, new byte[]{}));
            boolean canGetSSID = DeviceIdHelper2.hasPermission(context, ByteStringUtil.codec.decode(new byte[]{}, new byte[]{}));
            if (!canGetSSID) {

                RiskLogUtils.e(TAG, ByteStringUtil.codec.decode(new byte[]{}, new byte[]{}));
                return "";
            } else {
                if (wifiManager != null) {
                    WifiInfo wifiInfo =wifiManager.getConnectionInfo() ;
                    RiskLogUtils.i(TAG, ByteStringUtil.codec.decode(new byte[]{}, new byte[]{}) + wifiInfo.getSSID());
                    // getSSID is called twice, once for the log and once for the return; a null
                    // WifiInfo throws on the first call and the catch returns empty.
                    return wifiInfo.getSSID();
                }
                RiskLogUtils.e(TAG, ByteStringUtil.codec.decode(new byte[]{}, new byte[]{}));
                return "";
            }
        } catch (Throwable th) {
            RiskLogUtils.e(TAG, ByteStringUtil.codec.decode(new byte[]{}, new byte[]{}) + th.toString());
        }
        return "";
    }

    /**
     * Unlike the other Wi-Fi getters, it does not call AppInfoUtils.isAllowed. Its shown caller,
     * getMacAddress(Context), performs that check before calling it.
     */
    public static String getWifiMacAddress(Context context) {
        RiskLogUtils.i(ByteStringUtil.codec.decode(new byte[]{}, new byte[]{}), ByteStringUtil.codec.decode(new byte[]{}, new byte[]{}));
        if (context == null) {
            RiskLogUtils.e(TAG, ByteStringUtil.codec.decode(new byte[]{}, new byte[]{}));
            return "";
        }
        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService(ByteStringUtil.codec.decode(new byte[]{}, new byte[]{}));
            boolean isGranted = DeviceIdHelper2.hasPermission(context, ByteStringUtil.codec.decode(new byte[]{}, new byte[]{}));
            if (!isGranted) {
                RiskLogUtils.e(TAG, ByteStringUtil.codec.decode(new byte[]{}, new byte[]{}));
                return "";
            }
            if (wifiManager != null) {
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                RiskLogUtils.i(TAG, ByteStringUtil.codec.decode(new byte[]{}, new byte[]{}) + wifiInfo.getMacAddress());
                String macAddress = wifiInfo.getMacAddress();

                // A MAC address that is empty or listed in INVALID_MAC_LIST falls through to the
                // error log and the empty return.
                if (!TextUtils.isEmpty(macAddress) && !INVALID_MAC_LIST.contains(macAddress)) {
                    return macAddress;
                }
            }
            RiskLogUtils.e(TAG, ByteStringUtil.codec.decode(new byte[]{}, new byte[]{}));
            return "";
        } catch (Throwable th) {
            RiskLogUtils.e(TAG, ByteStringUtil.codec.decode(new byte[]{}, new byte[]{}) + th.toString());
        }
        return "";
    }

    /**
     * From Android O on, it invokes a reflectively found no-argument method, passing the class as
     * the receiver; that receiver is ignored if the method is static. A failure leaves the value
     * empty. Earlier versions read Build.SERIAL. A null returned by the invoked method passes
     * through unchanged.
     */
    public static String getSerial() {
        RiskLogUtils.i(ByteStringUtil.codec.decode(new byte[]{}, new byte[]{}), ByteStringUtil.codec.decode(new byte[]{}, new byte[]{}));
        String serial = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                Class<?> cls = Class.forName(ByteStringUtil.codec.decode(new byte[]{}, new byte[]{}));
                Method method = cls.getMethod(ByteStringUtil.codec.decode(new byte[]{}, new byte[]{}));
                serial = (String) method.invoke(cls);
            } catch (Throwable e) {
                // ignore
            }
        } else {
            serial = Build.SERIAL;
        }
        // A serial equal to the placeholder becomes empty before it is logged, so the log never
        // shows the placeholder.
        if (TextUtils.equals(INVALID_SERIAL, serial)) {
            serial = "";
        }
        RiskLogUtils.i(TAG, ByteStringUtil.codec.decode(new byte[]{}, new byte[]{}) + serial);
        return INVALID_SERIAL.equals(serial) ? "" : serial;
    }

    /**
     * Scans the network interfaces for one whose name matches either decoded name and formats its
     * hardware address byte by byte. It returns empty at once if the first matching interface has
     * no address; a rejected address lets the scan continue.
     */
    public static String getMacAddress() {
        RiskLogUtils.i(ByteStringUtil.codec.decode(new byte[]{}, new byte[]{}), ByteStringUtil.codec.decode(new byte[]{}, new byte[]{}));
        try {
            Enumeration<NetworkInterface> allNetInterfaces = NetworkInterface.getNetworkInterfaces();
            while (allNetInterfaces.hasMoreElements()) {
                NetworkInterface netInterface = allNetInterfaces.nextElement();
                if (ByteStringUtil.codec.decode(new byte[]{}, new byte[]{}).equals(netInterface.getName()) || ByteStringUtil.codec.decode(new byte[]{}, new byte[]{}).equals(netInterface.getName())) {
                    byte[] mac = netInterface.getHardwareAddress();
                    if (mac == null || mac.length == 0) {
                        return "";
                    }
                    StringBuilder buf = new StringBuilder();
                    for (byte aMac : mac) {
                        // Each byte is formatted separately with a decoded format string, and the
                        // pieces are joined in the same order as the hardware address.
                        buf.append(String.format(ByteStringUtil.codec.decode(new byte[]{}, new byte[]{}), aMac));
                    }
                    if (buf.length() > 0) {
                        // Drops the last character, which removes a trailing separator when the
                        // format ends with one; the length check avoids deleteCharAt(-1) on an
                        // empty buffer.
                        buf.deleteCharAt(buf.length() - 1);
                    }
                    // The text is lowercased so that it matches entries in INVALID_MAC_LIST
                    // written in lowercase, whatever case the format produces.
                    String mac_s = buf.toString().toLowerCase(Locale.getDefault());
                    RiskLogUtils.i(TAG, ByteStringUtil.codec.decode(new byte[]{}, new byte[]{}) + mac_s);
                    if (!TextUtils.isEmpty(mac_s) && !INVALID_MAC_LIST.contains(mac_s)) {
                        return mac_s;
                    }
                }
            }
        } catch (Throwable ex) {
            // ignore
        }
        return "";
    }

    /**
     * Applies the null-context and consent checks, then tries the interface scan before
     * WifiManager. Both API-level branches try the same sources in the same order, so the first
     * non-empty result wins on every version.
     */
    public static String getMacAddress(Context context) {
        String macAddress = "";
        if (context == null) {
            return macAddress;
        }
        // 判断是否允许继续,如果可以就继续，否则返回空
        if (!AppInfoUtils.isAllowed(context)) {
            return macAddress;
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                //先获取一次
                macAddress = getMacAddress();
                if (!TextUtils.isEmpty(macAddress)) {
                    return macAddress;
                }

                macAddress = getWifiMacAddress(context);
                if (!TextUtils.isEmpty(macAddress)) {
                    return macAddress;
                }
            } else {
                macAddress = getMacAddress();
                if (!TextUtils.isEmpty(macAddress)) {
                    return macAddress;
                }

                macAddress = getWifiMacAddress(context);
                if (!TextUtils.isEmpty(macAddress)) {
                    return macAddress;
                }
            }
        } catch (Exception ex) {
            RiskLogUtils.e(TAG, ex.getMessage());
        }
        return macAddress;
    }

}
