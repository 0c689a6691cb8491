/*
 * Sets up the ad layer at application start. onInit plugs an AdController into QuickManager, runs
 * AdConfig.init(), refreshes the limit-ad state and then calls initHzAdSdk. initHzAdSdk sets
 * CMCSDK logging and channels, registers the custom adapter configs, and only then starts the SDK
 * through AdSdkHelper with the app id and key read from AdConfig.mAdConfigBean. onInit calls
 * AdConfig.init() ahead of that read, so any other caller of the public static initHzAdSdk must do
 * the same. onPostInit does nothing except ask StayTimerController to fetch provider configs.
 */
package com.hz.wzsdk.ad.processor;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.velvovel.crestgain.core.api.CMCCustomAdapterConfig;
import com.velvovel.crestgain.core.api.CMCSDK;
import com.hz.lib.xutil.app.AppUtils;
import com.hz.wzsdk.core.ad.AdConfig;
import com.hz.wzsdk.core.bll.quick.QuickManager;
import com.lanmelor.AdController;
import com.lanmelor.AdSdkHelper;
import com.lanmelor.StayTimerController;
import com.lanmelor.HzLogger;
import com.lanmelor.AppInfoUtils;
import com.lanmelor.SdkInitProcessor;

public class AdSDKInitProcessor extends SdkInitProcessor {

    @Override
    public void onInit(Application context) {
        //注入 各平台广告的实现
        QuickManager.INSTANCE.initAdProcessor(new AdController());
        // This must stay ahead of initHzAdSdk below, because that method reads the app id and key
        // from AdConfig.mAdConfigBean.
        AdConfig.init();
        Log.e("广告主屏蔽","广告SDK初始化，更新屏蔽广告主判断");
        // The error-level log on the previous line only marks this step; nothing has failed at
        // this point.
        QuickManager.INSTANCE.updateLimitAd();

        initHzAdSdk(context);
    }

    /**
     * This method is public and static, so it can run without an instance. If
     * AdConfig.mAdConfigBean is still null when it reaches initSdk, the getAppid() call throws a
     * NullPointerException.
     */
    public static void initHzAdSdk(Application context) {
        HzLogger.debugDefault("HZAdSdk init start ");
        // Network logging follows the app's debug flag, so it is on only in debuggable builds.
        CMCSDK.setNetworkLogDebug(AppUtils.isAppDebug());
        // TextUtils.isEmpty is true for both null and "", so either case becomes "" and setChannel
        // never gets null. The same value is then used for the sub-channel.
        String channel = TextUtils.isEmpty(AppInfoUtils.getAppChannel()) ? "" : AppInfoUtils.getAppChannel();
        CMCSDK.setChannel(channel);
        CMCSDK.setSubChannel(channel);

        // The adapter configs are registered ahead of the initSdk call below; keep this order if
        // either line moves.
        registerCustomAdapters();

        // "MEDIA_TOP_ON" is passed to AdSdkHelper.initSdk as it stands, together with the
        // configured app id and key.
        AdSdkHelper.initSdk(context, "MEDIA_TOP_ON", AdConfig.mAdConfigBean.getAppid(), AdConfig.mAdConfigBean.getAppkey());
    }

