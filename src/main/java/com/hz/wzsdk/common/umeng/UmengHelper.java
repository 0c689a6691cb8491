/*
 * Loads Umeng settings from assets and uses them to initialize the Umeng SDK and its WeChat and QQ
 * share platforms. getUmConfig keeps the parsed settings in the static config field and reuses
 * them once appId and appSecret are both non-empty. initUmeng first replaces config with a fresh
 * instance, so the cache check in getUmConfig sees that new object rather than an earlier result.
 * It then checks the settings in a fixed order and reports the outcome through an optional
 * callback.
 */
package com.hz.wzsdk.common.umeng;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.hz.lib.xutil.app.AppUtils;
import com.hz.lib.xutil.resources.ResourceUtils;
import com.hz.lib.xutil.security.AesUtils;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.common.utils.GsonUtils;
import com.lanmelor.RequestBodyFactory;
import com.lanmelor.HzLogger;
import com.lanmelor.AppInfoUtils;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

/**
 * @Description:友盟分享工具类
 */
public class UmengHelper {
    /**
     * Shared by getUmConfig and initUmeng; initUmeng overwrites it on every call.
     */
    public static UmengConfig config;

    /**
     * Returns the cached config only when both appId and appSecret are present. Otherwise it reads
     * the plain asset and uses the encrypted asset only if the plain one is empty. Malformed plain
     * JSON throws, the error is printed, and the encrypted file is not tried.
     */
    public static UmengConfig getUmConfig() {
        try {
            if (config != null && (!TextUtils.isEmpty(config.appId)) && !TextUtils.isEmpty(config.appSecret)) {
                return config;
            }
            String umengCfg = ResourceUtils.getFileFromAssets(ContentConfig.AssetsConstants.WZ_UMENG_CFG);
            if (!TextUtils.isEmpty(umengCfg)) {
                config = GsonUtils.fromJson(umengCfg, UmengConfig.class);
                Log.e("pgaipcInitUmConfig", "getUmConfig success");
            } else {
                umengCfg = ResourceUtils.getFileFromAssets(ContentConfig.AssetsConstants.WZ_UMENG_CFG_SIGN);
                if (!TextUtils.isEmpty(umengCfg)) {
                    // The encrypted asset is decrypted with the key from RequestBodyFactory before
                    // parsing.
                    umengCfg = AesUtils.decrypt2(umengCfg, RequestBodyFactory.getAesKey());
                    Log.e("pgaipcInitUmConfigSign", "getUmConfig success");
                    config = GsonUtils.fromJson(umengCfg, UmengConfig.class);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return config;
    }

    public interface InitCallback {
        void onSuccess();

        void onFail(String msg);
    }

    public static void init(Application application) {
        initUmeng(application, null);
    }

    public static void initUmeng(Application application, InitCallback callback) {
        if (application == null && callback != null) {
            callback.onFail("application is null");
            return;
        }

        // When a callback is supplied, a null application ends initialization above, so the
        // callback is told only once.
        final String channelId = AppInfoUtils.getChannelId();
        try {
            config = new UmengConfig();
            getUmConfig();
            // config was just set to a fresh instance, so it can be null here only if a parse
            // inside getUmConfig assigned null.
            if (null == config) {
                HzLogger.warnDefault("wz_umeng_cfg.json文件中的json数据格式错误");
                if (null != callback) {
                    callback.onFail("wz_umeng_cfg.json文件中的json数据格式错误");
                }
                return;
            }
            if (config.wechat == null) {
                HzLogger.warnDefault("wz_umeng_cfg.json文件中的微信信息未配置");
                if (null != callback) {
                    callback.onFail("wz_umeng_cfg.json文件中的微信信息未配置");
                }
                return;
            }
            // Only appId and the channel id are required at this point; appSecret is not checked
            // before the SDK is initialized.
            if (TextUtils.isEmpty(channelId) || TextUtils.isEmpty(config.appId)) {
                HzLogger.warnDefault("[Share] init umeng, channelId or appid is null");
                if (null != callback) {
                    callback.onFail("[Share] init umeng, channelId or appid is null");
                }
                return;
            }

            // Passes phone as the device type and an empty push secret.
            UMConfigure.init(application, config.appId, channelId, UMConfigure.DEVICE_TYPE_PHONE, "");
            // SDK logging follows whether the app is a debug build.
            UMConfigure.setLogEnabled(AppUtils.isAppDebug());
            HzLogger.debugDefault("[Share] umShareInfo: " + config.appId + ", " + config.wechat.appId);
            final UmengConfig.WeChatInfo wechat = config.wechat;
            // A platform is registered only when both its id and secret are non-empty. Missing
            // keys are skipped silently, and onSuccess is still called.
            if (wechat != null && !TextUtils.isEmpty(wechat.appId) && !TextUtils.isEmpty(wechat.appSecret)) {
                PlatformConfig.setWeixin(wechat.appId, wechat.appSecret);
                PlatformConfig.setWXFileProvider(application.getPackageName() + ".fileprovider");
            }
            final UmengConfig.QQInfo qq = config.qq;
            if (qq != null && !TextUtils.isEmpty(qq.appId) && !TextUtils.isEmpty(qq.appSecret)) {
                PlatformConfig.setQQZone(qq.appId, qq.appSecret);
                PlatformConfig.setQQFileProvider(application.getPackageName() + ".fileprovider");
            }

            // Success is reported even if neither share platform was registered.
            if (null != callback) {
                callback.onSuccess();
            }
        } catch (Throwable e) {
            HzLogger.errorThrowableDefault("[Share] init UM fail", e);
            if (null != callback) {
                callback.onFail(e.getMessage());
            }
        }
    }


}
