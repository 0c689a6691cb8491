/*
 * Holds the process-wide state of crash reporting in static fields: the application and context,
 * session id, init time, channel, status, exit type, feature switches and lazily built helpers for
 * reporting, HTTP and runtime data. init resolves an Application from the given context and calls
 * initInternal. initInternal attaches the application once, then wraps the current report manager
 * in a new one. Session ids, crash ids and request objects are built from this state. The
 * extra-info map, session id and runtime helper are created under locks; the plain getters and
 * setters read or write a single field without locking.
 */
package com.lanmelor;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import com.apm.insight.CrashType;
import com.apm.insight.ExitType;
import com.apm.insight.ICommonParams;
import com.apm.insight.runtime.ConfigManager;

import java.io.IOException;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

public final class CrashInit {
    public static Context sContext;
    public static volatile String sStatusMessage;
    public static volatile ConcurrentHashMap<Integer, String> sExtraInfoMap;
    public static boolean sDebugMode;
    public static Application sApplication;
    @SuppressLint("StaticFieldLeak")
    public static ReportManager sReportManager;
    public static long sInitTime;
    public static String sChannel = "default";
    public static ConfigManager sConfigManager = new ConfigManager();
    public static CrashAttachmentRegistry sAttachmentRegistry = new CrashAttachmentRegistry();
    public static com.apm.insight.runtime.u sRuntimeHelper = null;
    /**
     * Written by attach or, lazily, by getSessionId; volatile so the double-checked read sees a
     * finished value.
     */
    public static volatile String sSessionId = null;
    public static Object sSessionLock = new Object();
    public static volatile int sStatusCode = 0;
    public static int sLaunchMode = 0;
    public static HttpRequester sHttpRequester = null;
    /**
     * Starts as the code of the NONE exit type.
     */
    public static int sExitType = ExitType.NONE.type;
    public static boolean sStarted = false;
    // Stays on below API 31 or when the device check fails; can only be switched off afterwards.
    public static boolean sCompatEnabled = Build.VERSION.SDK_INT < Build.VERSION_CODES.S || !DeviceUtils3.isSupported();
    public static boolean sUploadEnabled = true;
    public static boolean sJavaCrashEnabled = true;
    public static boolean sAnrEnabled = false;
    public static boolean sLogEnabled = true;
    public static boolean sBlockEnabled = false;

    /**
     * Built on the first call from the context stored by attach.
     */
    public static ReportManager getReportManager() {
        if (sReportManager == null) {
            sReportManager = ReporterFactory.createReporter(sContext);
        }
        return sReportManager;
    }

    public static void setAnrEnabled(boolean z) {
        sAnrEnabled = z;
    }

    public static CrashAttachmentRegistry getAttachmentRegistry() {
        return sAttachmentRegistry;
    }

    public static void setStarted(boolean z) {
        sStarted = z;
    }

    /**
     * The default factory is installed on first use unless a requester was set before.
     */
    public static HttpRequester getHttpRequester() {
        if (sHttpRequester == null) {
            sHttpRequester = new DefaultRequestFactory();
        }
        return sHttpRequester;
    }

    public static String getStatusMessage() {
        return sStatusMessage;
    }

    public static int getExitType() {
        return sExitType;
    }

    public static void setJavaCrashEnabled(boolean z) {
        sJavaCrashEnabled = z;
    }

    /**
     * The Application is chosen in order: one already set, then the context itself if it is an
     * Application with a base context, else the context's application context. In that last case
     * the application's base context, when present, replaces the given context. An Application
     * without a base context, a failing cast or a null application context throws
     * IllegalArgumentException.
     */
    public static synchronized void init(@NonNull Context context, @NonNull ICommonParams iCommonParams) {
        Application application;
        if (getApplication() != null) {
            application = getApplication();
        } else if (context instanceof Application) {
            application = (Application) context;
            if (application.getBaseContext() == null) {
                throw new IllegalArgumentException("初始化时传入的Application还未attach, 请在init时传入attachBaseContext的参数, 并在init之前手动调用Npth.setApplication(Application).");
            }
        } else {
            try {
                application = (Application) context.getApplicationContext();
            } catch (Throwable th) {
                throw new IllegalArgumentException("初始化时传入了baseContext, 导致无法获取Application实例, 请在init之前手动调用Npth.setApplication(Application).");
            }
            if (application == null) {
                throw new IllegalArgumentException("初始化时传入了baseContext, 导致无法获取Application实例, 请在init之前手动调用Npth.setApplication(Application).");
            }
            if (application.getBaseContext() != null) {
                context = application.getBaseContext();
            }
        }
        initInternal(application, context, iCommonParams);
    }

    public static void setReportManager(ReportManager reportManager) {
        sReportManager = reportManager;
    }

    /**
     * Double-checked creation: the volatile map is built once under the class lock, and later puts
     * go straight to the concurrent map, replacing any value under the same key.
     */
    public static void putExtraInfo(int key, String value) {
        if (sExtraInfoMap == null) {
            synchronized (CrashInit.class) {
                if (sExtraInfoMap == null) {
                    sExtraInfoMap = new ConcurrentHashMap<>();
                }
            }
        }
        sExtraInfoMap.put(key, value);
    }

    public static ConcurrentHashMap<Integer, String> getExtraInfoMap() {
        return sExtraInfoMap;
    }

    /**
     * Joins the session id, an underscore, a random long in hex and "G"; e.g. session "1fG" and
     * random 255 give "1fG_ffG".
     */
    public static String createUuid() {
        StringBuilder sb = new StringBuilder();
        sb.append(getSessionId());
        sb.append("_");
        sb.append(Long.toHexString(new Random().nextLong()));
        sb.append("G");
        return sb.toString();
    }

