/*
 * Static helpers used across the app: reading connectivity from the system ConnectivityManager,
 * building server URLs that switch between HTTPS and HTTP and, in debug builds, can be overridden
 * from the NOVEL_SP_READER preferences, routing URIs through SchemeRouter, starting activities
 * with failure handling, switching activity translucency through hidden Activity methods by
 * reflection, and starting payment requests. Connectivity checks all go through
 * getActiveNetworkInfo, and the URI helpers all end in openUriWithCallback. Shared state is the
 * lazily created PayHelper and InitCallback.
 */
package com.lanmelor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.ColorFilter;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieValueCallback;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.ui.helper.ActivityTracker;

public abstract class NetworkStatus {
    /**
     * Created on the first postJsonRequest that gets a valid JSON body and reused by every later
     * call.
     */
    public static PayHelper sPayHelper;
    /**
     * Filled on first getCallback with a UbcEventLogger unless something has assigned it already.
     */
    public static volatile InitCallback sCallback;

    /**
     * Does nothing if either argument is null; otherwise overlays the cover layer colour on the
     * drawable with SRC_ATOP, so only its opaque pixels are tinted.
     */
    public static void tintDrawable(Context context, Drawable drawable, int alpha) {
        if (context != null && drawable != null) {
            int coverLayerColor = getCoverLayerColor(context);
            // alpha scales the colour's own alpha: a cover alpha of 128 with alpha 100 gives
            // 128*100/255 = 50; 255 or a negative value keeps the colour as is.
            if (alpha >= 0 && alpha < 255) {
                coverLayerColor = Color.argb(Color.alpha(coverLayerColor) * alpha / 255, Color.red(coverLayerColor), Color.green(coverLayerColor), Color.blue(coverLayerColor));
            }
            // Lottie drawables ignore a plain colour filter, so the filter is set on every layer
            // through the "**" key path.
            if (drawable instanceof LottieDrawable) {
                LottieDrawable lottieDrawable = (LottieDrawable) drawable;
                lottieDrawable.addValueCallback(new KeyPath("**"), LottieProperty.COLOR_FILTER, new LottieValueCallback<ColorFilter>());
                lottieDrawable.addValueCallback(new KeyPath("**"), LottieProperty.COLOR_FILTER, new LottieValueCallback<ColorFilter>(new PorterDuffColorFilter(coverLayerColor, PorterDuff.Mode.SRC_ATOP)));
                return;
            }
            drawable.setColorFilter(coverLayerColor, PorterDuff.Mode.SRC_ATOP);
        }
    }

    /**
     * Defaults to HTTPS, drops to HTTP when HTTPS is disabled, and in debug builds lets a saved
     * server URL override both; the result is the host plus the searchbox path with action=novel.
     */
    public static String getNovelApiUrl() {
        String str = "https://novelapi.baidu.com";
        if (AppEnvironment.isDebug) {
            SharedPrefs prefs = SharedPrefs.of("NOVEL_SP_READER");
            if (!StatsReporter2.isHttpsEnabled()) {
                str = "http://novelapi.baidu.com";
            }
            SharedPreferences sharedPreferences = prefs.preferences;
            if (sharedPreferences != null) {
                str = sharedPreferences.getString("key_debug_server_connect_url", str);
            }
            LogUtil.debug("debug QAUrl : " + str);
        } else if (!StatsReporter2.isHttpsEnabled()) {
            str = "http://novelapi.baidu.com";
        }
        return String.format("%s/searchbox?action=novel", str);
    }

    /**
     * Routes the URI stored in the "nextscheme" extra as an in-app link; returns false when the
     * intent is null or the extra is missing or empty.
     */
    @Deprecated
    public static boolean handleNextScheme(Context context, Intent intent) {
        if (intent != null) {
            if (context == null) {
                context = AdConstants2.appContext;
            }
            String stringExtra = intent.getStringExtra("nextscheme");
            if (!TextUtils.isEmpty(stringExtra)) {
                return openUriWithSource(context, Uri.parse(stringExtra), "inside");
            }
        }
        return false;
    }

