/*
 * Assembles risk-control parameter maps from device, build and app data, with each map key
 * produced by StringDecoder.codec.decode. getBuildInfo copies Build fields into a fresh map on
 * every call. collectParams fills a larger map and keeps most values in static fields, so a later
 * call in the same process reuses them. Both methods depend on the SDK context that getContext
 * reads, which must be set before collectParams runs.
 */
package com.lanmelor;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.lanlara.compass.CompassManager;
import com.lanlara.risk.stat.bean.CompassInfo;
import com.lanlara.risk.utils.RiskLogUtils;
import com.lanlara.risk.utils.RiskSDKUtils;
import com.lanlara.risk.utils.RiskSPUtils;
import com.lanlara.risk.utils.net.RiskHZParameter;

import java.util.HashMap;

import org.json.JSONObject;

// 装配风险参数。
public abstract class RiskParamsCollector {
    /**
     * Returns whatever the SDK's stored context reference yields. collectParams always reads a
     * resource string through it, so a null context makes collectParams throw
     * NullPointerException.
     */
    public static Context getContext() {
        return RiskSDKUtils.mContext.get();
    }
    /**
     * These are process-wide caches filled lazily by collectParams. An Integer counts as missing
     * when it is null, and a String when it is null or empty, so a lookup that returned nothing is
     * retried on the next call.
     */
    public static Integer romType;
    public static Integer sdkVersionCode;
    public static Integer appVersionCode;
    public static String appLabel;
    public static String sdkVersionName;
    public static String appPath;
    public static String packageName;
    public static String appVersionName;
    public static String appSignature;
    public static String appChannel;
    public static String appKey;
    public static String androidId;
    public static String oaid;
    public static String imei;
    public static String imei2;
    public static String kernelVersion;
    public static String romVersion;

    /**
     * Cached the same way as the fields above: refetched only while null or empty.
     */
    public static String brand;
    public static String model;
    public static String language;