    /**
     * Only a call made while no application is set records the init time, context, application and
     * a fresh session id ending in "G"; later calls change nothing. If setApplication ran first,
     * this call also records no context or init time.
     */
    public static void attach(Application application, Context context) {
        if (sApplication == null) {
            sInitTime = System.currentTimeMillis();
            sContext = context;
            sApplication = application;
            StringBuilder sb = new StringBuilder();
            sb.append(Long.toHexString(new Random().nextLong()));
            sb.append("G");
            sSessionId = sb.toString();
        }
    }

    /**
     * An id made here ends in "U", while one made by attach ends in "G"; the lock makes concurrent
     * first callers share one id.
     */
    public static String getSessionId() {
        if (sSessionId == null) {
            synchronized (sSessionLock) {
                if (sSessionId == null) {
                    sSessionId = Long.toHexString(new Random().nextLong()) + "U";
                }
            }
        }
        return sSessionId;
    }

    public static void setUploadEnabled(boolean z) {
        sUploadEnabled = z;
    }

    public static void setLogEnabled(boolean z) {
        sLogEnabled = z;
    }

    public static Application getApplication() {
        return sApplication;
    }

    public static boolean isDebugMode() {
        return sDebugMode;
    }

    public static boolean isCompatEnabled() {
        return sCompatEnabled;
    }

    public static boolean isBlockEnabled() {
        return sBlockEnabled;
    }

    public static ConfigManager getConfigManager() {
        return sConfigManager;
    }

    public static boolean isAnrEnabled() {
        return sAnrEnabled;
    }

    public static String getChannel() {
        return sChannel;
    }

    public static int getStatusCode() {
        return sStatusCode;
    }

    public static long getInitTime() {
        return sInitTime;
    }

    public static Context getContext() {
        return sContext;
    }

    /** This process's id, as the logcat of a process is asked for. */
    public static String getProcessId() {
        return String.valueOf(android.os.Process.myPid());
    }

    public static com.apm.insight.runtime.u getRuntimeHelper() {
        if (sRuntimeHelper == null) {
            synchronized (CrashInit.class) {
                if (sRuntimeHelper == null) {
                    sRuntimeHelper = new com.apm.insight.runtime.u(sContext);
                }
            }
        }
        return sRuntimeHelper;
    }

    /**
     * Reads the field directly, so a requester never set (null) or the default factory gives a
     * UrlConnectionRequest; only a requester of another class gives an OkHttpRequest.
     */
    public static HttpResponse3 createRequest(String url, String data, Map<String, String> headers, boolean compress) throws IOException {
        HttpRequester requester = sHttpRequester;
        if (requester != null && !(requester instanceof DefaultRequestFactory)) {
            return new OkHttpRequest(url, data, headers, compress);
        }
        return new UrlConnectionRequest(url, data, headers, compress);
    }

    /**
     * A null application is ignored, keeping any one already set.
     */
    public static void setApplication(Application application) {
        if (application != null) {
            sApplication = application;
        }
    }

    public static boolean isLogEnabled() {
        return sLogEnabled;
    }

    public static boolean isUploadEnabled() {
        return sUploadEnabled;
    }

    public static int getLaunchMode() {
        return sLaunchMode;
    }

    public static void setChannel(String channel) {
        sChannel = channel;
    }

    public static boolean isJavaCrashEnabled() {
        return sJavaCrashEnabled;
    }

    /**
     * getReportManager runs before the assignment, so the new manager wraps the one already set or
     * one built from the context just attached.
     */
    public static void initInternal(Application application, Context context, ICommonParams iCommonParams) {
        attach(application, context);
        sReportManager = new ReportManager(sContext, iCommonParams, getReportManager());
    }

    public static boolean isStarted() {
        return sStarted;
    }

    public static void setBlockEnabled(boolean z) {
        sBlockEnabled = z;
    }

    public static void setStatus(int statusCode, String statusMessage) {
        sStatusCode = statusCode;
        sStatusMessage = statusMessage;
    }

    public static void setDebugMode(boolean z) {
        sDebugMode = z;
    }

    public static void setExitType(int exitType) {
        sExitType = exitType;
    }

    public static void setHttpRequester(HttpRequester httpRequester) {
        sHttpRequester = httpRequester;
    }

    /**
     * Can only turn the flag off through this setter: true keeps the current value, false clears
     * it.
     */
    public static void setCompatEnabled(boolean z) {
        sCompatEnabled = z && sCompatEnabled;
    }

    /**
     * Example: time 1700, a crash type named "java", session "1fG", oom, init time 5, not ignored
     * and random 10 give "1700_java_1fG_oom_5_normal_aG".
     */
    public static String createCrashUuid(long time, CrashType crashType, boolean isOom, boolean isIgnored) {
        StringBuilder sb = new StringBuilder();
        sb.append(time);
        sb.append("_");
        sb.append(crashType.getName());
        sb.append('_');
        sb.append(getSessionId());
        sb.append('_');
        sb.append(isOom ? "oom_" : "normal_");
        sb.append(getInitTime());
        sb.append('_');
        sb.append(isIgnored ? "ignore_" : "normal_");
        sb.append(Long.toHexString(new Random().nextLong()));
        sb.append("G");
        return sb.toString();
    }

    public static void setLaunchMode(int launchMode) {
        sLaunchMode = launchMode;
    }
}
