/*
 * Lazily creates one shared helper that keeps the application context and, in init, creates the
 * CookieSyncManager, marks itself initialized, and then tries to write the CUID cookie through
 * setCuidCookie. setCuidCookie returns early until init has run, and also once a non-empty cuid
 * has been read. In debug builds, init logs its start and end with the thread name and posts an
 * InitDoneNotifier to the main looper.
 */
package blink.init;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.baidu.util.Base64Encoder;
import com.lanmelor.BuildConfigHolder;
import com.lanmelor.InitDoneNotifier;
import com.lanmelor.SdkInfoProvider;
import com.lanmelor.StringLookup;
import com.lanmelor.WebViewUtils;
import com.lanmelor.WebkitConfig;

import java.util.ArrayList;

import app.core.ad.wallet.WalletUrlBuilder;
import app.common.ui.helper.ActivityTracker;

/**
 * A helper class to synchronously init BWebkit.
 */
public final class BlinkInitHelper {

    /**
     * Gates every log call and the main-thread notification in this class.
     */
    public static final boolean debug = BuildConfigHolder.ENABLED;

    /**
     * Assigned by getInstance under the class lock; volatile makes the reference visible to other
     * threads.
     */
    public static volatile BlinkInitHelper instance;

    public Context appContext;

    /**
     * Set by init; setCuidCookie does nothing while this is false.
     */
    public volatile boolean initialized = false;

    /**
     * Once true, every later setCuidCookie call returns immediately.
     */
    public volatile boolean cookieSynced;

    public String logPrefix;

    public BlinkInitHelper(Context context) {
        new ArrayList<>();
        cookieSynced = false;
        // Keeps the application context rather than the caller's context, so the singleton holds
        // no short-lived Activity.
        appContext = context.getApplicationContext();
    }

    /**
     * 获取BlinkInitHelper的单例对象.
     *
     * @param context the application context
     * @return the {@link BlinkInitHelper} singleton instance
     */
    public static synchronized BlinkInitHelper getInstance(Context context) {
        // Later calls return the first instance and ignore their context argument.
        if (instance == null) {
            instance = new BlinkInitHelper(context);
        }
        return instance;
    }

    public void init() {

        if (debug) {
            Log.d(BlinkInitHelper.class.getSimpleName(),
                    logPrefix + "sync initBWebkit start. thread-name: "
                            + Thread.currentThread().getName());
        }

        CookieSyncManager.createInstance(appContext);

        // Must come before setCuidCookie, which returns early while initialized is false.
        initialized = true;

        setCuidCookie();

        if (debug) {
            // Posting to the main looper runs the notifier on the main thread whichever thread
            // called init.
            new Handler(Looper.getMainLooper()).post(new InitDoneNotifier(this));
        }

        if (debug) {
            Log.d(BlinkInitHelper.class.getSimpleName(),
                    logPrefix + "sync initBWebkit end. thread-name: "
                            + Thread.currentThread().getName());
        }
    }

    public void setCuidCookie() {
        if (cookieSynced || !initialized) {
            return;
        }
        String cuid = WalletUrlBuilder.getInstance().getCuid();
        new WebkitConfig();
        CookieManager cookieManager = CookieManager.getInstance();
        // A key of 0 is treated as the value "1", so no cookie is written.
        int key = Base64Encoder.getKey();
        // The cookie is only written when the configured value is not "1"
        if (!TextUtils.equals(key == 0 ? "1" : SdkInfoProvider.getString(key, ""), "1")) {
            StringBuilder append = new StringBuilder("BAIDUCUID=");
            append.append(ActivityTracker.encode(WalletUrlBuilder.getInstance().getCuid()));
            append.append(";");
            append.append("domain");
            append.append("=");
            append.append(StringLookup.lookupOrDefault("COOKIE_URL", ".baidu.com"));
            append.append(";");
            append.append("path");
            append.append("=");
            append.append("/");
            append.append(";");
            append.append("max-age");
            append.append("=");
            append.append("31449600");
            append.append(";");
            // The attributes are joined with semicolons: the encoded cuid, the domain from
            // StringLookup under "COOKIE_URL" with a default, path "/" and the fixed max-age.
            cookieManager.setCookie("www.baidu.com", append.toString());
            WebViewUtils.syncCookies();
        }
        // This depends only on the cuid read at the start, so it is set even when the configured
        // "1" skipped the cookie write.
        if (cuid != null && !TextUtils.isEmpty(cuid)) {
            this.cookieSynced = true;
        }
        if (BlinkInitHelper.debug) {
            Log.i("BlinkInitHelper", "WarmConfirm is agreed ,setCuidCookie");
        }
    }

}
