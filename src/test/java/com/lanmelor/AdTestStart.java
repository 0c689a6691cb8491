package com.lanmelor;

import android.app.Application;

import com.hz.lib.xutil.XUtil;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.core.ad.AdConfig;

/** What the ad tests share: the start-up's steps before any ad is asked for. */
public final class AdTestStart {

    private AdTestStart() {
    }

    /**
     * WZSDK.preInit's and AdSDKInitProcessor's steps: MMKV, app id, the helpers' context, the content
     * config, the risk data's application, the ad config.
     */
    public static void startAds(Application app) {
        SdkInitializer3.getInstance().migrateFromSharedPreferences(app);
        SdkInitializer3.setAppId("1001");
        XUtil.init(app);
        ContentConfig.init(app);
        AdConfigManager.getInstance().preInit2(app);
        AdConfig.init();
    }
}
