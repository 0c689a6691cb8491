/*
 * Lazily created singleton that starts the SDK once. It stores the media name and the application
 * context, and on Android P and later gives WebView a per-process data directory. It then uses
 * AppExecutors' serial executor to start AdStatUtils and register activity lifecycle callbacks.
 * The context sits in a static field, so getContext returns whatever the last setContext call
 * stored on any instance. Static helpers convert between dp and px using the display density.
 */
package com.lanmelor;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

public class SdkHolder {
    public static SdkHolder instance;
    public static Context appContext;
    public boolean initialized;
    public static final String TOP_ON_MEDIA_KEY = "MEDIA_TOP_ON";
    public static final String GRO_MORE_MEDIA_KEY = "MEDIA_GRO_MORE";
    public String mediaName;

    public static SdkHolder getInstance() {
        synchronized (SdkHolder.class) {
            if (instance == null) {
                instance = new SdkHolder();
            }
        }
        return instance;
    }

    public final void configureWebViewDataDir(Context context) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                String processName;
                processName = Application.getProcessName();
                // Only secondary processes get a suffix; the main process, whose name equals the
                // package name, keeps the default directory, since from P onward WebView will not
                // share one data directory between processes.
                if (!TextUtils.isEmpty(processName)
                        && !context.getPackageName().equals(processName)) {
                    WebView.setDataDirectorySuffix(processName);
                }
            }
        } catch (Throwable e) {
            // Failures are only logged, so SDK startup continues.
            HzLogger.errorThrowableDefault("init webview fail", e);
        }
    }

    public void initSdk(final Context context, String media) {
        // The flag turns later calls into no-ops, so a different media name passed later is
        // ignored.
        if (!initialized) {
            initialized = true;
            HzLogger.infoDefault("HZSDK init, version:3001");
            final Context applicationContext = context.getApplicationContext();
            setMediaName(media);
            setContext(applicationContext);
            configureWebViewDataDir(applicationContext);
            // These steps run on the serial executor after the fields above are set, off the
            // calling thread.
            AppExecutors.getInstance().executeSerial(new Task2() {
                @Override
                public void work(Object... objects) {
                    AdStatUtils.getInstance().init();
                    registerLifecycleCallbacks(applicationContext);
                }
            });
        }

    }


    public final void registerLifecycleCallbacks(Context context) {
        try {
            ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(
                    new ActivityLifecycleListener2());
        } catch (Throwable e) {
            HzLogger.errorThrowableDefault("register Application Lifecycle fail", e);
        }
    }

    public static int pxToDpInt(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to nearest: 45 px at density 2.0 gives 22.5 + 0.5 =
        // 23.0, so the result is 23.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 根据手机像素密度单位将dp转换为px.
     */
    public static float dpToPxFloat(Context context, float dip) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // The value is rounded to a whole pixel before it is returned as a float: 10 dp at density
        // 1.5 gives 15 + 0.5 = 15.5, returned as 15.0.
        return (int) (dip * scale + 0.5f);
    }

    public static float pxToDpFloat(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Unlike pxToDpInt, no rounding is applied: 45 px at density 2.0 returns 22.5.
        return pxValue / scale;
    }

    /**
     * 根据手机像素密度单位将dp转换为px.
     */
    public static int dpToPx(Context context, int dip) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // 3 dp at density 2.75 gives 8.25 + 0.5 = 8.75, which truncates to 8.
        return (int) (dip * scale + 0.5f);
    }

    public void setContext(Context context) {
        appContext = context;
    }

    public String getMediaName() {
        return mediaName;
    }

    public Context getContext() {
        return appContext;
    }

    public void setMediaName(String mediaName) {
        this.mediaName = mediaName;
    }

}
