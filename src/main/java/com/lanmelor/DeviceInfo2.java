/*
 * Gathers device and app details (installed non-system apps, store app version, memory, storage,
 * model, manufacturer, OS release, telephony identifiers) through one shared lazily created
 * instance. Each getter queries an Android system service or Build field on its own and returns a
 * value or an empty/negative fallback, so they can be called in any order. getAppMarketVersion
 * builds on getPackageVersionName, and getInstalledUserApps uses isPreinstalledSystemApp to
 * filter, then also stores its JSON text on AppConfig3.
 */
package com.lanmelor;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.lanmelor.start.LanmeLorLogUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceInfo2 {
    public static DeviceInfo2 instance;

    /** One device snapshot, as DeviceInfoProvider2 builds it. */
    public String deviceId;
    public String imei;
    public long timeStamp;
    public String serialNumber;
    public String procName;
    public long digit;

    /**
     * Flag 1 is ApplicationInfo.FLAG_SYSTEM and 128 is FLAG_UPDATED_SYSTEM_APP, so only system
     * apps that were never updated count: flags 1 gives true, flags 129 gives false, flags 0 gives
     * false.
     */
    public static boolean isPreinstalledSystemApp(ApplicationInfo appInfo) {
        return (appInfo.flags & 128) == 0 ? (appInfo.flags & 1) != 0 : false;
    }

    /**
     * Creates the instance on first call and hands back the same object afterwards.
     */
    public static DeviceInfo2 getInstance() {
        if (instance == null) {
            instance = new DeviceInfo2();
        }
        return instance;
    }
    /**
     * Builds one JSON object per installed package that is not an untouched preinstalled system
     * app, so updated system apps and user apps both appear.
     */
    public JSONArray getInstalledUserApps(Context context) {

        try {
            JSONArray appsArray = new JSONArray();
            PackageManager pm = context.getPackageManager();
            // GET_UNINSTALLED_PACKAGES also lists packages removed but with data kept.
            int flags = PackageManager.GET_UNINSTALLED_PACKAGES;

            List<PackageInfo> packageInfos = pm.getInstalledPackages(flags);

            for (PackageInfo packageInfo : packageInfos) {
                ApplicationInfo appInfo = packageInfo.applicationInfo;

                // 过滤掉系统应用
                if (isPreinstalledSystemApp(appInfo)) {
                    continue;
                }

                JSONObject appObj = new JSONObject();
                appObj.put("appName", appInfo.loadLabel(pm));
                appObj.put("pkgName", appInfo.packageName);
                appObj.put("appVersion", packageInfo.versionName);
                appObj.put("appVersionCode", packageInfo.versionCode);

                appsArray.put(appObj);
            }
            Log.d("AppInfo", "getMyAllApps: " + appsArray.toString());

            // Side effect: the serialized list is cached on AppConfig3 every time this runs,
            // replacing the previous value.
            AppConfig3.getInstance().installedAppsJson=appsArray.toString();
            return appsArray;
        } catch (JSONException e) {
            // A JSON put failure is rethrown unchecked, so callers get no partial array.
            throw new RuntimeException(e);
        }
    }
    //获取应用市场版本
    public String getAppMarketVersion(Context context){
        // Tries the first store package and falls back to the second only when the first gives an
        // empty string; if neither is installed the result is "".
        String appMarketVersion  = getPackageVersionName(context,"com.bbk.appstore");
        if(!appMarketVersion.isEmpty()) return appMarketVersion;
        return getPackageVersionName(context,"com.heytap.market");

    }
    /**
     * totalMem is in bytes, so the result is KiB: 4294967296 bytes gives 4194304; -1 means the
     * activity service was unavailable.
     */
    public long getTotalMemory(Context context){
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if(activityManager!=null){
            activityManager.getMemoryInfo(memoryInfo);
            return memoryInfo.totalMem/1024;
        }
        return -1;
    }
    public String getManufacturer(){
        return Build.MANUFACTURER;
    }
    /**
     * Reads the SIM serial only when a device id is present; any exception, such as a missing
     * permission, yields "".
     */
    public String getSimSerial(Context context){
        try {
            TelephonyManager telephonyManager = ((TelephonyManager) context.getSystemService("phone"));
            if(telephonyManager.getDeviceId()!=null) {
                return telephonyManager.getSimSerialNumber();
            }
        }catch (Exception e){

        }
        return "";
    }
    /**
     * Calls getDeviceId twice and returns the second result; exceptions or a null id yield "".
     */
    public String getImei(Context context){
        try {
            TelephonyManager telephonyManager = ((TelephonyManager) context.getSystemService("phone"));
            if(telephonyManager.getDeviceId()!=null) {
                return telephonyManager.getDeviceId();
            }
        }catch (Exception e){

        }
        return "";
    }
    /**
     * Measures the data partition by block counts times block size, returning a truncated
     * percentage: 16 GiB free of 64 GiB gives 25.
     */
    public int getAvailableRomPercent(){
//获取ROM剩余空间
        String ramPath = Environment.getDataDirectory().getPath();
        StatFs stat = new StatFs(ramPath);
        //获得ROM总块数
        long totalBlocks = stat.getBlockCountLong();
        //获得ROM可用块数
        long availableBlocks = stat.getAvailableBlocksLong();
        //获得块的大小
        long blockSize = stat.getBlockSizeLong();
        double availROM = availableBlocks * blockSize;//ROM剩余空间
        double allROM = totalBlocks * blockSize;//ROM总容量
        LanmeLorLogUtil.d("janedoe", " 可用ROM:" + availROM+"B");
        LanmeLorLogUtil.d("janedoe", " 总ROM:" + allROM+"B");
        return (int)(availROM / allROM * 100);
    }
    /**
     * Returns the installed package's versionName, or "" when the package is not found.
     */
    public String getPackageVersionName(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            Log.d("AppInfo", "isAppInstalled: " + packageInfo.versionName);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }
    public String getModel(){
        return Build.MODEL;
    }
    /**
     * The context argument is not used; only Build.VERSION.RELEASE is read.
     */
    public String getAndroidVersion(Context context){
        try {
            return Build.VERSION.RELEASE;
        }catch (Exception e){
            return "";
        }
    }

}
