/*
 * Static facade that gathers app and device facts for the SDK and keeps a push token in step
 * across storage. Most device-id getters first check the stored privacy-agreement flag and, where
 * they take a Context, its validity, returning an empty string when either fails, then delegate to
 * DeviceIdHelper, SimInfoHelper or DeviceIds. Several values are memoised in public static fields,
 * which callers may also set directly. The token lives in four places: the static token field, an
 * MMKV store, a file under external storage and this app's content provider. refreshToken,
 * getToken and updateToken move it between these, partly on the IO executor.
 */
package com.lanmelor;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.shuzilm.core.Listener;
import cn.shuzilm.core.Main;

import com.hz.sdk.core.utils.NetworkUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Every member is static, and the mutable fields are shared process-wide without locking except
 * where a method is declared synchronized.
 */
public class AppInfoUtils {
    /**
     * In-memory copy of the push token, empty until loaded. saveToken and updateToken assign it
     * only after writing their stores, so equality with it lets them skip a redundant write.
     */
    public static String token = "";
    /**
     * Zero means unset, and getCachedType then falls back to the system SDK version.
     */
    public static int cachedType = 0;
    public static int cachedCode = 0;
    public static int cachedCarrier = 0;
    /**
     * Filled only with a non-empty id from ProviderIdHelper, so while it stays empty each
     * getDeviceId call retries the lookup.
     */
    public static String cachedDeviceId = "";
    public static String cachedImsi = "";
    /**
     * Once set, getOaid returns it without asking again; it may hold the app id used as a fallback
     * rather than a real OAID.
     */
    public static String cachedOaid = "";
    public static String cachedDeviceKey = "";
    public static String cachedIconType = "";
    /**
     * Set by loadConfig from hz_config.json and persisted under app_sha1; getAppSha1 reloads it
     * from MMKV when empty.
     */
    public static String appSha1;
    /**
     * Filled asynchronously by the listener in fetchHmsOpenId and empty until a lookup reports a
     * non-empty id.
     */
    public static String cachedHmsOpenId = "";
    public static int sdkFlag = 0;
    public static String channelId = "";

    /**
     * Paths relative to the external storage root; ActivityUtils.isDebugBuild picks one, so debug
     * and release builds keep separate token files.
     */
    public static final String DEBUG_TOKEN_PATH = "sys/hz/token_debug.dat";
    public static final String RELEASE_TOKEN_PATH = "sys/hz/token_release.dat";
    public static final String PARAMETER_TAG = "HZParameter";




    /** The SDK's version name and its cooperation type, set by WZSDK at start. */
    public static String sdkVersionName;
    public static int cooperateType;

    public static void setVersionName(String versionName) {
        sdkVersionName = versionName;
    }

    public static String getVersionName() {
        return sdkVersionName;
    }

    public static void setCooperateType(int type) {
        cooperateType = type;
    }

    public static int getCooperateType() {
        return cooperateType;
    }

    /**
     * 系统版本号
     */
    public static int getSdkVersion(Context context) {
        return ActivityUtils.getSdkVersion(context);
    }

    /**
     * 获取sdk类型
     */
    public static int getSdkFlag() {
        return sdkFlag;
    }

    public static void setSdkFlag(int sdkFlag) {
        AppInfoUtils.sdkFlag = sdkFlag;
    }


