/*
 * Static entry point that sets up the SDK in two stages. preInit runs only in the main process: it
 * stores the app and channel ids and sets up configuration, processors, notifications, the
 * database and background services. init then starts a chain of asynchronous steps: verification
 * setup with retries, base statistics init, processor start, blacklist and anti-brush checks,
 * dynamic config, and an optional phone or WeChat binding through MineInfoTask. The chain ends by
 * writing the shared isInitSuccess flag and calling the listener's onSuccess or onFail. init
 * iterates the processors list that preInit builds, so preInit has to run first.
 */
package com.hz.wzsdk.core.api;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.DJXSdkConfig;
import com.hz.lib.xutil.XUtil;
import com.hz.lib.xutil.app.ActivityLifecycleHelper;
import com.hz.lib.xutil.app.AppUtils;
import com.hz.lib.xutil.app.ProcessUtils;
import com.hz.lib.xutil.common.ReflectionUtils;
import com.hz.lib.xutil.common.logger.Logger;
import com.hz.lib.xutil.file.FileUtils;
import com.hz.lib.xutil.resources.ResUtils;
import com.hz.wzsdk.common.base.window.BaseWindow;
import com.hz.wzsdk.common.http.DomainPoolManager;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.common.umeng.UmengHelper;
import com.hz.wzsdk.common.widget.LiveNotification;
import com.hz.wzsdk.core.R;
import com.hz.wzsdk.core.ad.WzAdInfo;
import com.hz.wzsdk.core.bll.dynamic.entity.NewDynamicConfig;
import com.hz.wzsdk.core.bll.quick.QuickManager;
import com.hz.wzsdk.core.entity.MineInfo;
import com.hz.wzsdk.core.receiver.AlarmReceiver;
import com.hz.wzsdk.core.utils.hook.HookContentIntent;
import com.lanmelor.ActivityTracker3;
import com.lanmelor.AppExecutors;
import com.lanmelor.AppInfoUtils;
import com.lanmelor.AppStatusHolder;
import com.lanmelor.AdConfigManager;
import com.lanmelor.BackgroundTaskManager;
import com.lanmelor.BackgroundWork;
import com.lanmelor.BlackUserManager;
import com.lanmelor.BrushManager;
import com.lanmelor.ChannelInfoLoader;
import com.lanmelor.ConfigManager3;
import com.lanmelor.ContactServiceManager;
import com.lanmelor.DownloadDbHolder;
import com.lanmelor.DownloadManager2;
import com.lanmelor.ExceptionCallback;
import com.lanmelor.FileInit;
import com.lanmelor.FragmentationBuilder;
import com.lanmelor.HzLogger;
import com.lanmelor.LoadCallback;
import com.lanmelor.MediaSdk;
import com.lanmelor.PreloadManager;
import com.lanmelor.ProcessInitializer;
import com.lanmelor.SdkInitProcessor;
import com.lanmelor.SdkInitializer;
import com.lanmelor.SdkInitializer3;
import com.lanmelor.SophixInitializer;
import com.lanmelor.UserInfoManager;
import com.lanmelor.WebViewHelper;
import com.lanmelor.WxLoginDialog;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class WZSDK {
    public final static int VERSION_CODE = 13030;
    public final static String VERSION_NAME = "1.3.3.0";
    /**
     * Candidate values for setSdkType, whose int parameter carries the SdkType annotation.
     */
    public final static int FULL = 1;
    public final static int FLOAT = 2;
    public final static int AD_SDK = 3;
    public final static int AD_APP_SDK = 4;
    /**
     * Shared result flag, written here, in MineInfoCallback and in the chain's callbacks; it stays
     * false until a chain ends in success.
     */
    public static boolean isInitSuccess = false;
    /**
     * Set only by preInit in the main process; init's background task and initDevice read it
     * together with mChannelId.
     */
    public static int mAppId = 0;
    public static String mChannelId;
    public static String mCId;
    /**
     * Facade singletons fetched once when the class loads.
     */
    public static DialogApi dialog = DialogApi.getInstance();
    public static LaunchApi launch = LaunchApi.getInstance();
    public static DataApi data = DataApi.getInstance();
    public static UiApi ui = UiApi.getInstance();
    public static LoginApi login = LoginApi.getInstance();
    private static Integer channelType;
    /**
     * Makes setSdkType first-call-wins.
     */
    private static boolean setSdkType = false;
    /**
     * Null until preInit builds it; init and initWzSdk iterate it without creating it.
     */
    private static List<SdkInitProcessor> processors;
    private static boolean hasInitFragmention;
    public static boolean isInnerApp = false;
    public static boolean dynamicConfigInit = false;
    /**
     * Lets the body of init run once per process unless setHasInit resets it.
     */
    private static boolean hasInit = false;
    /**
     * Counts verification init failures for the whole process and is never reset, so the
     * three-attempt limit covers all calls to initYd together.
     */
    private static int tryCount = 0;
    private static Map<Activity, BaseWindow> windowMap = new HashMap();

    public WZSDK() {
    }

    /**
     * Registers a lifecycle task under the key "WZSDK". Every resumed activity refreshes the
     * token, and destroying the activity whose class is named TransActivity clears the live
     * notification.
     */
    private static void addActivityLifeTask() {
        HookContentIntent.attachContext();
        XUtil.getActivityLifecycleHelper().addTask("WZSDK", new ActivityLifecycleHelper.ActivityLifeCallback() {
            public void onCreated(Activity activity, Bundle savedInstanceState) {
            }

            public void onStarted(Activity activity) {
            }

            public void onResumed(Activity activity) {
                AppInfoUtils.refreshToken();
            }

            public void onPaused(Activity activity) {
            }

            public void onStopped(Activity activity) {
            }

            public void onDestroyed(Activity activity) {
                if ("com.hz.sdk.core.provider.TransActivity".equals(activity.getClass().getName())) {
                    LiveNotification.clearNotification();
                }

            }
        });
    }

    @Deprecated
    public static void attachBaseContext(Context base) {
    }

    public static void preInit(final Application application, int appId, String channelId) {
        // In any other process the call does nothing, so mAppId stays 0 and mChannelId stays null
        // there.
        if (ProcessUtils.isMainProcess(application)) {
            HzLogger.error2("application", "-----application----preInit----:  " + appId);
            mAppId = appId;
            mChannelId = channelId;
            MediaSdk.getInstance().init(application, "MEDIA_TOP_ON");
            SdkInitializer3.getInstance().migrateFromSharedPreferences(application);
            XUtil.init(application);
            SdkInitializer3.setChannelCode(channelId);
            AppInfoUtils.loadConfig();
            AppInfoUtils.setChannelConfig(String.valueOf(appId));
            AppInfoUtils.setCachedType(13030);
            AppInfoUtils.setVersionName("1.3.3.0");
            ContentConfig.init(application);
            AdConfigManager.getInstance().preInit2(application);
            initFragmentation();
            initSDKInitProcessor(application);
            initLiveNotification(application);
            // The result flag is ignored: the dynamic config manager starts on either outcome,
            // unless dynamic config has already been marked as initialised.
            DomainPoolManager.getInstance().init(new DomainPoolManager.DomainCallback() {
                public void onResult(boolean isSuccess) {
                    if (!WZSDK.dynamicConfigInit) {
                        ConfigManager3.getInstance().init();
                    }

                }
            });
            ContactServiceManager.getInstance().refresh();
            initDatabase(application);
            // Preloading, the download manager and background tasks start on the IO executor, so
            // preInit returns without waiting for them.
            AppExecutors.getInstance().executeIo(new Runnable() {
                public void run() {
                    PreloadManager.getInstance().start();
                    DownloadManager2.getInstance().init(application);
                    BackgroundTaskManager.getInstance().start();
                }
            });
            addActivityLifeTask();
            // Schedules the two refresh alarms every time preInit runs in the main process.
            AlarmReceiver.scheduleZeroRefresh(application);
            AlarmReceiver.scheduleZeroFiveRefresh(application);
        }
    }

    public static void setSdkType(@WZSDK.SdkType int type) {
        // Only the first call stores a type; later calls are ignored, even with a different value.
        if (!setSdkType) {
            setSdkType = true;
            ContentConfig.setWz_sdk_type(type);
        }
    }

    public static int getSdkType() {
        return ContentConfig.getWz_sdk_type();
    }

    public static void initLiveNotification(Application application) {
        LiveNotification.create(application);
    }

    public static void init(Application application) {
        // Same as the two-argument init, but with a listener that ignores both outcomes.
        init(application, new IWZSDKInitListener() {
            public void onSuccess() {
            }

            public void onFail(String errMsg) {
            }
        });
    }

    public static void init(final Application application, final IWZSDKInitListener listener) {
        HzLogger.debug2("启动计时", "WZSDK init");
        // The app status is set on every call, even when hasInit makes the rest a no-op.
        AppStatusHolder.getInstance().setAppStatus(1);
        if (!hasInit) {
            hasInit = true;
            // The four IO tasks below are independent: nothing orders them against each other or
            // against the verification chain started further down.
            AppExecutors.getInstance().executeIo(new Runnable() {
                public void run() {
                    try {
                        // The short-drama SDK starts only when SDK_Setting.json is in assets; any
                        // exception is printed and does not affect the init result.
                        boolean isExist = FileUtils.checkFileExistsInAssets(application, "SDK_Setting.json");
                        if (isExist) {
                            DJXSdkConfig config = (new DJXSdkConfig.Builder()).build();
                            DJXSdk.init(application, "SDK_Setting.json", config);
                        } else {
                            HzLogger.errorDefault("短剧初始化失败：未获取到SDK_Setting.json文件");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
            AppExecutors.getInstance().executeIo(new Runnable() {
                public void run() {
                    // Uses the ids stored by preInit; if preInit never ran in this process, these
                    // are 0 and null.
                    SdkInitializer3.getInstance().init(application, String.valueOf(WZSDK.mAppId), WZSDK.mChannelId, ContentConfig.mBaseFinalBean.getSzlm_api_key(), true);
                }
            });
            AppExecutors.getInstance().executeIo(new Runnable() {
                public void run() {
                    FileInit.init(application);
                    WZSDK.handleWebviewDir(application);
                }
            });
            AppExecutors.getInstance().executeIo(new Runnable() {
                public void run() {
                    UmengHelper.init(application);
                    SophixInitializer.init(application);
                    CrashReport.initCrashReport(application, "YOUR_BUGLY_APP_ID", AppUtils.isAppDebug());
                }
            });
            // Each processor's init runs synchronously on the calling thread, in the order in
            // which the meta-data keys were read.
            Iterator iterator = processors.iterator();

            while(iterator.hasNext()) {
                SdkInitProcessor processor = (SdkInitProcessor)iterator.next();
                processor.init(application);
            }

            // Three cases: verification already succeeded, so go to initDevice; not yet
            // initialised, so start initYd; initialised but failed, so report failure at once
            // without retrying.
            if (!AdConfigManager.getInstance().isInitSuccess()) {
                if (!AdConfigManager.getInstance().isInitialized()) {
                    initYd(application, listener);
                } else {
                    isInitSuccess = false;
                    if (listener != null) {
                        listener.onFail("易盾初始化失败");
                    }
                }
            } else {
                initDevice(application, listener);
            }
        }

    }

    public static void initDevice(final Application application, final IWZSDKInitListener listener) {
        // Clears the flag before base statistics init, so a chain restarted after verification
        // never leaves a stale true value.
        isInitSuccess = false;
        initBaseSDK(application, mAppId, mChannelId, new LoadCallback() {
            public void onSuccess() {
                HzLogger.debug2("启动计时", "HZStatistic init success");
                WZSDK.initWzSdk(application, listener);
            }

            public void onFail(String msg) {
                HzLogger.debug2("启动计时", "HZStatistic init fail : " + msg);
                WZSDK.isInitSuccess = false;
                if (listener != null) {
                    // A message containing the ban text is reduced to that text alone; any other
                    // message, including null, is passed through unchanged.
                    if (!TextUtils.isEmpty(msg) && msg.contains("禁止登录")) {
                        listener.onFail("禁止登录");
                        return;
                    }

                    listener.onFail(msg);
                }

            }
        });
    }

    private static void initJpush(Application application) {
    }

    private static void initWzSdk(final Application application, final IWZSDKInitListener listener) {
        // Channel info and the user info manager are set up on the calling thread before the
        // background work, which runs the processors and the blacklist check.
        HzLogger.debug2("启动计时", "WZSDK initWzSdk start");
        ChannelInfoLoader.loadChannelInfo();
        UserInfoManager.getInstance().init();
        AppExecutors.getInstance().executeIo(new BackgroundWork(new Object[]{application, listener}) {
            public void work(Object... params) {
                Application application = (Application)params[0];
                IWZSDKInitListener listener = (IWZSDKInitListener)params[1];
                try {
                    // Each processor's start runs in list order; a Throwable from any of them, or
                    // from starting the blacklist fetch, ends the chain with the localised
                    // init-failed text plus the exception message.
                    Iterator iterator = WZSDK.processors.iterator();

                    while(iterator.hasNext()) {
                        SdkInitProcessor processor = (SdkInitProcessor)iterator.next();
                        processor.start(application);
                    }

                    WZSDK.getBlackInfo(listener);
                } catch (Throwable e) {
                    WZSDK.isInitSuccess = false;
                    if (listener != null) {
                        listener.onFail(ResUtils.getString(R.string.hzwz_text_init_failed) + ":" + e.getMessage());
                    }
                }
            }
        });

        try {
            // Re-initialises the domain pool with a null callback. This and ProcessInitializer run
            // on the calling thread without waiting for the background work above.
            DomainPoolManager.getInstance().init(null);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        ProcessInitializer.init(application);
        HzLogger.debug2("启动计时", "WZSDK initWzSdk end");
    }

    private static void getBlackInfo(final IWZSDKInitListener listener) {
        BlackUserManager.getInstance().fetchBlackInfo(new BlackUserManager.BanStatusCallback() {
            // A banLogin of 0 continues to the anti-brush check, and any other value ends init as
            // failed. The listener is called without a null check, so from here on it has to be
            // non-null.
            public void onResult(int banLogin) {
                if (banLogin == 0) {
                    WZSDK.getBrushInfo(listener);
                } else {
                    WZSDK.isInitSuccess = false;
                    listener.onFail("黑名单禁止登录");
                }

            }

            // A failed blacklist fetch does not block init: the chain goes on to the anti-brush
            // check.
            public void onFail(String msg) {
                HzLogger.error2("WZSDK初始化", "Black failed：" + msg);
                WZSDK.getBrushInfo(listener);
            }
        });
    }

    private static void getBrushInfo(final IWZSDKInitListener listener) {
        BrushManager.getInstance().fetchBrushInfo(new BrushManager.BrushCallback() {
            // Mirrors getBlackInfo: 0 moves on to login, any other value fails. A fetch failure
            // also moves on to login.
            public void onSuccess(int banLogin) {
                if (banLogin == 0) {
                    WZSDK.login(listener);
                } else {
                    WZSDK.isInitSuccess = false;
                    listener.onFail("防刷禁止登录");
                }

            }

            public void onFail(String msg) {
                HzLogger.error2("WZSDK初始化", "BrushInfo failed：" + msg);
                WZSDK.login(listener);
            }
        });
    }

    private static void createFile(File file, boolean isFileCreated) {
        try {
            // Creates the file only when the caller reports a successful delete and nothing exists
            // at the path; errors are printed and swallowed.
            if (isFileCreated && !file.exists()) {
                file.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // Releases the lock if it can be taken; otherwise the lock file is deleted and recreated.
    @TargetApi(28)
    private static void tryLockOrRecreateFile(File file) {
        try {
            RandomAccessFile randomAccessFile = new RandomAccessFile(file, "rw");
            // FileChannel.tryLock returns null when another process holds an overlapping lock, so
            // a null here means the file is in use elsewhere.
            FileLock fileLock = randomAccessFile.getChannel().tryLock();
            boolean isLocked = false;
            if (fileLock != null) {
                isLocked = true;
                fileLock.close();
            }

            if (!isLocked) {
                // The delete result is passed as the flag, so the file is recreated only when
                // deletion succeeded.
                createFile(file, file.delete());
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Exceptions include the OverlappingFileLockException that tryLock throws when this
            // process already holds the lock; the file is then recreated only if it existed and
            // was deleted.
            createFile(file, file.exists() && file.delete());
        }

    }

    // Gives each non-main process its own WebView data directory and checks the existing lock files.
    private static void handleWebviewDir(Application application) {
        // Application.getProcessName and WebView.setDataDirectorySuffix need API 28, so older
        // devices skip this step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                String packageName = application.getPackageName();
                Set<String> webviewDirLockPaths = new HashSet();
                String dataDir = application.getDataDir().getAbsolutePath();
                String workProcessName = Application.getProcessName();
                // Non-main process: for a process named "pkg:remote", the suffix is "_pkg:remote"
                // and the path checked is dataDir + "/app_webview_pkg:remote/webview_data.lock".
                if (!TextUtils.equals(packageName, workProcessName)) {
                    // An empty process name differs from the package name, so it lands here and
                    // falls back to the package name as the suffix.
                    if (TextUtils.isEmpty(workProcessName)) {
                        workProcessName = application.getPackageName();
                    }

                    // Android requires the suffix to be set before the first WebView is created in
                    // the process, which is why this runs during init.
                    WebView.setDataDirectorySuffix(workProcessName);
                    String suffix = "_" + workProcessName;
                    webviewDirLockPaths.add(dataDir + "/app_webview" + suffix + "/webview_data.lock");
                    if (WebViewHelper.isHwsWebView()) {
                        webviewDirLockPaths.add(dataDir + "/app_hws_webview" + suffix + "/webview_data.lock");
                    }
                } else {
                    // The main process sets no suffix but checks both the default directory and
                    // the one with its own name as suffix, plus the HWS WebView variants when that
                    // WebView is in use.
                    String suffix = "_" + workProcessName;
                    webviewDirLockPaths.add(dataDir + "/app_webview/webview_data.lock");
                    webviewDirLockPaths.add(dataDir + "/app_webview" + suffix + "/webview_data.lock");
                    if (WebViewHelper.isHwsWebView()) {
                        webviewDirLockPaths.add(dataDir + "/app_hws_webview/webview_data.lock");
                        webviewDirLockPaths.add(dataDir + "/app_hws_webview" + suffix + "/webview_data.lock");
                    }
                }

                // The loop skips paths that do not exist; the first existing path, in HashSet
                // iteration order, is passed to tryLockOrRecreateFile and the method ends. If no
                // path exists, nothing is done.
                Iterator iterator = webviewDirLockPaths.iterator();

                File webviewDirLockPath;
                do {
                    if (!iterator.hasNext()) {
                        return;
                    }

                    String webviewDirLockPathString = (String)iterator.next();
                    webviewDirLockPath = new File(webviewDirLockPathString);
                } while(!webviewDirLockPath.exists());

                tryLockOrRecreateFile(webviewDirLockPath);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    private static void initBaseSDK(Application application, int appId, String mChannelId, LoadCallback listener) {
        // Copies the SDK type, cooperate type and version from ContentConfig into AppInfoUtils
        // before the statistics init, which then reports its outcome to the given callback.
        AppInfoUtils.setSdkFlag(ContentConfig.getWz_sdk_type());
        AppInfoUtils.setCooperateType(ContentConfig.mBaseFinalBean.getWz_sdk_cooperate_type());
        AppInfoUtils.setCarrier(ContentConfig.mBaseFinalBean.getWz_sdk_version());
        HzLogger.infoDefault("HZStatistic init start ");
        SdkInitializer.initWithStatChannel(application, appId, mChannelId, ContentConfig.mBaseFinalBean.getSzlm_api_key(), listener);
    }

    private static void login(IWZSDKInitListener listener) {
        // Reads the dynamic config fetched earlier. Without it, or without its app-in section,
        // init fails with the missing-config message.
        NewDynamicConfig config = ConfigManager3.getInstance().getConfig();
        if (config != null && config.getAppIn() != null) {
            int mobileOpen = config.getAppIn().getIsmobileopen();
            int weixinOpen = config.getAppIn().getIsweixinopen();
            HzLogger.error2("WZSDK初始化", "dynamicConfig success ismobileopen:" + mobileOpen + "  isweixinopen:" + weixinOpen);
            // If either flag is non-zero, the profile check and possible binding dialogs are
            // posted to the main thread; if both are 0, init succeeds at once.
            if (mobileOpen != 0 || weixinOpen != 0) {
                AppExecutors.getInstance().runOnMainThread(new MineInfoTask(weixinOpen, listener, mobileOpen));
            } else {
                isInitSuccess = true;
                listener.onSuccess();
            }
        } else {
            HzLogger.error2("WZSDK初始化", "dynamicConfig failed");
            isInitSuccess = false;
            listener.onFail("未获取到配置");
        }

    }

    // Processors are class names read from the meta-data keys SDK_INIT_PROCESSOR and SDK_INIT_PROCESSOR_1..14.
    private static void initSDKInitProcessor(Application application) {
        // The list is built once; later calls keep it. Keys with no value are skipped, as are
        // classes that fail to instantiate (the exception is printed) or yield null. Order follows
        // the key index, 0 to 14.
        if (processors == null) {
            processors = new ArrayList();

            for(int i = 0; i < 15; ++i) {
                String name;
                if (i == 0) {
                    name = AppUtils.getStringValueInMetaData("SDK_INIT_PROCESSOR");
                } else {
                    name = AppUtils.getStringValueInMetaData("SDK_INIT_PROCESSOR_" + i);
                }

                if (!TextUtils.isEmpty(name)) {
                    try {
                        SdkInitProcessor processor = (SdkInitProcessor)ReflectionUtils.newInstance(name);
                        if (processor != null) {
                            processors.add(processor);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

    }

    private static void initDatabase(Context context) {
        // Runs on the single-thread IO executor, so database setup is serialised with other work
        // posted to that executor.
        AppExecutors.getInstance().executeSingleIo(new Runnable() {
            public void run() {
                DownloadDbHolder.init(context);
            }
        });
    }

    private static void initYd(final Application application, final IWZSDKInitListener listener) {
        // A success continues to initDevice. Failures retry while tryCount is below 3: the first
        // failure makes it 1 and retries, the second makes it 2 and retries, and the third makes
        // it 3 and reports failure, so there are at most three attempts.
        AdConfigManager.getInstance().init(application, new IWZSDKInitListener() {
            public void onSuccess() {
                HzLogger.debug2("WZSDK init", "易盾初始化成功");
                WZSDK.initDevice(application, listener);
            }

            public void onFail(String errMsg) {
                ++WZSDK.tryCount;
                if (WZSDK.tryCount < 3) {
                    HzLogger.debug2("WZSDK init", "易盾初始化失败，尝试第" + WZSDK.tryCount + "次");
                    WZSDK.initYd(application, listener);
                } else {
                    WZSDK.isInitSuccess = false;
                    listener.onFail("易盾初始化失败");
                    HzLogger.debug2("WZSDK init", "易盾初始化失败，尝试3次，仍失败");
                }

            }
        });
    }

    private static void initFragmentation() {
        // Installs the fragmentation setup once per process; its exception callback discards
        // errors.
        if (!hasInitFragmention) {
            hasInitFragmention = true;
            FragmentationBuilder.Builder builder = FragmentationBuilder.builder();
            builder.setLevel(2);
            builder.setDebug(AppUtils.isAppDebug());
            builder.setExceptionCallback(new ExceptionCallback() {
                public void onError(Exception e) {
                }
            });
            builder.install();
        }

    }

    public static void setDebug(boolean debug) {
        Logger.setDebug(debug);
        // Debug mode sets logger priority 0, otherwise 10.
        if (debug) {
            Logger.setPriority(0);
        } else {
            Logger.setPriority(10);
        }

    }

    public static void setHasInit(boolean hasInit) {
        // Resetting to false lets a later init call run the whole chain again.
        WZSDK.hasInit = hasInit;
    }

    static void bindWx(final IWZSDKInitListener listener) {
        // Shows the WeChat login dialog on the current page; only a successful login reports back,
        // setting the flag and calling onSuccess.
        final WxLoginDialog dialog = new WxLoginDialog(ActivityTracker3.getInstance().getCurrentPage(), new WxLoginDialog.LoginCallback() {
            public void onLoginSuccess() {
                WZSDK.isInitSuccess = true;
                listener.onSuccess();
            }
        });
        dialog.show();
    }

    static void bindPhone(final IWZSDKInitListener listener, final boolean checkWxBind) {
        // Starts the bind-phone quick action on the current page. Only an onSuccess whose type
        // equals "OPERATE_BIND_PHONE" completes the step, and onFail ends init with the action's
        // message.
        QuickManager.INSTANCE.startWithAndroid(ActivityTracker3.getInstance().getCurrentPage(), "OPERATE_BIND_PHONE", "closeBack", new QuickManager.QuickActionListener() {
            public void onAdShown(WzAdInfo wzAdInfo) {
            }

            public void onVideoPlayComplete() {
            }

            public void onReward2(boolean isReward) {
            }

            public void onSuccess(String type) {
                if ("OPERATE_BIND_PHONE".equals(type)) {
                    // With checkWxBind set, the profile is fetched again: an unbound WeChat
                    // account leads to bindWx, while a bound account or a failed fetch counts as
                    // success.
                    if (checkWxBind) {
                        DataApi.getInstance().getUserInfo(new DataApi.OnUserInfoCallback() {
                            public void onFail(String msg) {
                                WZSDK.isInitSuccess = true;
                                listener.onSuccess();
                            }

                            public void onUserInfo(MineInfo mineInfo) {
                                if (mineInfo.getWxBind() != 1) {
                                    WZSDK.bindWx(listener);
                                } else {
                                    WZSDK.isInitSuccess = true;
                                    listener.onSuccess();
                                }

                            }
                        });
                    } else {
                        WZSDK.isInitSuccess = true;
                        listener.onSuccess();
                    }
                }

            }

            public void onFail(String type, String msg) {
                WZSDK.isInitSuccess = false;
                listener.onFail(msg);
            }
        });
    }

    /**
     * Marker annotation for setSdkType's parameter; it declares no members and no retention.
     */
    public @interface SdkType {
    }

    /**
     * Receives the single outcome of the init chain: success, or failure with a message.
     */
    public interface IWZSDKInitListener {
        void onSuccess();

        void onFail(String errMsg);
    }
}
