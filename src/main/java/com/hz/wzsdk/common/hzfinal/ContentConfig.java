/*
 * Loads two configuration beans from JSON files in the app's assets into static fields that the
 * rest of the SDK reads. init runs only once: it stores the Application and then calls the four
 * loaders in a fixed order. Each loader starts from a default bean if none exists, reads one asset
 * through mApplication, and replaces the bean whenever the file's text is non-empty. Because of
 * that, the loader that runs later wins when both files of a pair are present. Read or parse
 * failures are printed and leave the previous bean in place, and the loaders need mApplication set
 * before any direct call.
 */
package com.hz.wzsdk.common.hzfinal;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.hz.lib.xutil.security.AesUtils;
import com.hz.wzsdk.common.utils.GsonUtils;
import com.lanmelor.AssetUtil;
import com.lanmelor.RequestBodyFactory;

public class ContentConfig {

    public static Application mApplication;
    public static BaseFinalBean mBaseFinalBean;
    public static TTConfigBean mTTConfigBean;
    /**
     * Set on the first init call so that later calls return at once.
     */
    private static boolean mIsInit;
    /**
     * Defaults to 1 and is read and written only through the static accessors at the end of the
     * class.
     */
    public static int wz_sdk_type = 1;

    /**
     * Asset file names come in pairs: a plain JSON file and a "_sign" variant whose content is
     * encrypted text that must be decrypted with AesUtils.decrypt2 before parsing.
     */
    public interface AssetsConstants {
        String TT_CFG = "tt_config.json";
        String TT_CFG_SIGN = "tt_config_sign.json";
        String FINAL_CFG = "base_final.json";
        String FINAL_CFG_SIGN = "base_final_sign.json";
        String WZ_AD_CFG = "hz_ad_config.json";
        String WZ_AD_CFG_SIGN = "hz_ad_config_sign.json";
        String WZ_UMENG_CFG = "wz_umeng_cfg.json";
        String WZ_UMENG_CFG_SIGN = "wz_umeng_cfg_sign.json";
    }

    public static String env = "product";


    public static void init(final Application application) {
        // A repeated call is ignored, even if it passes a different Application.
        if (mIsInit) {
            return;
        }
        mIsInit = true;
        mApplication = application;
        // For TTConfigBean the plain file loads first and the encrypted file second, so the
        // encrypted one wins when both exist. For BaseFinalBean the order is reversed, so the
        // plain file wins.
        initTTConfig();
        initTTConfigSign();
        initBaseFinalSignCfg();
        initBaseFinalCfg();

    }



    public static void initBaseFinalCfg() {
        // Creating a default bean up front means callers still get an instance when the asset is
        // missing, empty or unreadable.
        if (mBaseFinalBean == null) {
            mBaseFinalBean = new BaseFinalBean();
        }
        // This loader catches Throwable, not only Exception, so errors raised while reading or
        // parsing are swallowed too.
        try {
            String appCfg = AssetUtil.readAssetFile(mApplication.getApplicationContext(), AssetsConstants.FINAL_CFG);
            if (!TextUtils.isEmpty(appCfg)) {
                mBaseFinalBean = GsonUtils.fromJson(appCfg, BaseFinalBean.class);
                Log.e("pgaipcInitBaseFinalCfg", "initBaseFinalCfg success");
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    public static void initBaseFinalSignCfg() {
        if (mBaseFinalBean == null) {
            mBaseFinalBean = new BaseFinalBean();
        }
        try {
            String appCfg = AssetUtil.readAssetFile(mApplication.getApplicationContext(), AssetsConstants.FINAL_CFG_SIGN);
            if (!TextUtils.isEmpty(appCfg)) {
                // The file holds ciphertext; it is decrypted with the key from RequestBodyFactory
                // and then parsed like the plain file.
                appCfg = AesUtils.decrypt2(appCfg, RequestBodyFactory.getAesKey());
                mBaseFinalBean = GsonUtils.fromJson(appCfg, BaseFinalBean.class);

                Log.e("pgaipcInitBaseFinalCfgSign", "initBaseFinalCfg success");
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void initTTConfig() {
        if (mTTConfigBean == null) {
            mTTConfigBean = new TTConfigBean();
        }
        try {
            String cfg = AssetUtil.readAssetFile(mApplication.getApplicationContext(), AssetsConstants.TT_CFG);
            if (!TextUtils.isEmpty(cfg)) {
                mTTConfigBean = GsonUtils.fromJson(cfg, TTConfigBean.class);
                Log.e("pgaipcInitTTConfig", "success");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void initTTConfigSign() {
        if (mTTConfigBean == null) {
            mTTConfigBean = new TTConfigBean();
        }
        try {
            String cfg = AssetUtil.readAssetFile(mApplication.getApplicationContext(), AssetsConstants.TT_CFG_SIGN);
            if (!TextUtils.isEmpty(cfg)) {
                cfg = AesUtils.decrypt2(cfg, RequestBodyFactory.getAesKey());
                mTTConfigBean = GsonUtils.fromJson(cfg, TTConfigBean.class);

                Log.e("pgaipcInitTTConfigsign", "success");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static int getWz_sdk_type() {
        return wz_sdk_type;
    }

    public static void setWz_sdk_type(int wz_sdk_type) {
        ContentConfig.wz_sdk_type = wz_sdk_type;
    }
}
