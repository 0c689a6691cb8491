/*
 * Sets up Sophix hot-patching for the application. It reads the app's version name, takes three
 * secrets from the loaded content config and passes them to the Sophix manager. It then starts the
 * manager with a listener that logs patch results. The config's Sophix section must already be
 * loaded; if it is null, init returns before the manager is configured.
 */
package com.lanmelor;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.taobao.sophix.SophixManager;
import com.taobao.sophix.listener.PatchLoadStatusListener;

public class SophixInitializer {
    public static void init(Application app) {
        // 获取当前包名
        String packageName = app.getPackageName();
        // 版本号
        String versionName = "0.0.0";
        // 获取packagemanager的实例
        try {
            PackageManager packageManager = app.getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(packageName, 0);
            // If the package lookup throws, the empty catch swallows it and the version given to
            // Sophix stays 0.0.0.
            versionName = packInfo.versionName;
        } catch (Exception e) {
        }
        if (ContentConfig.mTTConfigBean.getSophixconfig() == null) {
            return;
        }
        SophixManager instance = SophixManager.getInstance();
        if (ContentConfig.mTTConfigBean.getSophixconfig() == null) {
            return;
        }
        String idSecret = ContentConfig.mTTConfigBean.getSophixconfig().getIdSecret();
        String appSecret = ContentConfig.mTTConfigBean.getSophixconfig().getAppSecret();
        String rsaSecret = ContentConfig.mTTConfigBean.getSophixconfig().getRsaSecret();
        // Debug mode is off while full logging is on; initialize comes last in the chain, after
        // every setting has been applied.
        instance.setContext(app)
                .setAppVersion(versionName)
                .setSecretMetaData(idSecret, appSecret, rsaSecret)
                .setEnableDebug(false)
                .setEnableFullLog()
                .setPatchLoadStatusStub((PatchLoadStatusListener) (mode, code, info, handlePatchVersion) -> {
                    // Only code 1 (patch loaded) and code 12 (patch preloaded, effective after a
                    // restart) are logged; every other code is ignored.
                    if (code == 1) {
                        HzLogger.debug2("SophixStubInit", "sophix load patch success!");
                    } else if (code == 12) {
                        HzLogger.debug2("SophixStubInit", "sophix preload patch success. restart app to make effect.");
                    }
                }).initialize();

    }
}
