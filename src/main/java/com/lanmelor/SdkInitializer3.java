/*
 * Sets up shared SDK state for the app: the static context, app id and channel code, the MMKV
 * store, the registered components, a device query id and optional native code. init runs once per
 * instance, guarded by the initialized flag, and fills each static value only if it is still
 * empty, so values set earlier through the setters or migrateFromSharedPreferences take precedence
 * over its arguments. The query id is always requested on the main thread, posted there when init
 * is called from another thread, and its callback sets queryIdDone and caches any non-empty
 * result. Native setup, when enabled, runs on the IO executor.
 */
package com.lanmelor;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.shuzilm.core.Listener;
import cn.shuzilm.core.Main;

import com.hz.sdk.core.utils.NativeUtil;
import com.tencent.mmkv.MMKV;

public class SdkInitializer3
{
    public static SdkInitializer3 instance;
    public static Context context;
    public static String appId;
    public static String channelCode;

    public static boolean nativeEnabled;

    /** This app is the one that shares its token with the other apps (StatManager activation). */
    public static boolean isPrimaryApp = true;

    public boolean initialized;

    public boolean ready;

    public boolean queryIdDone;

    /**
     * Creates the shared instance on the first call; both checks run under the same class lock, so
     * at most one instance is ever made.
     */
    public static SdkInitializer3 getInstance()
    {
        synchronized (SdkInitializer3.class) {
            if (null == instance) {
                synchronized (SdkInitializer3.class) {
                    instance = new SdkInitializer3();
                }
            }
            return instance;
        }
    }

    /**
     * Moves each named SharedPreferences file into the MMKV store with the same id and then clears
     * the file, so calling it again imports nothing new. It also stores the context, which init
     * keeps instead of its own argument.
     */
    public void migrateFromSharedPreferences(Context context)
    {
        SdkInitializer3.context = context;

        MMKV.initialize(context);

        MMKV mmkv = MMKV.mmkvWithID("hz_sdk_sp_oaid");
        SharedPreferences sharedPreferences = context.getSharedPreferences("hz_sdk_sp_oaid", Context.MODE_PRIVATE);
        mmkv.importFromSharedPreferences(sharedPreferences);
        sharedPreferences.edit().clear().apply();

        MMKV mmkv2 = MMKV.mmkvWithID("hz_user_active_time");
        SharedPreferences sharedPreferences2 = context.getSharedPreferences("hz_user_active_time", Context.MODE_PRIVATE);
        mmkv2.importFromSharedPreferences(sharedPreferences2);
        sharedPreferences2.edit().clear().apply();

        MMKV mmkv3 = MMKV.mmkvWithID("hz_parameter");
        SharedPreferences sharedPreferences3 = context.getSharedPreferences("hz_parameter", Context.MODE_PRIVATE);
        mmkv3.importFromSharedPreferences(sharedPreferences3);
        sharedPreferences3.edit().clear().apply();

        // Only this store is opened in multi-process mode.
        MMKV mmkv4 = MMKV.mmkvWithID("umeng_wz_push", MMKV.MULTI_PROCESS_MODE);
        SharedPreferences sharedPreferences4 = context.getSharedPreferences("umeng_wz_push", Context.MODE_PRIVATE);
        mmkv4.importFromSharedPreferences(sharedPreferences4);
        sharedPreferences4.edit().clear().apply();

        // One stats entry is copied into the push store and removed from the stat file before that
        // file is imported below, so the stat store does not receive it.
        SharedPreferences sharedPreferences7 = context.getSharedPreferences("umeng_wz_stat", Context.MODE_PRIVATE);
        String sharedData = sharedPreferences7.getString("uemng_report_stats", "");
        if(!TextUtils.isEmpty(sharedData)){
            mmkv4.edit().putString("uemng_report_stats", sharedData);
            sharedPreferences7.edit().remove("uemng_report_stats").apply();
        }

        MMKV mmkv5 = MMKV.mmkvWithID("umeng_wz_stat");
        SharedPreferences sharedPreferences5 = context.getSharedPreferences("umeng_wz_stat", Context.MODE_PRIVATE);
        mmkv5.importFromSharedPreferences(sharedPreferences5);
        sharedPreferences5.edit().clear().apply();

        MMKV mmkv6 = MMKV.mmkvWithID("DEFAULT_SP");
        SharedPreferences sharedPreferences6 = context.getSharedPreferences("DEFAULT_SP", Context.MODE_PRIVATE);
        mmkv6.importFromSharedPreferences(sharedPreferences6);
        sharedPreferences6.edit().clear().apply();
    }

    public void init(Context context, String appId, String channelCode, String hzkey, boolean nativeEnabled)
    {
        // The flag is checked and set before any other work, so a second call returns at once even
        // if the first one threw partway through.
        if (initialized) {
            return;
        }
        initialized = true;

        // Null or empty values are replaced; a value already set, for example through setAppId, is
        // kept.
        if (TextUtils.isEmpty(SdkInitializer3.appId)) {
            SdkInitializer3.appId = appId;
        }
        if (TextUtils.isEmpty(SdkInitializer3.channelCode)) {
            SdkInitializer3.channelCode = channelCode;
        }
        if (null == SdkInitializer3.context) {
            SdkInitializer3.context = context;
        }
        // Unlike the fields above, this flag always takes the argument.
        SdkInitializer3.nativeEnabled = nativeEnabled;

        // Uses the stored context, so the context step above must come first; if migration already
        // stored a context, that one is used here.
        MMKV.initialize(SdkInitializer3.context);

        AppInfoUtils.loadConfig();

        // Registers the stored context's application context, which is always an Application.
        AppRegistry.register((Application) SdkInitializer3.context.getApplicationContext());
        ComponentProvider provider = ComponentProvider.get(SdkInitializer3.context);
        provider.initialize();

        Main.init(context.getApplicationContext(), hzkey);
        // The query id is requested on the main thread, directly when already on it and otherwise
        // through a main-looper Handler post, so queryIdDone stays false until the callback has
        // run.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            Main.getQueryID(SdkInitializer3.context, "", "", 1,new Listener() {
                @Override
                public void handler(String s) {
                    HzLogger.debug2("SDKCore", "--------smId------" + s);
                    // Set before the empty check, so it marks completion even when no id came
                    // back.
                    queryIdDone = true;
                    if(!TextUtils.isEmpty(s)){
                        DeviceIdHelper.cacheSmId(s);
                    }
                }
            });
        }else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Main.getQueryID(SdkInitializer3.context, "", "", 1,new Listener() {
                        @Override
                        public void handler(String s) {
                            HzLogger.debug2("SDKCore", "--------smId------" + s);
                            queryIdDone = true;
                            if(!TextUtils.isEmpty(s)){
                                DeviceIdHelper.cacheSmId(s);
                            }
                        }
                    });
                }
            });
        }

        //是否初始化Native
        if (nativeEnabled) {
            // Runs on a background IO thread, so init returns before native setup has finished.
            AppExecutors.getInstance().executeIo(new Runnable() {
                @Override
                public void run() {
                    NativeUtil.init(SdkInitializer3.context);
                }
            });
        }
    }

    public static void setAppId(String appId)
    {
        SdkInitializer3.appId = appId;
    }

    public static String getAppId()
    {
        return appId;
    }

    public static Context getContext()
    {
        return context;
    }


    public static void setChannelCode(String channelCode)
    {
        SdkInitializer3.channelCode = channelCode;
    }

    public static String getChannelCode()
    {
        return SdkInitializer3.channelCode;
    }

    public boolean isReady()
    {
        return ready;
    }

    public boolean isQueryIdDone() {
        return queryIdDone;
    }
}