    /**
     * Builds a new map on each call with no caching. If any read throws, the catch returns the
     * entries added so far instead of propagating the failure.
     */
    public static HashMap getBuildInfo() {
        HashMap buildParams = new HashMap();
        try {
            // 设备硬件信息。
            buildParams.put(StringDecoder.codec.decode(new byte[]{}, new byte[]{}), Build.SERIAL);
            buildParams.put(StringDecoder.codec.decode(new byte[]{}, new byte[]{}), Build.VERSION.INCREMENTAL);
            buildParams.put(StringDecoder.codec.decode(new byte[]{}, new byte[]{}), Build.HARDWARE);
            // SDK_INT is stored as a boxed Integer and SUPPORTED_ABIS as the String array itself,
            // so the map's values are not all strings.
            buildParams.put(StringDecoder.codec.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
            buildParams.put(StringDecoder.codec.decode(new byte[]{}, new byte[]{}), Build.SUPPORTED_ABIS);
            buildParams.put(StringDecoder.codec.decode(new byte[]{}, new byte[]{}), Build.BOOTLOADER);
            buildParams.put(StringDecoder.codec.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE);
            buildParams.put(StringDecoder.codec.decode(new byte[]{}, new byte[]{}), Build.BOARD);
            buildParams.put(StringDecoder.codec.decode(new byte[]{}, new byte[]{}), Build.BRAND);
            buildParams.put(StringDecoder.codec.decode(new byte[]{}, new byte[]{}), Build.DEVICE);
            buildParams.put(StringDecoder.codec.decode(new byte[]{}, new byte[]{}), Build.PRODUCT);
            buildParams.put(StringDecoder.codec.decode(new byte[]{}, new byte[]{}), Build.TYPE);
            buildParams.put(StringDecoder.codec.decode(new byte[]{}, new byte[]{}), Build.USER);
            buildParams.put(StringDecoder.codec.decode(new byte[]{}, new byte[]{}), Build.VERSION.CODENAME);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return buildParams;
    }

    // 收集应用与设备信息，已取得的值缓存在静态字段中。
    public static HashMap collectParams() {
        HashMap appInfo = new HashMap();
        // The code lookup runs only while the cache is null, so a null result is asked for again
        // next time.
        if (appVersionCode == null) {
            appVersionCode = AppInfoUtils.getAppVersionCode();
        }
        appInfo.put(StringDecoder.codec.decode(new byte[]{}, new byte[]{}), appVersionCode);
        if (TextUtils.isEmpty(appVersionName)) {
            appVersionName = AppInfoUtils.getAppVersion(getContext().getPackageName());
        }

        // Read fresh on every call from a resource string, and replace strips every occurrence of
        // one decoded substring. This is the unconditional use of getContext, so it fails first
        // when there is no context.
        appInfo.put(StringDecoder.codec.decode(new byte[]{}, new byte[]{}), getContext().getString(com.lanlara.risk.R.string.sdk_version_name).replace(StringDecoder.codec.decode(new byte[]{}, new byte[]{}), ""));

        appInfo.put(StringDecoder.codec.decode(new byte[]{}, new byte[]{}), appVersionName);
        if (TextUtils.isEmpty(appChannel)) {
            appChannel = AppInfoUtils.getAppChannel(getContext());
        }
        appInfo.put(StringDecoder.codec.decode(new byte[]{}, new byte[]{}), appChannel);
        if (TextUtils.isEmpty(appKey)) {
            appKey = AppInfoUtils.getAppKey();
        }
        appInfo.put(StringDecoder.codec.decode(new byte[]{}, new byte[]{}), appKey);
        if (TextUtils.isEmpty(appSignature)) {
            appSignature = ActivityUtils.getPackageSignature(getContext());
        }
        appInfo.put(StringDecoder.codec.decode(new byte[]{}, new byte[]{}), appSignature);
        if (TextUtils.isEmpty(appPath)) {
            appPath = AppInfoUtils.getAppPath(getContext().getPackageName());
        }
        appInfo.put(StringDecoder.codec.decode(new byte[]{}, new byte[]{}), appPath);
        if (TextUtils.isEmpty(packageName)) {
            // Taken straight from the context instead of a utility, but still cached.
            packageName = getContext().getPackageName();
        }
        appInfo.put(StringDecoder.codec.decode(new byte[]{}, new byte[]{}), packageName);
        if (TextUtils.isEmpty(appLabel)) {
            appLabel = AppInfoUtils.getAppName();
        }
        appInfo.put(StringDecoder.codec.decode(new byte[]{}, new byte[]{}), appLabel);
        if (sdkVersionCode == null) {
            sdkVersionCode = RiskHZParameter.getSDKVersionCode();
        }
        appInfo.put(StringDecoder.codec.decode(new byte[]{}, new byte[]{}), sdkVersionCode);
        if (TextUtils.isEmpty(sdkVersionName)) {
            sdkVersionName = RiskHZParameter.getSDKVersionName();
        }
        appInfo.put(StringDecoder.codec.decode(new byte[]{}, new byte[]{}), sdkVersionName);
        if (TextUtils.isEmpty(romVersion)) {
            romVersion = RiskHZParameter.getRomVersion();
        }
        appInfo.put(StringDecoder.codec.decode(new byte[]{}, new byte[]{}), romVersion);
        if (romType == null) {
            romType = RiskHZParameter.getRomType();
        }
        appInfo.put(StringDecoder.codec.decode(new byte[]{}, new byte[]{}), romType);

        appInfo.put(StringDecoder.codec.decode(new byte[]{}, new byte[]{}), "");
        if (TextUtils.isEmpty(brand)) {
            brand = RiskHZParameter.getBrand();
        }
        appInfo.put(StringDecoder.codec.decode(new byte[]{}, new byte[]{}), brand);
        if (TextUtils.isEmpty(model)) {
            model = RiskHZParameter.getModel();
        }
        appInfo.put(StringDecoder.codec.decode(new byte[]{}, new byte[]{}), model);
        if (TextUtils.isEmpty(language)) {
            // Only the language code of the current locale is kept, not the full locale.
            language = RiskHZParameter.getCurrentLocale(getContext()).getLanguage();
        }
        appInfo.put(StringDecoder.codec.decode(new byte[]{}, new byte[]{}), language);

        // Cell information is queried on every call and never cached.
        appInfo.put(StringDecoder.codec.decode(new byte[]{}, new byte[]{}), CellInfoHelper.getCellInfo(getContext()));

        // 先读本地缓存，缓存为空再向 SDK 获取。
        if (TextUtils.isEmpty(oaid) && TextUtils.isEmpty(oaid = RiskSPUtils.getInstance().getString(StringDecoder.codec.decode(new byte[]{}, new byte[]{}), ""))) {
            // This runs only when both the static cache and the stored preference are empty.
            // Because the condition assigns the stored value to oaid, a non-empty stored value is
            // kept and the SDK is not asked. The SDK result is not written back to preferences
            // here.
            oaid = RiskHZParameter.getOaid();
        }
        appInfo.put(StringDecoder.codec.decode(new byte[]{}, new byte[]{}), oaid);
        if (TextUtils.isEmpty(androidId)) {
            androidId = RiskHZParameter.getAndroidId(getContext());
        }
        appInfo.put(StringDecoder.codec.decode(new byte[]{}, new byte[]{}), androidId);
        // Only the kernel lookup is guarded; an exception from any other lookup leaves
        // collectParams.
        try {
            if (TextUtils.isEmpty(kernelVersion)) {
                kernelVersion = SystemInfoProvider.getInstance(getContext().getApplicationContext()).getKernelVersion();
                int temp = kernelVersion.indexOf(StringDecoder.codec.decode(new byte[]{}, new byte[]{}));
                // The string is trimmed only when the separator is found after index 0. For
                // example, a match at index 6 keeps the first six characters, while a match at 0
                // or none (-1) keeps the whole string. If getKernelVersion returns null, indexOf
                // throws and the catch leaves kernelVersion null for a retry on the next call.
                if (temp > 0) {
                    kernelVersion = kernelVersion.substring(0, kernelVersion.indexOf(StringDecoder.codec.decode(new byte[]{}, new byte[]{})));
                }
            }
        } catch (Throwable e) {
            // After a failure, kernelVersion keeps whatever it held, possibly null, and that value
            // is still logged and put into the map.
            e.printStackTrace();
        }
        RiskLogUtils.d(StringDecoder.codec.decode(new byte[]{}, new byte[]{}), StringDecoder.codec.decode(new byte[]{}, new byte[]{}) + kernelVersion);
        appInfo.put(StringDecoder.codec.decode(new byte[]{}, new byte[]{}), kernelVersion);
        if (TextUtils.isEmpty(imei)) {
            imei = RiskHZParameter.getIMEI(getContext());
        }
        appInfo.put(StringDecoder.codec.decode(new byte[]{}, new byte[]{}), imei);
        if(TextUtils.isEmpty(imei2)){
            // The second IMEI has its own cache, independent of the first, so either can be
            // missing while the other is filled.
            imei2 = RiskHZParameter.getImei2(getContext());
        }
        appInfo.put(StringDecoder.codec.decode(new byte[]{}, new byte[]{}), imei2);
        // The build fingerprint is read on every call rather than cached.
        appInfo.put(StringDecoder.codec.decode(new byte[]{}, new byte[]{}), Build.FINGERPRINT);
        String azimuthKey = StringDecoder.codec.decode(new byte[]{}, new byte[]{});
        // Azimuth, pitch and roll are read at call time from the one shared compassInfo object,
        // which is used without a null check and is not cached here.
        CompassInfo compassInfo = CompassManager.compassInfo;
        appInfo.put(azimuthKey, compassInfo.getAzimuth());
        appInfo.put(StringDecoder.codec.decode(new byte[]{}, new byte[]{}), compassInfo.getPitch());
        appInfo.put(StringDecoder.codec.decode(new byte[]{}, new byte[]{}), compassInfo.getRoll());
        // The ad SDK version and the subscriber ID are fetched on every call.
        appInfo.put(StringDecoder.codec.decode(new byte[]{}, new byte[]{}), RiskSDKUtils.Companion.getAdSDKVersion());
        appInfo.put(StringDecoder.codec.decode(new byte[]{}, new byte[]{}), DeviceInfo6.INSTANCE.getSubscriberId(getContext()));
        // The whole map is logged as JSON before it is returned. The map itself goes back
        // unchanged, and the caller owns the new instance.
        RiskLogUtils.d(StringDecoder.codec.decode(new byte[]{}, new byte[]{}) + new JSONObject(appInfo));
        return appInfo;
    }
}
