/*
 * Holds SDK-wide parameters in static fields. Old UID and platform user id are read lazily from
 * the wz_parameter preferences file, and their setters write both the field and the file. The
 * platform app id comes from the Umeng asset config and then from the Umeng helper, and the debug
 * test domain comes from a hidden file in external storage. App id, advertising id and device info
 * are read from other SDK classes on each call.
 */
package com.hz.wzsdk.common.utils;

import android.os.Environment;
import android.text.TextUtils;

import com.hz.lib.xutil.data.SPUtils;
import com.hz.lib.xutil.file.FileIOUtils;
import com.hz.lib.xutil.file.FileUtils;
import com.hz.lib.xutil.resources.ResourceUtils;
import com.hz.wzsdk.common.umeng.UmengHelper;
import com.lanmelor.SdkInitializer3;
import com.lanmelor.AppInfoUtils;

import java.io.File;

import org.json.JSONObject;

public class WZParameterUtils {
    private static final String SP_PARAMETER_KEY_PLAT_USER_ID = "plat_user_id";
    private static final String SP_PARAMETER_KEY_APP_ID = "app_id";
    private static final String SP_PARAMETER_KEY_OLD_UID = "old_uid";
    private static final String SP_PARAMETER_KEY_OAID = "oaid";

    private static final String SP_PARAMETER_NAME = "wz_parameter";

    /**
     * File names of configuration files bundled in assets.
     */
    public interface AssetsConstants {
        String WZ_AD_CFG="hz_ad_config.json";
        String FINAL_CFG = "base_final_sign.json";
        String WZ_UMENG_CFG = "wz_umeng_cfg.json";
        String TT_CFG = "tt_config.json";
    }
    private static String mOldUID;
    private static String mTestDomain;
    private static String mPlatUserId;
    private static String mPlatAppId = "";
    private static String mAppId;
    private static String mOaid;
    /**
     * Kept only in memory, so it returns to 1 on each process start.
     */
    private static int skType = 1;

    public static String getOldUId() {
        // An empty stored value leaves the cache empty, so the preferences are read again on every
        // call until a non-empty id is set.
        if (TextUtils.isEmpty(mOldUID)) {
            mOldUID = SPUtils.getString(SP_PARAMETER_NAME,SP_PARAMETER_KEY_OLD_UID,"");
        }
        return mOldUID;
    }

    /**
     * 微信 appId
     */
    public static String getPlatAppId() {
        if (!TextUtils.isEmpty(mPlatAppId)) {
            return mPlatAppId;
        }
        String json = ResourceUtils.getFileFromAssets("wz_umeng_cfg.json");
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                JSONObject wechat = jsonObject.getJSONObject("wechat");
                mPlatAppId = wechat.optString("appId", "");
            }catch (Throwable e){
            }

        }
        // Runs even after the asset lookup, so a successful Umeng lookup overrides the asset
        // value; if it throws, the asset value stays.
        try{
            mPlatAppId = UmengHelper.getUmConfig().wechat.appId;
        }catch (Exception e){
            e.printStackTrace();
        }
        return mPlatAppId;
    }

    public static String getPlatUserId() {
        if(TextUtils.isEmpty(mPlatUserId)){
            mPlatUserId = SPUtils.getString(SP_PARAMETER_NAME,SP_PARAMETER_KEY_PLAT_USER_ID,"");
        }
        return mPlatUserId;
    }

    public static String getTestDomain() {
        if(TextUtils.isEmpty(mTestDomain)){
            // Reads .hzDebug at the external storage root; as with the ids, an empty result is
            // read again on the next call.
            File file = new File(Environment.getExternalStorageDirectory(),".hzDebug");
            // Ensures the parent, which is the storage root itself, exists before reading.
            FileUtils.createOrExistsDir(file.getParentFile());
            mTestDomain = FileIOUtils.readFile2String(file);
        }
        return mTestDomain;
    }

    public static String getAppid() {
        return SdkInitializer3.getAppId();
    }

    public static String getOaid() {
        return AppInfoUtils.getAdvertisingId();
    }

    public static int getSkType() {
        return skType;
    }

    public static String getUId() {
        return AppInfoUtils.getDeviceInfo();
    }

    public static void setPlatUserId(String platUserId){
        mPlatUserId = platUserId;
        // Updates both the cache and the preferences file, so the id survives restarts and is not
        // reloaded while it is non-empty.
        SPUtils.put(SP_PARAMETER_NAME,SP_PARAMETER_KEY_PLAT_USER_ID,platUserId);
    }

    public static void setAppId(String appId) {
        mAppId = appId;
        SPUtils.put(SP_PARAMETER_NAME,SP_PARAMETER_KEY_APP_ID,appId);
    }

    public static void setOldUID(String mOldUID) {
        WZParameterUtils.mOldUID = mOldUID;
        SPUtils.put(SP_PARAMETER_NAME,SP_PARAMETER_KEY_OLD_UID,mOldUID);
    }

    public static void setSkType(int skType) {
        WZParameterUtils.skType = skType;
    }

}