    /**
     * A null context falls back to the application object rather than the default context used by
     * openUriWithCallback.
     */
    public static boolean openUriInside(Context context, Uri uri, String UBCSource) {
        return openUriWithCallback(context == null ? AppGlobals.getApplication() : context, uri, UBCSource, null);
    }

    public static String getBoxNovelRecommendUrl() {
        return String.format("%s/boxnovel/recommend", getBoxNovelBase());
    }

    /**
     * Serializes the order to JSON, and only if that parses does it hand the body to the shared
     * PayHelper along with the top activity and a PayResultHandler that holds both callbacks.
     */
    public static final void postJsonRequest(PayOrder payOrder, String str, Callback2 onSuccess, Callback2 onError) {
        Activity topActivity = ActivityTracker.getTopActivity();
        String json = new ObjectJsonWriter().toJson(payOrder);
        PayResultHandler resultHandler = new PayResultHandler(onSuccess, payOrder, str, onError);
        JSONObject jsonObject = null;
        try {
            if (!TextUtils.isEmpty(json)) {
                try {
                    JSONObject parsed = new JSONObject(json);
                    AppEnvironment.getContext();
                    StatsReporter2.getBduss();
                    parsed.put("bduss", null);
                    jsonObject = parsed;
                } catch (Exception e) {
                    LogUtil.error(e.toString());
                }
            }
            // A serialization or parse failure is only logged; neither callback is called in that
            // case.
            if (jsonObject == null) {
                return;
            }
            if (sPayHelper == null) {
                sPayHelper = new PayHelper();
            }
            sPayHelper.pay(topActivity, jsonObject, resultHandler);
        } catch (Exception e) {
            LogUtil.error(e.toString());
        }
    }

    /**
     * Requires a non-null context; tintDrawable checks that before calling.
     */
    public static int getCoverLayerColor(Context context) {
        return context.getResources().getColor(com.example.novelaarmerge.R.color.ui_cover_layer_color);
    }

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK only when the context is not an Activity, and shows a toast on a
     * not-found or security failure.
     */
    public static boolean startIntentQuietly(Context context, Intent intent) {
        return startActivitySafely(context, intent, false, true);
    }

    /**
     * Sends a pre-pay request for a product; a missing product id or description, a JSON build
     * error, or a request error all end in the same failure handler.
     */
    public static final void prePay(String productId, String desc, float money, String appCode, Callback2 payCallback, Callback2<String> messageCallback) {
        LogUtil.info("NovelWalletManagerWrapper",
                "prePay: productId:" + productId + ",desc:" + desc + ",money:" + money + ",appCode:" + appCode);
        WalletService walletService = WalletService.INSTANCE;
        WalletPrePayCallback successHandler = new WalletPrePayCallback(messageCallback, appCode, payCallback);
        PrePayFailureHandler failureHandler = new PrePayFailureHandler(messageCallback);
        // Both product id and description must be non-empty, or the failure handler runs with no
        // request sent.
        if (productId != null && !TextUtils.isEmpty(productId) && desc != null && !TextUtils.isEmpty(desc)) {
            JSONObject params = new JSONObject();
            try {
                params.put("product_id", productId);
                params.put("desc", desc);
                params.put("price", Float.valueOf(money));
                params.put("json_format", 1);
                params.put("app_code", appCode);
                params.put("cashservice", "nuomipay");
            } catch (JSONException e) {
                e.printStackTrace();
                failureHandler.onFail();
                return;
            }
            // Errors from the request go through WalletRequestErrorHandler to failureHandler; a
            // result is parsed as PrePayResult and passed to WalletPrePayCallback.
            NovelUtils.sendAuthenticatedPost("polymercashierpurchase", DialogIds.errorStatusCode, params, PrePayResult.class, successHandler,
                    new WalletRequestErrorHandler(walletService, failureHandler));
            return;
        }
        failureHandler.onFail();
    }

