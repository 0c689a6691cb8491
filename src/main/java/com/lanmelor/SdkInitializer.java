/*
 * Validates SDK start-up arguments and then starts the SDK. It checks the main process, a context,
 * a positive appId and a non-empty channelId in that order, and reports the first failure through
 * the optional callback. When all checks pass, it initializes SdkInitializer3 directly and hands
 * StatManager setup to the IO executor, passing its success or failure to the callback. The public
 * entry points differ only in the two flags they pass and in whether they supply extra info and a
 * callback.
 */
package com.lanmelor;

import android.content.Context;
import android.text.TextUtils;

import java.lang.reflect.Method;

public class SdkInitializer {
    /**
     * Reflectively gets the current ActivityThread and its process name, then compares that name
     * to the package name, ignoring case. For example, "com.example.app" matches, but
     * "com.example.app:remote" does not.
     */
    public static boolean isMainProcess(Context context) {
        boolean result = true;
        try {
            Class<?> cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread", new Class[0]);
            declaredMethod.setAccessible(true);
            // The receiver is null because currentActivityThread is static.
            Object invoke = declaredMethod.invoke(null, new Object[0]);
            Method declaredMethod2 = cls.getDeclaredMethod("getProcessName", new Class[0]);
            declaredMethod2.setAccessible(true);
            return context.getPackageName().equalsIgnoreCase((String) declaredMethod2.invoke(invoke, new Object[0]));
        } catch (Throwable throwable) {
            // If the process name cannot be determined, assume the main process
            return result;
        }
    }

    public static void doInit(final Context context, final int appId, String channelId, final boolean statEnabled, final boolean reportEnabled, String extraInfo, final LoadCallback callback) {
        // This check runs before the null-context check. With a null context, getPackageName
        // throws inside isMainProcess, which then returns true, so the null case below is still
        // reported.
        if (!isMainProcess(context)) {
            if (callback != null) {
                callback.onFail("init fail, is not Main Process");
            }
        } else if (context == null) {
            if (callback != null) {
                callback.onFail("init fail, context is null!");
            }
        } else if (appId <= 0) {
            if (callback != null) {
                callback.onFail("init fail, appId is null!");
            }
        } else if (TextUtils.isEmpty(channelId)) {
            if (callback != null) {
                callback.onFail("init fail, channelId is null!");
            }
        } else {
            // The appId is passed as its decimal string, so 1024 becomes "1024".
            SdkInitializer3.getInstance().init(context, appId + "", channelId, extraInfo, statEnabled);
            // StatManager setup is queued on the IO executor, so the callback's outcome comes from
            // that work and not from doInit itself.
            AppExecutors.getInstance().executeIo(new Task2() {
                @Override
                public void work(Object... args) {
                    try {
                        StatManager.getInstance().init(statEnabled, reportEnabled, new StatManager.ActivationListener() {
                            @Override
                            public void onFail(String message) {
                                if (callback != null) {
                                    callback.onFail(message);
                                }
                            }

                            @Override
                            public void onSuccess() {
                                if (callback != null) {
                                    callback.onSuccess();
                                }
                            }
                        });
                    } catch (Throwable throwable) {
                        // Any throwable from StatManager setup becomes a failure callback that
                        // carries its message.
                        if (callback != null) {
                            callback.onFail("stat init fail, errMsg: " + throwable.getMessage());
                        }
                    }
                }
            });
        }
    }

    /**
     * Passes a null callback, so the outcome goes unreported.
     */
    public static void initBasic(Context context, int appId, String channelId) {
        initBasicWithCallback(context, appId, channelId, null);
    }

    public static void initWithChannel(Context context, int appId, String channelId, String extraInfo) {
        initFull(context, appId, channelId, extraInfo, null);
    }

    /**
     * Both flags are false, and extraInfo is replaced by an empty string.
     */
    public static void initBasicWithCallback(Context context, int appId, String channelId, LoadCallback loadCallback) {
        doInit(context, appId, channelId, false, false, "", loadCallback);
    }

    /**
     * Both the stat flag and the report flag are true.
     */
    public static void initFull(Context context, int appId, String channelId, String extraInfo, LoadCallback loadCallback) {
        doInit(context, appId, channelId, true, true, extraInfo, loadCallback);
    }

    /**
     * Only the report flag is true.
     */
    public static void initWithStatChannel(Context context, int appId, String channelId, String extraInfo, LoadCallback loadCallback) {
        doInit(context, appId, channelId, false, true, extraInfo, loadCallback);
    }
}