    /** Whether the package is installed on this device. */
    public static boolean isAppInstalled(String packageName) {
        // getPackageInfo throws for an absent package, and any exception is read as not installed.
        try {
            SdkInitializer3.getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** The version name of an installed package, or "" when it is not installed. */
    public static String getAppVersion(String packageName) {
        try {
            String name = SdkInitializer3.getContext().getPackageManager().getPackageInfo(packageName, 0).versionName;
            // versionName can be null in a package's manifest, so it is normalised to empty.
            return name == null ? "" : name;
        } catch (Exception e) {
            return "";
        }
    }

    /** The path of an installed package's apk, or "" when it is not installed. */
    public static String getAppPath(String packageName) {
        try {
            String path = SdkInitializer3.getContext().getPackageManager().getApplicationInfo(packageName, 0).sourceDir;
            return path == null ? "" : path;
        } catch (Exception e) {
            return "";
        }
    }

    /** Whether device ids may be read: the user has agreed to the privacy protocol. */
    public static boolean isAllowed(Context context) {
        // The context is unused; the answer depends only on the stored agreement flag.
        return hasAgreedProtocol();
    }

    /** This app's version code. */
    public static int getVersionCode() {
        return getAppVersionCode();
    }

    /** Whether the risk checks can run on this system (Android 5.0 and later). */
    public static boolean isSupported(Context context) {
        // Pure API-level check with the context unused; LOLLIPOP is API 21.
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    }

    public static String getChannelId() {
        return channelId;
    }

    public static void setChannelId(String channelId) {
        AppInfoUtils.channelId = channelId;
    }

    public static String getWifiSsid(Context context) {
        if (!AppInfoUtils.hasAgreedProtocol()) {
            return "";
        }
        // Consent is checked before the context here, and either failure gives an empty string.
        if (!ActivityUtils.isContextValid(context)) {
            return "";
        }
        String wifiSsid = DeviceIdHelper.getWifiSsid(context);
        // This placeholder is what WifiManager reports when the SSID is not available to the app,
        // so it is treated as no SSID.
        if ("<unknown ssid>".equals(wifiSsid)) {
            return "";
        }
        // The system wraps UTF-8 SSIDs in double quotes; for example the quoted Home (length 6)
        // becomes Home through substring(1, 5).
        if (!TextUtils.isEmpty(wifiSsid) && wifiSsid.startsWith("\"") && wifiSsid.endsWith("\"")) {
            return wifiSsid.substring(1, wifiSsid.length() - 1);
        }
        return wifiSsid;
    }

    public static boolean isDeviceCharging(Context context) {
        // Passing a null receiver returns the last sticky ACTION_BATTERY_CHANGED intent without
        // registering anything.
        Intent batteryStatus = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // EXTRA_PLUGGED is 0 when on battery, and the -1 default covers a missing extra; both fall
        // through to false.
        int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
        boolean isCharging = (status == BatteryManager.BATTERY_PLUGGED_AC ||
                status == BatteryManager.BATTERY_PLUGGED_USB ||
                status == BatteryManager.BATTERY_PLUGGED_WIRELESS);

        // 返回是否在充电
        return isCharging;
    }

    /**
     * 获取手机IMEI
     */
    public static String getImei(Context context) {


        if (!AppInfoUtils.hasAgreedProtocol()) {
            return "";
        }

        if (!ActivityUtils.isContextValid(context)) {
            return "";
        }
        return DeviceIdHelper.getImei(context);

    }

    /**
     * 获取应用key
     */
    public static String getAppKey() {
        return WebViewHelper.getInstance().getAppKey();
    }

    /**
     * 获取app版本号
     */
    public static int getAppVersionCode() {
        return ActivityUtils.getAppVersionCode(SdkInitializer3.getContext());
    }

    /**
     * 获取序列号
     */
    public static String getSerialNumberChecked(Context context) {
        if (!AppInfoUtils.hasAgreedProtocol()) {
            return "";
        }
        if (!ActivityUtils.isContextValid(context)) {
            return "";
        }

        // getDeviceInfo returns the same loadDeviceId value; this path adds the consent and
        // context checks.
        String id = DeviceIdHelper.loadDeviceId();
        return id;

    }


    /**
     * 设置渠道号
     */
    public static void setChannelConfig(String channel) {
        SdkInitializer3.setChannelCode(channel);
    }

    /**
     * 获取设备信息
     */
    public static String getDeviceInfoFor(Context context) {
        return ActivityUtils.getDeviceInfo(context);
    }

    public static void loadConfig() {
        try {

            // Every failure below, including an empty file, is thrown as a Throwable, so the
            // single catch logs it and skips the remaining steps.
            String hzConfigJson = AssetUtil.readAssetFile(SdkInitializer3.getContext(), "hz_config.json");

            if (TextUtils.isEmpty(hzConfigJson)) {
                throw new Throwable("hz_config.json file, content is null");
            }
            JSONObject json = new JSONObject(hzConfigJson);

            String appId = SdkInitializer3.getAppId();
            // The app id is only filled when not already set. Manifest meta-data channelID wins
            // over the config's channelId, and a missing value in both aborts before sha1 is read.
            if (TextUtils.isEmpty(appId)) {

                String channelID = ActivityUtils.getMetaData(SdkInitializer3.getContext(), "channelID");
                if (TextUtils.isEmpty(channelID)) {
                    channelID = json.optString("channelId", "");
                }
                if (TextUtils.isEmpty(channelID)) {
                    throw new Throwable("channel id is null");
                }
                SdkInitializer3.setAppId(channelID);
            }

            // sha1 is mandatory; when absent, nothing is persisted and appSha1 stays empty, so
            // getAppSha1 later falls back to MMKV.
            appSha1 = json.optString("sha1", "");
            if (TextUtils.isEmpty(appSha1)) {
                throw new Throwable("app sha1 is null");
            }
            MmkvStore
                    .getInstance("hz_parameter")
                    .putString("app_sha1", appSha1);

        } catch (Throwable t) {
            HzLogger.infoThrowableDefault("[Parameter] set channel id fail", t);
        }
    }

    /**
     * Stored in the default MMKV instance and read back by getIconTypeFromPrefs; this is separate
     * from cachedIconType, which getIconType reads.
     */
    public static synchronized void saveIconType(String iconType) {
        MmkvStore
                .getDefaultInstance()
                .putString("hz_icon_type", iconType);
    }

    public static String getIconTypeFromPrefs() {
        return MmkvStore
                .getDefaultInstance()
                .getDecryptedString("hz_icon_type", "");
    }

    public static String getDeviceCode(Context context) {
        if (!AppInfoUtils.hasAgreedProtocol()) {
            return "";
        }
        // Only the consent flag is checked; the context is passed on without isContextValid.
        return DeviceIdHelper.resolveDeviceId(context);
    }


    public static String getSmId(Context context) {
        if (!AppInfoUtils.hasAgreedProtocol()) {
            return "";
        }
        if (!ActivityUtils.isContextValid(context)) {
            return "";
        }
        return DeviceIdHelper.getSmId();
    }

    public static String getAdvertisingId() {
        if (!AppInfoUtils.hasAgreedProtocol()) {
            return "";
        }
        // Reads DeviceIdHelper directly, unlike getOaid, which goes through ProviderIdHelper and
        // its own cache.
        return DeviceIdHelper.getOaid();
    }

    public static String getAndroidIdValue(Context context) {
        if (!AppInfoUtils.hasAgreedProtocol()) {
            return "";
        }
        return DeviceIdHelper.getAndroidId(context);
    }

    public static String getDeviceUniqueId(Context context) {
        if (!AppInfoUtils.hasAgreedProtocol()) {
            return "";
        }
        if (!ActivityUtils.isContextValid(context)) {
            return "";
        }
        return DeviceIdHelper.getMd5DeviceId(context);
    }

    public static String getSimIdentifier(Context context) {
        if (!AppInfoUtils.hasAgreedProtocol()) {
            return "";
        }
        if (!ActivityUtils.isContextValid(context)) {
            return "";
        }
        return SimInfoHelper.getSimIdentifier(context);
    }

    public static String getSerialNumber(Context context) {

        if (!AppInfoUtils.hasAgreedProtocol()) {
            return "";
        }
        if (!ActivityUtils.isContextValid(context)) {
            return "";
        }

        return DeviceIdHelper.getLegacyDeviceId(context);
    }

    public static String getPersistedDeviceId(Context context) {
        if (!AppInfoUtils.hasAgreedProtocol()) {
            return "";
        }
        return DeviceIdHelper.readDeviceIdFile();
    }

    public static String getDeviceId() {
        // Only a non-empty id is cached. An empty result or a Throwable returns the still-empty
        // cache, so the next call tries again.
        if (!TextUtils.isEmpty(cachedDeviceId)) {
            return cachedDeviceId;
        }
        try {
            String deviceId = ProviderIdHelper.getDeviceId(SdkInitializer3.getContext());
            if (!TextUtils.isEmpty(deviceId)) {
                cachedDeviceId = deviceId;
                return cachedDeviceId;
            }
            return cachedDeviceId;

        } catch (Throwable t) {
            return cachedDeviceId;
        }
    }

    public static int getCachedType() {
        return cachedType == 0 ? getSdkVersion(SdkInitializer3.getContext()) : cachedType;
    }

    public static void setCachedType(int code) {
        AppInfoUtils.cachedType = code;
    }

    public static int getCarrier() {
        return AppInfoUtils.cachedCarrier;
    }

    public static void setCarrier(int carrier) {
        AppInfoUtils.cachedCarrier = carrier;
    }

    public static int getCachedCode() {
        return cachedCode;
    }

    public static void setCachedCode(int code) {
        AppInfoUtils.cachedCode = code;
    }

    public static String getIconType() {

        if (TextUtils.isEmpty(cachedIconType)) {
            // Without a set value, the package signature is computed on every call and is not
            // stored into cachedIconType.
            return ActivityUtils.getPackageSignature(SdkInitializer3.getContext());
        }

        return cachedIconType;
    }

    public static void setCachedIconType(String iconType) {
        cachedIconType = iconType;
    }

    public static String getCachedDeviceKey() {
        return cachedDeviceKey;
    }

    public static void setCachedDeviceKey(String cachedDeviceKey) {
        AppInfoUtils.cachedDeviceKey = cachedDeviceKey;
    }

    public static String getProviderToken() {
        return queryTokenFromProviders();
    }


    public static void updateTokenProvider(String token) {
        try {

            ContentResolver contentResolver = SdkInitializer3.getContext().getContentResolver();

            // Targets this app's own provider, authority com.wz.base.provider plus the package
            // name, with path /user_debug or /user by build type. This matches the URI shape
            // queryTokenFromProviders reads from other packages.
            String authority =
                    "content://com.wz.base.provider." +
                            SdkInitializer3.getContext().getPackageName() +
                            (ActivityUtils.isDebugBuild(SdkInitializer3.getContext()) ? "/user_debug" : "/user");
            Uri uri = Uri.parse(authority);

            ContentValues values = new ContentValues();

            // 设置要更新的字段和值
            values.put("token", token);
            // tokenTime is what queryTokenFromProviders sorts on, so each write marks this copy as
            // the newest.
            values.put("tokenTime", System.currentTimeMillis());
            // The update has no selection, so it covers whatever rows the provider keeps; any
            // failure, such as a missing provider, is printed and ignored.
            contentResolver.update(uri, values, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Returns at once; the task runs on the IO executor, and the token field changes only after it
     * finishes.
     */
    public static void refreshToken() {
        AppExecutors.getInstance()
                .executeIo(new Runnable() {
                    @Override
                    public void run() {
                        String t = "";
                        try {
                            /**
                             * 尝试获取token,先从provider中进行获取，获取不到再从sp中获取，最后从file中获取
                             */
                            t = getProviderToken();
                            HzLogger.infoDefault("=== refreshToken form provider  ===> token : " + t);
                            // Each later source is tried only when the previous one gave an empty
                            // value. An exception in any step skips the rest but keeps whatever t
                            // already holds.
                            if (TextUtils.isEmpty(t)) {
                                t = MmkvStore.getInstance("umeng_wz_push", 2).getDecryptedString("umeng_wz_push_token", "");
                                HzLogger.infoDefault("=== refreshToken form sp  ===> token : " + t);
                            }

                            if (TextUtils.isEmpty(t)) {
                                t = FileUtil.readString(new File(Environment.getExternalStorageDirectory(), ActivityUtils.isDebugBuild(SdkInitializer3.getContext()) ? DEBUG_TOKEN_PATH : RELEASE_TOKEN_PATH));
                                HzLogger.infoDefault("=== refreshToken from file : " + t);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (!TextUtils.isEmpty(t)) {
                            // updateToken writes t back to the file, the provider and MMKV, so all
                            // stores end up holding it whichever source it came from.
                            updateToken(t);
                            AppInfoUtils.token = t;
                        }

                    }
                });
    }

    public static String fetchIconType(Context context) {
        return ActivityUtils.getPackageSignature(context);
    }

    public static String getDeviceInfo() {

        return DeviceIdHelper.loadDeviceId();

    }

    public static Locale getLocale(Context context) {
        return LocaleUtil.getLocale(context);
    }

    public static int getDisplayRotation(Context context) {
        return ScreenUtil.getDisplayRotation(context);
    }

    public static int getDisplayHeight(Context context) {
        return ScreenUtil.getScreenHeight(context);
    }

    public static int getScreenWidth(Context context) {
        return ScreenUtil.getScreenWidth(context);
    }

    public static float getDensity() {
        return ScreenUtil.getDensity();
    }

    public static String getPlatformName() {
        return "Android";
    }

    public static String getPlatformCode() {
        return String.valueOf(DeviceInfo5.getSdkInt());
    }

    /**
     * Context validity is checked before consent here, and an empty helper result is normalised to
     * an empty string.
     */
    public static String getUserIdentifier(Context context) {


        if (!ActivityUtils.isContextValid(context)) {
            return "";
        }

        if (!AppInfoUtils.hasAgreedProtocol()) {
            return "";
        }
        String userIdentifier = SimInfoHelper.getUserIdentifier(context);
        if (TextUtils.isEmpty(userIdentifier)) {
            return "";
        }

        return userIdentifier;
    }

    public static String getAndroidIdentifier(Context context) {


        if (!ActivityUtils.isContextValid(context)) {
            return "";
        }

        if (!AppInfoUtils.hasAgreedProtocol()) {
            return "";
        }

        String androidId = DeviceIds.getImei2(context);
        if (TextUtils.isEmpty(androidId)) {
            return "";
        }

        return androidId;
    }


    public static String getCarrierIdentifier(Context context) {


        if (!ActivityUtils.isContextValid(context)) {
            return "";
        }

        if (!AppInfoUtils.hasAgreedProtocol()) {
            return "";
        }

        String carrierIdentifier = SimInfoHelper.getCarrierIdentifier(context);
        if (TextUtils.isEmpty(carrierIdentifier)) {
            return "";
        }

        return carrierIdentifier;
    }

    public static String getMeid(Context context) {


        if (!ActivityUtils.isContextValid(context)) {
            return "";
        }

        if (!AppInfoUtils.hasAgreedProtocol()) {
            return "";
        }

        String meid = DeviceIds.getImei2(context);
        if (TextUtils.isEmpty(meid)) {
            return "";
        }

        return meid;
    }


    /**
     * Writes only MMKV and token_time and leaves the file and provider as they are, unlike
     * updateToken. A null or empty token, or one equal to the current token, is ignored.
     */
    public static void saveToken(String token) {
        if (!TextUtils.isEmpty(token)) {
            if (token.equals(AppInfoUtils.token)) {
                return;
            }
            MmkvStore
                    .getInstance(
                            "umeng_wz_push",
                            2)
                    .putString("umeng_wz_push_token", token);

            MmkvStore
                    .getInstance(
                            "umeng_wz_push",
                            2)
                    .putLong("token_time", System.currentTimeMillis());

            AppInfoUtils.token = token;

        }

    }

    /**
     * Non-blocking: when token is empty, this schedules a load and returns the current,
     * still-empty value. Callers see the loaded token on a later call.
     */
    public static String getToken() {
        if (TextUtils.isEmpty(token)) {
            AppExecutors.getInstance()
                    .executeIo(new Runnable() {
                        @Override
                        public void run() {

                            // Before the SDK is ready, only MMKV is read. Once it is ready, a
                            // token found in MMKV is also pushed to the provider and the file;
                            // otherwise the provider and then the file are tried.
                            if (SdkInitializer3.getInstance().isReady()) {

                                String t = "";
                                token = MmkvStore
                                        .getInstance(
                                                "umeng_wz_push",
                                                2).getDecryptedString("umeng_wz_push_token", "");
                                HzLogger.infoDefault("=== getToken form sp  ===> token : " + token);
                                if (TextUtils.isEmpty(token)) {
                                    // A token from the provider is used as is and is not written
                                    // back to MMKV or the file.
                                    token = getProviderToken();
                                    HzLogger.infoDefault("=== getToken form provider  ===> token : " + token);

                                } else {
                                    saveTokenToProvider(token);
                                    writeTokenFile(token);
                                }


                                if (TextUtils.isEmpty(token)) {
                                    try {
                                        // A token found only in the file is saved to MMKV and to
                                        // this app's provider; saveToken still writes because
                                        // token is empty at this point.
                                        t = FileUtil.readString(new File(Environment.getExternalStorageDirectory(), ActivityUtils.isDebugBuild(SdkInitializer3.getContext()) ? DEBUG_TOKEN_PATH : RELEASE_TOKEN_PATH));
                                        if (!TextUtils.isEmpty(t)) {
                                            saveToken(t);
                                            saveTokenToProvider(t);

                                        }
                                        token = t;
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        token = "";
                                    }

                                    HzLogger.infoDefault("=== getToken form file  ===> token : " + token);
                                }

                            } else {
                                if (TextUtils.isEmpty(token)) {
                                    token = MmkvStore
                                            .getInstance(
                                                    "umeng_wz_push",
                                                    2).getDecryptedString("umeng_wz_push_token", "");
                                }
                            }


                        }
                    });

        }

        return token;
    }

    /**
     * Static synchronized, so it shares the class lock with updateToken and their file writes
     * cannot interleave; failures are printed and swallowed.
     */
    public static synchronized void writeTokenFile(String token) {

        try {
            FileUtil.writeString(new File(Environment.getExternalStorageDirectory(), ActivityUtils.isDebugBuild(SdkInitializer3.getContext()) ? DEBUG_TOKEN_PATH : RELEASE_TOKEN_PATH), token);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void saveTokenToProvider(String token) {
        updateTokenProvider(token);
    }

    public static String queryTokenFromProviders() {
        // 检查同意协议状态
        if (!hasAgreedProtocol()) {
            return "";
        }

        // Candidate packages come from ActivityUtils, and an empty list returns before any query.
        final List<String> providerPkgNames = ActivityUtils.getProviderPackages(SdkInitializer3.getContext());
        if (providerPkgNames.isEmpty()) {
            return "";
        }

        ContentResolver contentResolver = SdkInitializer3.getContext().getContentResolver();
        String token = "";
        List<SessionToken> sessionTokens = new ArrayList<>();
        PackageManager pkgManager = SdkInitializer3.getContext().getPackageManager();


        for (String pkgName : providerPkgNames) {
            try {

                if (TextUtils.isEmpty(pkgName)) {
                    continue;
                }
                Intent intent = new Intent();
                // Packages whose TransActivity cannot be resolved are skipped without querying
                // their provider.
                intent.setClassName(pkgName, "com.hz.sdk.core.provider.TransActivity");
                // 验证组件是否存在
                ResolveInfo ri = pkgManager.resolveActivity(intent, 0);
                if (null == ri) {
                    continue;
                }

                // 遍历内容提供者
                String authority =
                        "content://com.wz.base.provider." +
                                pkgName +
                                (ActivityUtils.isDebugBuild(SdkInitializer3.getContext()) ? "/user_debug" : "/user");
                Uri uri = Uri.parse(authority);

                String projection[] = new String[]{
                        "token",
                        "tokenTime"
                };

                // Column order follows the projection: index 0 is token and 1 is tokenTime. A null
                // cursor or any query error lands in the catch, which clears token and moves on to
                // the next package.
                Cursor cursor = contentResolver.query(uri, projection, null, null, null);
                while (cursor.moveToNext()) {
                    token = cursor.getString(0);
                    long tokenTime = cursor.getLong(1);
                    if (!TextUtils.isEmpty(token)) {
                        HzLogger.infoDefault("getToken from " + pkgName + " provider  ===> mToken : " + token + ", tokenTime: " + tokenTime);
                        // Rows with an empty token are ignored, so the list holds only usable
                        // candidates from every queried package.
                        sessionTokens.add(new SessionToken(token, tokenTime));
                    }
                }

                cursor.close();


            } catch (Exception e) {
                token = "";
            }
        }

        // The comparator's arguments are swapped, so it sorts by getExpireTime descending and
        // index 0 is the latest; for example, times 100, 300 and 200 sort to 300, 200, 100, and
        // the 300 entry wins.
        if (sessionTokens.size() > 1) {
            Collections.sort(sessionTokens, new Comparator<SessionToken>() {


                @Override
                public int compare(SessionToken sessionToken, SessionToken t1) {
                    try {
                        return Long.compare(t1.getExpireTime(), sessionToken.getExpireTime());
                    } catch (Exception e) {
                        e.printStackTrace();
                        return 0;
                    }


                }
            });
            token = sessionTokens.get(0).getToken();
        } else if (sessionTokens.size() == 1) {
            token = sessionTokens.get(0).getToken();
        }

        return token;

    }

    public static long getTokenTime() {


        // Returns 0 until saveToken or updateToken has stored a time.
        return   MmkvStore
                    .getInstance(
                            "umeng_wz_push",
                            2)
                    .getLong("token_time",0);

    }

    public static String getAppChannel(Context context) {
        return ActivityUtils.getAppChannel(context);
    }

    public static String getAppName() {
        return WebViewHelper.getInstance().getAppName();
    }

    public static int getNetworkType(Context context) {
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType(context);
        // Maps the library enum to the SDK's numeric codes: 2G 1, 3G 2, 4G 3, 5G 4, Wi-Fi 5,
        // Ethernet 6, none 8, and any other value 7.
        switch (networkType) {
            case NETWORK_WIFI:
                return 5;
            case NETWORK_NO:
                return 8;
            case NETWORK_2G:
                return 1;
            case NETWORK_3G:
                return 2;
            case NETWORK_4G:
                return 3;
            case NETWORK_5G:
                return 4;
            case NETWORK_ETHERNET:
                return 6;
            default:
                return 7;
        }
    }

    public static String getAppSha1() {

        // When MMKV lacks the key, the non-empty default APP_SHA1 is stored in appSha1, so later
        // calls return it without reading MMKV again until loadConfig sets a value.
        if (TextUtils.isEmpty(appSha1)) {
            appSha1 = MmkvStore
                    .getInstance("hz_parameter")
                    .getDecryptedString("app_sha1", "APP_SHA1");
        }

        return appSha1;

    }

    public static String getAppDigest(Context context) {
        return FileUtils3.getFileDigest(ActivityUtils.getAppFilePath(context));
    }

    public static String getAppChannel() {
        return SdkInitializer3.getChannelCode();
    }

    public static String getSystemInfo() {
        return DeviceIdHelper.getDeviceIdType();
    }

    public static int getBatteryCapacity(Context context) {
        BatteryManager bm = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        // 获取电池剩余百分比
        int batteryLevel = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        return batteryLevel;
    }

    public static String getMemoryInfo() {
        return DeviceIdHelper.getMemoryInfo();
    }

    public static int getSimState(Context context) {
        return SimInfoHelper.getSimState(context);
    }

    public static String getHardwareInfo() {
        return DeviceIdHelper.getHardwareInfo();
    }

    public static int getDeviceIdCompat() {
        return DeviceInfo5.getDeviceIdCompat();
    }

    public static int getSystemStateCode() {
        return SystemState.getCode();
    }

    public static int getNavigationBarHeight(Context context) {
        return ScreenUtil.getNavigationBarHeight(context);

    }

    public static void savePlatUid(String platUid) {
        // Kept in the hz_parameter store alongside app_sha1; getPlatUid returns empty until this
        // has been called.
        MmkvStore.getInstance("hz_parameter").putString("plat_uid", platUid);
    }


    public static String getPlatUid() {
        return MmkvStore.getInstance("hz_parameter").getDecryptedString("plat_uid", "");
    }

    public static String getDeviceModel() {
        return DeviceInfo5.getModel();
    }

    public static String fetchHmsOpenId(Context context) {


        if (!AppInfoUtils.hasAgreedProtocol()) {
            return "";
        }

        if (!ActivityUtils.isContextValid(context)) {
            return "";
        }

        // 缓存判断
        if (!TextUtils.isEmpty(cachedHmsOpenId)) {
            return cachedHmsOpenId;
        }
        String openId = "";
        // The HMS lookup is always started on the main thread: directly when already there,
        // otherwise posted through a main-looper Handler.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {

            Main.getHMSOpenAnmsID(context, new Listener() {
                @Override
                public void handler(final String id) {

                    // 更新缓存
                    if (!TextUtils.isEmpty(id)) {
                        cachedHmsOpenId = id;
                    }
                }

            });
        } else {

            Handler handler = new Handler(Looper.getMainLooper());

            handler.post(new Runnable() {
                @Override
                public void run() {
                    Main.getHMSOpenAnmsID(context, new Listener() {
                        @Override
                        public void handler(final String id) {

                            // 更新缓存
                            if (!TextUtils.isEmpty(id)) {
                                cachedHmsOpenId = id;
                            }
                        }
                    });
                }
            });


        }
        // openId is never assigned, so whenever the cache was empty this returns empty; the id the
        // listener stores shows up on a later call.
        return openId;
    }

    /**
     * 是否同意了协议
     */
    public static boolean hasAgreedProtocol() {
        // Defaults to false, so before the flag is written every consent-gated getter returns
        // empty.
        return MmkvStore.getInstance("DEFAULT_SP").getBoolean("sp_has_agree_protocol", false);
    }


    /**
     * Writes t to the file, this app's provider and MMKV with the current time, then sets token.
     * An empty t, or one equal to token, does nothing, and the class lock orders this with
     * writeTokenFile.
     */
    public static synchronized void updateToken(String t) {

        if (!TextUtils.isEmpty(t)) {
            if (t.equals(AppInfoUtils.token)) {
                return;
            }

            // A failed file write is printed, and the provider and MMKV are still updated.
            try {
                FileUtil.writeString(new File(Environment.getExternalStorageDirectory(), ActivityUtils.isDebugBuild(SdkInitializer3.getContext()) ? DEBUG_TOKEN_PATH : RELEASE_TOKEN_PATH), t);
            } catch (Exception e) {
                e.printStackTrace();
            }

            updateTokenProvider(t);
            MmkvStore
                    .getInstance(
                            "umeng_wz_push",
                            2)
                    .putString("umeng_wz_push_token", t);


            MmkvStore
                    .getInstance(
                            "umeng_wz_push",
                            2)
                    .putLong("token_time", System.currentTimeMillis());

            AppInfoUtils.token = t;

        }

    }

    public static synchronized void saveRiskType(String riskType) {
        MmkvStore
                .getDefaultInstance()
                .putString("hz_risk_type", riskType);
    }

    public static String getRiskType() {
        return MmkvStore
                .getDefaultInstance()
                .getDecryptedString("hz_risk_type", "");
    }

    public static String getSdkUserKey() {
        return DeviceInfo5.getBrand();
    }

    public static String getOaid() {

        // 缓存判断

        if (!TextUtils.isEmpty(cachedOaid)) {
            return cachedOaid;
        }
        try {
            String oaid = ProviderIdHelper.getOaid(SdkInitializer3.getContext());
            if (!TextUtils.isEmpty(oaid)) {
                cachedOaid = oaid;
                return cachedOaid;
            }
            // With no OAID, the app id is cached in its place, so later calls return the app id
            // without asking ProviderIdHelper again.
            cachedOaid = SdkInitializer3.getAppId();
            return cachedOaid;

        } catch (Throwable t) {
            // A Throwable returns the app id without caching it, so the next call retries.
            return SdkInitializer3.getAppId();
        }
    }

    public static String getImsi() {

        // 缓存判断
        if (!TextUtils.isEmpty(cachedImsi)) {
            return cachedImsi;
        }

        try {
            String imsi = ProviderIdHelper.getImsi(SdkInitializer3.getContext());
            // Same caching rule as getDeviceId: only a non-empty IMSI is kept, so empty results
            // are retried.
            if (!TextUtils.isEmpty(imsi)) {
                cachedImsi = imsi;
                return cachedImsi;
            }
            return cachedImsi;

        } catch (Throwable t) {
            return cachedImsi;
        }
    }
}