    // Finishes the activity when reading its extras throws.
    public static boolean finishWithExtras(Activity activity) {
        if (activity != null) {
            Intent intent = activity.getIntent();
            boolean broken = false;
            if (intent != null) {
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    // broken is set before the probe and cleared only if isEmpty returns, so any
                    // exception thrown while reading the extras leaves it true.
                    broken = true;
                    try {
                        extras.isEmpty();
                        broken = false;
                    } catch (Exception e) {
                    }
                }
            }
            if (broken) {
                try {
                    activity.finish();
                } catch (Exception e) {
                }
                // Reports true even when finish itself threw, since the extras were already found
                // unreadable.
                return true;
            }
        }
        return false;
    }

    public static String getBoxNovelUrl() {
        return String.format("%s/boxnovel", getBoxNovelBase());
    }

    public static boolean openUriInApp(Context context, Uri uri) {
        return openUriWithCallback(context, uri, "inside", null);
    }

    /**
     * Only the active network is checked, so a mobile network returns false even if Wi-Fi is also
     * connected.
     */
    public static boolean isWifiAvailable() {
        NetworkInfo activeNetworkInfo = getActiveNetworkInfo();
        if (activeNetworkInfo == null || !activeNetworkInfo.isAvailable()) {
            return false;
        }
        // A network that is present but unavailable counts as no Wi-Fi.
        return activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * Always starts in a new task and shows a toast when the target cannot be started.
     */
    public static void startActivityInNewTask(Activity activity, Intent intent) {
        startActivitySafely(activity, intent, true, true);
    }

    /**
     * Debug builds use the HTTPS-or-HTTP default overridden by the saved front-end URL; release
     * builds ask StringLookup for NOVEL_FE_HOST, with that default as the fallback.
     */
    public static String getBoxNovelBase() {
        String str = "https://boxnovel.baidu.com";
        if (AppEnvironment.isDebug) {
            SharedPrefs prefs = SharedPrefs.of("NOVEL_SP_READER");
            if (!StatsReporter2.isHttpsEnabled()) {
                str = "http://boxnovel.baidu.com";
            }
            SharedPreferences sharedPreferences = prefs.preferences;
            if (sharedPreferences != null) {
                str = sharedPreferences.getString("key_debug_fe_connect_url", str);
            }
            LogUtil.debug("debug FEUrl : " + str);
            return str;
        }
        return StringLookup.lookupOrDefault("NOVEL_FE_HOST", !StatsReporter2.isHttpsEnabled() ? "http://boxnovel.baidu.com" : str);
    }

    public static boolean openUriWithSource(Context context, Uri uri, String UBCSource) {
        return openUriWithCallback(context, uri, UBCSource, null);
    }

    /**
     * Every URI-opening helper ends here; a null context falls back to AdConstants2.appContext.
     */
    public static boolean openUriWithCallback(Context context, Uri uri, String UBCSource, JsBridge6 jsBridge) {
        Context targetContext = context == null ? AdConstants2.appContext : context;
        SchemeRouter router = new SchemeRouter();
        UriCursor cursor = new UriCursor(uri, UBCSource);
        // Marks the request as coming from inside the app before SchemeRouter handles it.
        cursor.isExternal = false;
        return router.dispatch2(targetContext, cursor, jsBridge);
    }

    /**
     * Calls the hidden convertFromTranslucent by reflection; the callback gets false on success
     * and true on any failure, the opposite polarity to convertToTranslucent.
     */
    public static void convertFromTranslucent(Activity activity, ToggleCallback toggleCallback) {
        try {
            Method declaredMethod = Activity.class.getDeclaredMethod("convertFromTranslucent", new Class[0]);
            declaredMethod.setAccessible(true);
            declaredMethod.invoke(activity, new Object[0]);
            if (toggleCallback != null) {
                toggleCallback.onToggle(false);
            }
        } catch (Throwable th) {
            if (toggleCallback != null) {
                toggleCallback.onToggle(true);
            }
            th.printStackTrace();
        }
    }

    /**
     * Returns null when there is no app context, when getting the service throws
     * SecurityException, or when there is no ConnectivityManager.
     */
    public static NetworkInfo getActiveNetworkInfo() {
        if (AppEnvironment.getContext() == null) {
            return null;
        }
        ConnectivityManager connectivityManager = null;
        try {
            connectivityManager = (ConnectivityManager) AppEnvironment.getContext().getSystemService("connectivity");
        } catch (SecurityException e) {
        }
        if (connectivityManager == null) {
            return null;
        }
        return connectivityManager.getActiveNetworkInfo();
    }

    /**
     * Formats the current local time as hyphen-separated, zero-padded year, month, day, hour,
     * minute and second, for example for use in file names.
     */
    public static String currentTimestamp() {
        return new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.getDefault()).format(Calendar.getInstance().getTime());
    }

    /**
     * Returns midnight of Monday in the current week; which Monday depends on the default locale's
     * first day of the week.
     */
    public static Calendar getMondayCalendar() {
        Calendar instance = Calendar.getInstance();
        // Fields 7, 11, 12 and 13 are Calendar.DAY_OF_WEEK, HOUR_OF_DAY, MINUTE and SECOND, and 2
        // is Calendar.MONDAY; milliseconds keep the current value.
        instance.set(7, 2);
        instance.set(11, 0);
        instance.set(12, 0);
        instance.set(13, 0);
        return instance;
    }

    public static Calendar getLastWeekMonday() {
        Calendar mondayCalendar = getMondayCalendar();
        // Field 5 is Calendar.DATE, so this moves back exactly seven days.
        mondayCalendar.add(5, -7);
        return mondayCalendar;
    }

    /**
     * index is 1-based: for value 6 (binary 110), index 2 tests mask 2 and is true, while index 1
     * is false.
     */
    public static boolean isBitSet(int value, int index) {
        return (value & (1 << (index - 1))) != 0;
    }

    /**
     * Hex MD5 digest; z selects upper case.
     */
    public static String md5Hex(byte[] bArr, boolean z) {
        try {
            MessageDigest instance = MessageDigest.getInstance("MD5");
            instance.reset();
            instance.update(bArr);
            byte[] digest = instance.digest();
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 255 turns a signed byte into 0..255, and the padding below makes
                // each byte two digits, so the result is always 32 characters; a byte of 10
                // becomes "0a".
                String hexString = Integer.toHexString(b & 255);
                if (z) {
                    hexString = hexString.toUpperCase();
                }
                if (hexString.length() == 1) {
                    sb.append("0");
                }
                sb.append(hexString).append("");
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // MD5 is a standard algorithm on the platform, so this is rethrown unchecked rather
            // than declared.
            throw new RuntimeException(e);
        }
    }

    /**
     * Reads the activity's options through a hidden getter, then calls the hidden two-argument
     * convertToTranslucent with a proxy listener that forwards to TranslucentInvocationHandler.
     */
    public static void convertToTranslucentWithProxy(Activity activity, ToggleCallback toggleCallback) {
        try {
            Method optionsMethod = Activity.class.getDeclaredMethod("getActivityOptions");
            optionsMethod.setAccessible(true);
            Object activityOptions = optionsMethod.invoke(activity);
            Class<?>[] classes = Activity.class.getDeclaredClasses();
            Class<?> cls = null;
            // Uses the last nested Activity class whose name contains
            // TranslucentConversionListener, since the class is not public.
            for (Class<?> c : classes) {
                if (c.getSimpleName().contains("TranslucentConversionListener")) {
                    cls = c;
                }
            }
            TranslucentInvocationHandler translucentInvocationHandler = new TranslucentInvocationHandler(toggleCallback);
            Object newProxyInstance = Proxy.newProxyInstance(Activity.class.getClassLoader(), new Class[]{cls}, translucentInvocationHandler);
            Method declaredMethod = Activity.class.getDeclaredMethod("convertToTranslucent", new Class[]{cls, ActivityOptions.class});
            declaredMethod.setAccessible(true);
            declaredMethod.invoke(activity, new Object[]{newProxyInstance, activityOptions});
        } catch (Throwable th) {
            // Any reflection failure, including a missing method or class, reports false.
            if (toggleCallback != null) {
                toggleCallback.onToggle(false);
            }
        }
    }

    /**
     * Turns Calendar's Sunday=1 to Saturday=7 numbering into Monday=1 to Sunday=7; a Wednesday (4)
     * gives 3, a Sunday (1) gives 7.
     */
    public static int getWeekdayIndex(Date date) {
        Calendar instance = Calendar.getInstance();
        instance.setTime(date);
        if (instance.get(7) != 1) {
            return instance.get(7) - 1;
        }
        return 7;
    }

    /**
     * Like convertToTranslucentWithProxy but passes a null listener and no options, and reports
     * true as soon as the call returns.
     */
    public static void convertToTranslucent(Activity activity, ToggleCallback toggleCallback) {
        try {
            Class<?>[] declaredClasses = Activity.class.getDeclaredClasses();
            Class<?> cls = null;
            for (Class<?> c : declaredClasses) {
                if (c.getSimpleName().contains("TranslucentConversionListener")) {
                    cls = c;
                }
            }
            Method declaredMethod = Activity.class.getDeclaredMethod("convertToTranslucent", new Class[]{cls});
            declaredMethod.setAccessible(true);
            declaredMethod.invoke(activity, new Object[]{null});
            if (toggleCallback != null) {
                toggleCallback.onToggle(true);
            }
        } catch (Throwable th) {
            if (toggleCallback != null) {
                toggleCallback.onToggle(false);
            }
        }
    }

    /**
     * Returns true only if startActivity returned without throwing.
     */
    @SuppressLint("WrongConstant")
    public static boolean startActivitySafely(Context context, Intent intent, boolean startNewTask, boolean showToastOnFail) {
        // Starting from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK. The flag is added
        // to the caller's intent.
        if (startNewTask || !(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Not-found and security errors fall through to the toast when showToastOnFail is set; any
        // other exception never shows one and is logged only in debug builds.
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            if (!showToastOnFail) {
                return false;
            }
        } catch (SecurityException e2) {
            if (!showToastOnFail) {
                return false;
            }
        } catch (Exception e3) {
            if (AppEnvironment.isDebug) {
                Log.e("NovelActivityUtils", String.valueOf(e3.getMessage()));
            }
            return false;
        }
        Toast.makeText(context, com.example.novelaarmerge.R.string.novel_activity_util_not_found, Toast.LENGTH_SHORT).show();
        return false;
    }

    /**
     * Counts a network that is still connecting as connected.
     */
    public static boolean isConnected() {
        NetworkInfo activeNetworkInfo = getActiveNetworkInfo();
        if (activeNetworkInfo != null) {
            return activeNetworkInfo.isConnectedOrConnecting();
        }
        return false;
    }

    /**
     * The class lock is taken twice, which in Java is allowed because the monitor is reentrant;
     * this makes creating the default callback happen once.
     */
    public static synchronized InitCallback getCallback() {
        InitCallback callback;
        synchronized (NetworkStatus.class) {
            if (sCallback == null) {
                sCallback = new UbcEventLogger();
            }
            callback = sCallback;
        }
        return callback;
    }
    /**
     * isNetworkAvailable, isNetworkConnected and isOnline all return the same value as
     * isConnected.
     */
    public static boolean isNetworkAvailable() {
        return isConnected();
    }

    public static void postPaymentRequest(String arg0, String arg1, Float arg2, String arg3, com.lanmelor.ActionCallback2 arg4, com.lanmelor.CallbackAdapter arg5) {
    }

    public static Object getDayOfWeek(java.util.Date arg0) {
        return null;
    }

    public static Object getWeekStart() {
        return null;
    }

    public static Object getPreviousWeekStart() {
        return null;
    }

    public static Object getCurrentTimeString() {
        return null;
    }

    public static boolean isNetworkConnected() {
        return isConnected();
    }

    public static boolean isOnline() {
        return isConnected();
    }

    public static Object getPayPageUrl() {
        return null;
    }
}