    /**
     * 不在SDK中注册，由app自定义注册
     */
    public static void registerCustomAdapters() {
        // Each adapter is named by a fully qualified class name string, which must match the
        // adapter class exactly. Each one gets real-time bidding switched on and a cache time of
        // 10 * 60 * 1000 = 600000 ms, which is 10 minutes.
        CMCSDK.addCustomAdapterConfig("com.velvovel.crestgain.network.sigmob.SigmobCMCInterstitialAdapter",
                new CMCCustomAdapterConfig.Builder()
                        .realTimeBidSwitch(true)
                        .adCacheTime(10 * 60 * 1000)
                        .build());
        // Meishu
        CMCSDK.addCustomAdapterConfig("com.meishu.sdk.platform.topon.banner.MsBannerAdapter",
                new CMCCustomAdapterConfig.Builder()
                        .realTimeBidSwitch(true)
                        .adCacheTime(10 * 60 * 1000)
                        .build());
        CMCSDK.addCustomAdapterConfig("com.meishu.sdk.platform.topon.intertitial.MsIntertitialAdapter",
                new CMCCustomAdapterConfig.Builder()
                        .realTimeBidSwitch(true)
                        .adCacheTime(10 * 60 * 1000)
                        .build());
        CMCSDK.addCustomAdapterConfig("com.meishu.sdk.platform.topon.recycler.MsRecyclerAdapter",
                new CMCCustomAdapterConfig.Builder()
                        .realTimeBidSwitch(true)
                        .adCacheTime(10 * 60 * 1000)
                        .build());
        CMCSDK.addCustomAdapterConfig("com.meishu.sdk.platform.topon.reward.MsRewardAdapter",
                new CMCCustomAdapterConfig.Builder()
                        .realTimeBidSwitch(true)
                        .adCacheTime(10 * 60 * 1000)
                        .build());
        CMCSDK.addCustomAdapterConfig("com.meishu.sdk.platform.topon.splash.MsSplashAdapter",
                new CMCCustomAdapterConfig.Builder()
                        .realTimeBidSwitch(true)
                        .adCacheTime(10 * 60 * 1000)
                        .build());

        // Octopus
        CMCSDK.addCustomAdapterConfig("com.octopus.ad.topon.OctopusATSplashAdapter",
                new CMCCustomAdapterConfig.Builder()
                        .realTimeBidSwitch(true)
                        .adCacheTime(10 * 60 * 1000)
                        .build());
        // Every registration in this method uses identical settings, so a change to the bidding
        // switch or cache time has to be repeated in each builder.
        CMCSDK.addCustomAdapterConfig("com.octopus.ad.topon.OctopusATInterstitialAdapter",
                new CMCCustomAdapterConfig.Builder()
                        .realTimeBidSwitch(true)
                        .adCacheTime(10 * 60 * 1000)
                        .build());
        CMCSDK.addCustomAdapterConfig("com.octopus.ad.topon.OctopusATRewardVideoAdapter",
                new CMCCustomAdapterConfig.Builder()
                        .realTimeBidSwitch(true)
                        .adCacheTime(10 * 60 * 1000)
                        .build());
        CMCSDK.addCustomAdapterConfig("com.octopus.ad.topon.OctopusATNativeAdapter",
                new CMCCustomAdapterConfig.Builder()
                        .realTimeBidSwitch(true)
                        .adCacheTime(10 * 60 * 1000)
                        .build());
        // Each call builds a new CMCCustomAdapterConfig, so no two registrations share one config
        // object.
        CMCSDK.addCustomAdapterConfig("com.octopus.ad.topon.OctopusATBannerAdapter",
                new CMCCustomAdapterConfig.Builder()
                        .realTimeBidSwitch(true)
                        .adCacheTime(10 * 60 * 1000)
                        .build());

        // BeiZi
        CMCSDK.addCustomAdapterConfig("com.anythink.custom.adapter.BeiZiATInterstitialAdapter",
                new CMCCustomAdapterConfig.Builder()
                        .realTimeBidSwitch(true)
                        .adCacheTime(10 * 60 * 1000)
                        .build());
        CMCSDK.addCustomAdapterConfig("com.anythink.custom.adapter.BeiZiATNativeAdapter",
                new CMCCustomAdapterConfig.Builder()
                        .realTimeBidSwitch(true)
                        .adCacheTime(10 * 60 * 1000)
                        .build());
        CMCSDK.addCustomAdapterConfig("com.anythink.custom.adapter.BeiZiATSplashAdapter",
                new CMCCustomAdapterConfig.Builder()
                        .realTimeBidSwitch(true)
                        .adCacheTime(10 * 60 * 1000)
                        .build());

        // FL
        CMCSDK.addCustomAdapterConfig("com.fl.saas.s2s.topon.FLTopOnRewardVideoAdapter",
                new CMCCustomAdapterConfig.Builder()
                        .realTimeBidSwitch(true)
                        .adCacheTime(10 * 60 * 1000)
                        .build());
        CMCSDK.addCustomAdapterConfig("com.fl.saas.s2s.topon.FLTopOnInterstitialAdapter",
                new CMCCustomAdapterConfig.Builder()
                        .realTimeBidSwitch(true)
                        .adCacheTime(10 * 60 * 1000)
                        .build());
        CMCSDK.addCustomAdapterConfig("com.fl.saas.s2s.topon.FLTopOnBannerAdapter",
                new CMCCustomAdapterConfig.Builder()
                        .realTimeBidSwitch(true)
                        .adCacheTime(10 * 60 * 1000)
                        .build());
        CMCSDK.addCustomAdapterConfig("com.fl.saas.s2s.topon.FLTopOnNativeAdapter",
                new CMCCustomAdapterConfig.Builder()
                        .realTimeBidSwitch(true)
                        .adCacheTime(10 * 60 * 1000)
                        .build());
        // If a class name here matches no adapter present at runtime, the compiler cannot catch
        // it, because only a string is passed.
        CMCSDK.addCustomAdapterConfig("com.fl.saas.s2s.topon.FLTopOnSplashAdapter",
                new CMCCustomAdapterConfig.Builder()
                        .realTimeBidSwitch(true)
                        .adCacheTime(10 * 60 * 1000)
                        .build());

        // Dream
        CMCSDK.addCustomAdapterConfig("com.hz.ad.sdk.topon.cx.DreamInterstitialAdapter",
                new CMCCustomAdapterConfig.Builder()
                        .realTimeBidSwitch(true)
                        .adCacheTime(10 * 60 * 1000)
                        .build());
        CMCSDK.addCustomAdapterConfig("com.hz.ad.sdk.topon.cx.DreamTKRewardVideoAdapter",
                new CMCCustomAdapterConfig.Builder()
                        .realTimeBidSwitch(true)
                        .adCacheTime(10 * 60 * 1000)
                        .build());
        CMCSDK.addCustomAdapterConfig("com.hz.ad.sdk.topon.cx.DreamTKSplashAdapter",
                new CMCCustomAdapterConfig.Builder()
                        .realTimeBidSwitch(true)
                        .adCacheTime(10 * 60 * 1000)
                        .build());
        // To support another adapter, add one more addCustomAdapterConfig call in this method with
        // its exact class name.
        CMCSDK.addCustomAdapterConfig("com.hz.ad.sdk.topon.cx.DreamNativeAdapter",
                new CMCCustomAdapterConfig.Builder()
                        .realTimeBidSwitch(true)
                        .adCacheTime(10 * 60 * 1000)
                        .build());
    }

    @Override
    public void onPostInit(Application context) {
        // This is the only work done here: it fetches provider configs through the
        // StayTimerController singleton.
        StayTimerController.getInstance().fetchProviderConfigs();
    }
}
