package com.lanmelor;

import android.app.Application;

import com.hz.lib.xutil.XUtil;
import com.hz.wzsdk.common.http.DomainPoolManager;
import com.hz.wzsdk.common.hzfinal.ContentConfig;

/** The SDK start-up that the presenter tests share: app id, XUtil, content config, a live domain. */
final class SdkTestStart {
    private SdkTestStart() {
    }

    static void startSdk(Application app) throws InterruptedException {
        SdkInitializer3.getInstance().migrateFromSharedPreferences(app);
        SdkInitializer3.setAppId("1001");
        XUtil.init(app);
        ContentConfig.init(app);
        DomainPoolManager.getInstance().init(null);
        long end = System.currentTimeMillis() + 20000;
        while (DomainPoolManager.getInstance().getCurrentDomain() == null && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
    }
}
