package com.zalvifen.wzoltr;

import android.app.Application;
import android.content.Context;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.hz.lib.xutil.app.ProcessUtils;
import com.hz.lib.xutil.common.logger.Logger;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.core.api.WZSDK;
import com.lanmelor.AppContextHolder2;
import com.lanmelor.AppGlobals;
import com.lanmelor.AppInfo2;
import com.lanmelor.SdkBootstrap;

public class App extends Application {
    public static int sdkAppId = 1001; // WZSDK 应用ID
    public static String channelId = "10001_01";

    /**
     * 初始化SDK，并打开日志输出。
     */
    public static void initSdk(Application applicationContext, WZSDK.IWZSDKInitListener initListener) {
        WZSDK.isInnerApp = true;
        WZSDK.setSdkType(1);

        Log.d("wzsdk", "sdk init begin");
        // isInnerApp and the SDK type are set before init, so init runs with them already in
        // place.
        WZSDK.init(applicationContext, initListener);

        // These Logger settings come after init, so anything logged during init uses the earlier
        // settings.
        Logger.setDebug(true);
        Logger.setPriority(0);
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // This must follow super.attachBaseContext, which sets the base context, and precede any
        // use of classes from secondary dex files.
        MultiDex.install(this);
        // The reader takes the host's debug flag before any of its classes loads (a receiver may be
        // made before onCreate); a debug reader sends its API requests to the server its settings
        // name, whose shipped value is xml/novel_sp_reader.
        AppInfo2.isDebug = getResources().getBoolean(R.bool.novel_debug);
        PreferenceManager.setDefaultValues(this, "NOVEL_SP_READER", MODE_PRIVATE, R.xml.novel_sp_reader, false);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The novel reader's pages, receiver and provider reach the application through AppGlobals,
        // its settings reader through AppContextHolder2; its SDK starts with the app's channel
        // (activity tracker, host services, the statistics service in the main process).
        AppGlobals.application = this;
        AppContextHolder2.getInstance().context = this;
        new SdkBootstrap(this).init(null, null, null, null, channelId);
        // onCreate runs in every process of the app, so processes other than the main one stop
        // here.
        if (!ProcessUtils.isMainProcess(this)) {
            return;
        }

        //仅在主进程中预初始化WZSDK
        ContentConfig.env = "product";
        // env is assigned first so preInit already sees it.
        WZSDK.preInit(this, sdkAppId, channelId);
    }
}
