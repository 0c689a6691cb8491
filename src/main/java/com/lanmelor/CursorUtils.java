/*
 * Static helpers for a novel reader feature: analytics reporting, per-device storage keys, task
 * and main-thread posting, intent and scheme building, view layout tweaks and small file, cursor
 * and network checks. Most report methods fill an ext map with book, chapter or ad ids and hand it
 * to reportEvent, which builds a JSON body and sends it through the one EventEncoder that
 * getManagerInstance creates lazily. The static manager and sharedManager fields hold that
 * encoder; getAdSlot and getCacheByType fill sharedManager from it on first use. Main-thread work
 * goes through the handler that ActivityTracker exposes.
 */
package com.lanmelor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.ColorMatrixColorFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.searchbox.noveladapter.appframework.NovelActionBar;
import com.baidu.searchbox.ui.BdActionBar;
import com.baidu.util.Base64Encoder;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import app.common.ui.helper.ActivityTracker;
import novel.core.reader.business.ad.stat.ScreenKind;
import novel.stats.ubc.event.model.type.StatSource;
import novel.core.reader.business.ad.stat.StatTarget;

public abstract class CursorUtils {
    /**
     * Filled from getManagerInstance the first time getAdSlot or getCacheByType runs, then reused
     * by both.
     */
    public static EventEncoder sharedManager;
    public static StatisticsTracker statsTracker;
    /**
     * Lazily created by getManagerInstance; every report method sends through this instance.
     */
    public static EventEncoder manager;

    /**
     * Sends eventId with a JSON body in which each empty or null field is left out instead of
     * stored as an empty string. A failure anywhere, in building the JSON or in sending, is logged
     * and the event is dropped, so callers never see an exception.
     */
    public static void reportEvent(String eventId, String type, String page,
            String source, String from, String value, Map<String, String> extParams) {
        try {
            JSONObject content = new JSONObject();
            if (!TextUtils.isEmpty(type)) {
                content.put("type", type);
            }
            if (!TextUtils.isEmpty(page)) {
                content.put("page", page);
            }
            if (!TextUtils.isEmpty(source)) {
                content.put("source", source);
            }
            if (!TextUtils.isEmpty(from)) {
                content.put("from", from);
            }
            if (!TextUtils.isEmpty(value)) {
                content.put("value", value);
            }
            // The ext map becomes a nested JSON object under "ext", and only when it has entries;
            // a null or empty map adds no "ext" key.
            if (extParams != null && !extParams.isEmpty()) {
                JSONObject extJson = null;
                if (!extParams.isEmpty()) {
                    try {
                        extJson = new JSONObject(extParams);
                    } catch (Exception e) {
                        Logger2.logError(e.toString());
                    }
                }
                if (extJson != null) {
                    content.put("ext", extJson);
                }
            }
            getManagerInstance().sendEvent(eventId, content);
        } catch (Exception e) {
            Logger2.logError(e.toString());
        }
    }

    /**
     * Each key ends with the device cuid, so values stored under it stay separate per device.
     */
    public static String getShelfDialogLastTimeKey() {
        return SqlBuilder.concat("key_novel_book_shelf_dialog_last_time_", NovelUtility.getDeviceCuid());
    }

    public static String getShelfDialogTimesKey() {
        return SqlBuilder.concat("key_novel_book_shelf_dialog_times_", NovelUtility.getDeviceCuid());
    }

    /**
     * A null task is logged and dropped instead of being handed to either executor.
     */
    public static void executeTask(Runnable task, String queueName) {
        if(task == null) {
            Log.w("ExecutorUtilsExt", "received a null task ");
            return;
        }
        // init runs before the flag is read so that the enabled check sees a set-up value.
        FilterConstants.init();
        // When the flag is on, the task goes to the shared scheduled pool with zero delay;
        // otherwise it goes to the TaskDispatcher as a serial task whose name joins queueName with
        // "serial_".
        if (FilterConstants.enabled.get()) {
            ThreadPoolHolder.getInstance().scheduledPool.schedule(task, 0L, TimeUnit.MILLISECONDS);
            return;
        }
        TaskDispatcher.getInstance().postTask(task, StatsReporter2.buildTaskName(queueName, "serial_"), 4, 0L);
    }

    /**
     * A null payload passes a null bridge and a null riskData passes a null target, so
     * OrderJsonBuilder receives the nulls instead of this method failing.
     */
    public static JSONObject buildOrderJson(OrderPayload payload, RiskDataWrapper riskData, JSONObject rawPayload) {
        if (payload == null) {
            return OrderJsonBuilder.build(null, riskData == null ? null : riskData.target, rawPayload);
        }
        return OrderJsonBuilder.build(new PageUrlBridge(payload), riskData == null ? null : riskData.target, rawPayload);
    }

    public static String getShelfServerTimeStampKey() {
        return SqlBuilder.concat("key_shelf_server_time_stamp_", NovelUtility.getDeviceCuid());
    }

    public static String getEconomicXKey() {
        return SqlBuilder.concat("key_novel_book_shelf_economic_x_", NovelUtility.getDeviceCuid());
    }

    /**
     * Reports event "819" for the current book and chapter. adsource is the source name of the ad
     * cached for that book and chapter, or null when none is cached; cpid is always null and
     * adjili is always empty.
     */
    public static void reportAdShow(String from, String type, String page,
            String source, String value, String admould, String adtype) {
        // The session id is turned into a string by concatenation, so a numeric id of 42 becomes
        // "42".
        String bookid = "" + NovelUtility.getSessionId();
        String cid = NovelUtility.getLastCid();
        CachedAd cachedAd = AdEventBus.INSTANCE.findAd(bookid, cid);
        String adsource = null;
        if (cachedAd != null) {
            adsource = cachedAd.sourceName;
        }
        String cpid = null;
        Map<String, String> extParams = new HashMap();
        extParams.put("adsource", adsource);
        extParams.put("admould", admould);
        extParams.put("adtype", adtype);
        extParams.put("adjili", "");
        extParams.put("bookid", bookid);
        extParams.put("cid", cid);
        extParams.put("cpid", cpid);
        reportEvent("819", type, page, source, from, value, extParams);
    }

    /**
     * reportAdShow for an ad whose source and code the caller knows (the novel-detail banner):
     * from is the placement id, adsource and cpid come from the ad instead of the reader's cache.
     */
    public static void reportAdStat(int placementId, String type, String page, String source,
            String value, String admould, String adtype, String adCode, String adSource,
            Object statCallback) {
        // Same ext keys as reportAdShow, but bookid and cid are read here while adsource and cpid
        // come from the arguments, with no cache lookup.
        Map<String, String> extParams = new HashMap();
        extParams.put("adsource", adSource);
        extParams.put("admould", admould);
        extParams.put("adtype", adtype);
        extParams.put("adjili", "");
        extParams.put("bookid", "" + NovelUtility.getSessionId());
        extParams.put("cid", NovelUtility.getLastCid());
        extParams.put("cpid", adCode);
        // The int placement id goes out as the "from" field, so placement 7 is sent as "7".
        reportEvent("819", type, page, source, String.valueOf(placementId), value, extParams);
    }

    /**
     * Like buildOrderJson the payload is wrapped in a PageUrlBridge, but the answer is a bare status
     * code.
     */
    public static JSONObject buildOrderJsonByCode(OrderPayload payload, RiskDataWrapper riskData, int code) {
        // Same null handling as buildOrderJson: a missing payload or riskData becomes a null
        // argument to the builder.
        if (payload == null) {
            return OrderJsonBuilder.build(null, riskData == null ? null : riskData.target, code);
        }
        return OrderJsonBuilder.build(new PageUrlBridge(payload), riskData == null ? null : riskData.target,
                code);
    }

    public static String getShelfCacheDataKey() {
        return SqlBuilder.concat("key_shelf_cache_data_", NovelUtility.getDeviceCuid());
    }

    public static String getEconomicYKey() {
        return SqlBuilder.concat("key_novel_book_shelf_economic_y_", NovelUtility.getDeviceCuid());
    }

    // Builds the novel reader scheme for the given book and opens it.
    public static void openBookReader(ConfigHolder book) {
        // With no book there is nothing to open, so no URL is built.
        if (book == null) {
            return;
        }
        // The param JSON takes the book's fields under the keys shown, for example appName under
        // "bookname" and channelCode under "gid".
        JsonBuilder2 builder = new JsonBuilder2();
        builder.put("author", book.author);
        builder.put("image", book.image);
        builder.put("slog", book.slog);
        builder.put("bookname", book.appName);
        builder.put("cid", book.channel);
        builder.put("free", book.free);
        builder.put("gid", book.channelCode);
        builder.put("updateTime", book.deviceId);
        JSONObject param = builder.json;
        String url;
        if (TextUtils.isEmpty("openReader")) {
            url = "";
        } else {
            StringBuilder scheme = new StringBuilder("baiduboxapp://");
            scheme.append("novel");
            scheme.append("/");
            scheme.append("openReader");
            scheme.append("?");
            scheme.append("param=");
            // The whole param JSON is URL-encoded so its quotes and braces survive as a single
            // query value.
            scheme.append(URLEncoder.encode(param.toString()));
            if (!TextUtils.isEmpty(null)) {
                scheme.append("&");
                scheme.append("callback=");
                scheme.append((String) null);
            }
            url = scheme.toString();
        }
        // The finished scheme URL is handed to openUrl, which does the opening.
        NovelUtils4.openUrl(url);
    }

    public static String buildParamString(RiskDataWrapper riskData, HashMap<String, String> extra) {
        return IntentHelper.buildParamString(riskData == null ? null : riskData.target, extra);
    }

    /**
     * The 4x5 matrix halves red, green and blue and keeps alpha, so a pixel (200, 100, 50, 255)
     * becomes (100, 50, 25, 255).
     */
    public static ColorMatrixColorFilter createGrayscaleFilter() {
        return new ColorMatrixColorFilter(new float[]{0.5f, 0, 0, 0, 0, 0, 0.5f, 0, 0, 0, 0, 0, 0.5f, 0, 0, 0, 0, 0, 1, 0});
    }

    /**
     * Lazily creates the shared encoder and caches it in manager; later calls return the same
     * instance.
     */
    public static EventEncoder getManagerInstance() {
        if (manager == null) {
            manager = new EventEncoder();
        }
        return manager;
    }

    public static void submitTask(Runnable task, String queueName, int taskType) {
        AdUtils.executeTask(task, queueName, taskType, 0L);
    }

    /**
     * Maps the novel action bar template onto the matching BdActionBar template; a template other
     * than the two checked leaves the action bar unchanged.
     */
    public static void setActionBarTemplate(ActionBarHolder actionBar, int statusBarColor,
            NovelActionBar.a template) {
        if (NovelActionBar.a.BALCK_TITLE_TEMPLATE == template) {
            ActivityTracker.setActionBarTemplate(actionBar.listener, statusBarColor,
                    BdActionBar.a.BALCK_TITLE_TEMPLATE);
        } else if (NovelActionBar.a.WHITE_TITLE_TEMPLATE == template) {
            ActivityTracker.setActionBarTemplate(actionBar.listener, statusBarColor,
                    BdActionBar.a.WHITE_TITLE_TEMPLATE);
        }
    }

    /**
     * Reports event "753" with gid and cid taken from the current session; reportGidCidEvent sends
     * the same event id with caller-supplied ids.
     */
    public static void reportCommonEvent(String from, String type, String page, String source, String value) {
        String gid = "" + NovelUtility.getSessionId();
        String cid = NovelUtility.getLastCid();
        Map<String, String> extParams = new HashMap();
        extParams.put("gid", gid);
        extParams.put("cid", cid);
        reportEvent("753", type, page, source, from, value, extParams);
    }

    /**
     * Ensures sharedManager is set before use, so the first ad slot lookup also creates the
     * encoder if needed.
     */
    public static AdSlot2 getAdSlot(String slotId) {
        if (sharedManager == null) {
            sharedManager = getManagerInstance();
        }
        return sharedManager.getAdSlot(slotId);
    }

    /**
     * Gives a key the "RxDeprecate_" prefix once: "foo" becomes "RxDeprecate_foo", a key that
     * already has the prefix is kept, and null becomes "RxDeprecate".
     */
    public static String prefixRxDeprecateKey(String raw) {
        if (raw != null) {
            if (!raw.startsWith("RxDeprecate_")) {
                raw = SqlBuilder.concat("RxDeprecate_", raw);
            }
        } else {
            raw = null;
        }
        if (raw == null) {
            raw = "RxDeprecate";
        }
        // Results longer than 256 characters are cut; a 300-character key comes back as its first
        // 255 characters.
        return raw.length() > 256 ? raw.substring(0, 255) : raw;
    }


    public static final byte[] decode(byte[] data) {
        return Base64Encoder.fjJQ4lĄfjJQ4lৌĄ(data);
    }

    /**
     * Same gid and cid ext as reportGidCidEvent, but sent under event "1053".
     */
    public static void reportGidCidEventTwo(String from, String type, String page, String source, String value,
            String gid, String cid) {
        Map<String, String> extParams = new HashMap();
        extParams.put("gid", gid);
        extParams.put("cid", cid);
        reportEvent("1053", type, page, source, from, value, extParams);
    }

    /**
     * A null task is ignored; others run through ActivityTracker on the main thread.
     */
    public static void postMain(Runnable task) {
        if (task == null) {
            return;
        }else {
            ActivityTracker.runOnMain(task);
        }
    }

    /**
     * Any null argument means no activity is started.
     */
    public static void startDelegateActivity(Context context, Bundle params, Class targetClass) {
        if (context == null) {
            return;
        }
        if (params == null) {
            return;
        }
        if (targetClass == null) {
            return;
        }
        Intent startIntent = new Intent(context, targetClass);
        // The target class name and the params bundle travel as the two extras that the started
        // activity reads back.
        startIntent.putExtra("extra_delegation_name", targetClass.getName());
        startIntent.putExtra("extra_params", params);
        context.startActivity(startIntent);
    }

    /**
     * Closes an open cursor and ignores one that is null or already closed; any exception from
     * close is printed, not thrown.
     */
    public static void closeCursor(Cursor cursor) {
        try {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static JSONObject buildEmptyPayload(int code) {
        return OrderJsonBuilder.build(null, code);
    }


    /**
     * Returns false for an empty path or a missing file; otherwise the result is whatever
     * FileOps.deleteFile reports.
     */
    public static boolean deleteLocalFile(String path) {
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            if (file.exists()) {
                return FileOps.deleteFile(file);
            }
        }
        return false;
    }

    public static void reportGidCidEvent(String from, String type, String page, String source, String value,
            String gid, String cid) {
        Map<String, String> extParams = new HashMap();
        extParams.put("gid", gid);
        extParams.put("cid", cid);
        reportEvent("753", type, page, source, from, value, extParams);
    }

    public static void forwardUri(String debugLabel, Uri uri) {
        UriLogger.log(uri, debugLabel);
    }

    /** Makes the novel pages' js bridge; NovelJsBridge installs itself when its class loads. */
    public static BridgeFactory bridgeFactory;

    public static void postBusEvent(Object event) {
        ServiceLocator2.getInstance().eventBus.post(event);
    }

    /**
     * Same session-derived gid and cid as reportCommonEvent, but under event "1146".
     */
    public static void reportGidCidEventThree(String from, String type, String page,
            String source, String value) {
        String gid = "" + NovelUtility.getSessionId();
        String cid = NovelUtility.getLastCid();
        Map<String, String> extParams = new HashMap();
        extParams.put("gid", gid);
        extParams.put("cid", cid);
        reportEvent("1146", type, page, source, from, value, extParams);
    }

    /**
     * Event "819" with caller-supplied book, chapter and cpid values; unlike reportAdShow there is
     * no adsource or adjili key.
     */
    public static void reportAdBookEvent(String from, String type, String page,
            String source, String value, String admould, String adtype, String bookid, String cid, String cpid) {
        Map<String, String> extParams = new HashMap();
        extParams.put("admould", admould);
        extParams.put("adtype", adtype);
        extParams.put("bookid", bookid);
        extParams.put("cid", cid);
        extParams.put("cpid", cpid);
        reportEvent("819", type, page, source, from, value, extParams);
    }
    public static String getEmptyString() {
        return "";
    }

    /**
     * Returns the main handler's postDelayed result, which is false when the runnable could not be
     * queued.
     */
    public static boolean postMainDelayed(Runnable task, long delay) {
        return ActivityTracker.getMainHandler().postDelayed(task, delay);
    }

    public static ReportHelper3 createHelper() {
        return new ReportHelper3() {
        };
    }

    /**
     * Event "1024"; the ids go into the ext map as given, empty or not.
     */
    public static void reportCpidEvent(String from, String type, String page, String source, String value,
            String bookid, String cid, String cpid) {
        Map<String, String> extParams = new HashMap();
        extParams.put("bookid", bookid);
        extParams.put("cid", cid);
        extParams.put("cpid", cpid);
        reportEvent("1024", type, page, source, from, value, extParams);
    }

    /**
     * Event "1764"; the boolean is sent as "1" for true and "0" for false.
     */
    public static void reportGenuineSave(String from, String type, String page, String source,
            String value, String gid, boolean isGenuine, String saveContent) {
        NovelUtility.getSessionId();
        NovelUtility.getLastCid();
        Map<String, String> extParams = new HashMap();
        extParams.put("gid", gid);
        extParams.put("isGenuine", isGenuine ? "1" : "0");
        extParams.put("saveContent", saveContent);
        reportEvent("1764", type, page, source, from, value, extParams);
    }

    /**
     * A positive delay posts to the main handler after that many milliseconds; zero or a negative
     * delay runs through runOnMain instead.
     */
    public static void postMainOrDelayed(Runnable task, long delay) {
        if (delay > 0) {
            ActivityTracker.getMainHandler().postDelayed(task, delay);
        } else {
            ActivityTracker.runOnMain(task);
        }
    }

    /**
     * A null context counts as offline.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return false;
        }
        // The application context is used for the system service lookup, so the caller's context
        // is not held.
        ConnectivityManager connManager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService("connectivity");
        boolean available = false;
        NetworkInfo activeNetwork = connManager.getActiveNetworkInfo();
        // No active network means false; otherwise connecting also counts as connected.
        if (activeNetwork != null) {
            available = activeNetwork.isConnectedOrConnecting();
        }
        return available;
    }
    /**
     * When the charset is unsupported or the conversion fails, the bytes fall back to the platform
     * default charset.
     */
    public static byte[] getBytesWithCharset(String value, String charset) {
        try {
            return value.getBytes(charset);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return value.getBytes();
        } catch (Exception e2) {
            e2.printStackTrace();
            return value.getBytes();
        }
    }

    public static void notifyResult(StatSource source, ScreenKind screen, StatTarget target,
            String from, String type, String page, String pageSource, String value, String ext) {
    }

    /**
     * Like reportEvent, but the ext value is stored as the raw string instead of a parsed JSON
     * object, and it is left out when empty.
     */
    public static void reportSimpleEvent(String eventId, String type, String page,
            String source, String from, String value, String extraJson) {
        try {
            JSONObject content = new JSONObject();
            if (!TextUtils.isEmpty(type)) {
                content.put("type", type);
            }
            if (!TextUtils.isEmpty(page)) {
                content.put("page", page);
            }
            if (!TextUtils.isEmpty(source)) {
                content.put("source", source);
            }
            if (!TextUtils.isEmpty(from)) {
                content.put("from", from);
            }
            if (!TextUtils.isEmpty(value)) {
                content.put("value", value);
            }
            if (!TextUtils.isEmpty(extraJson)) {
                content.put("ext", extraJson);
            }
            getManagerInstance().sendEvent(eventId, content);
        } catch (Exception e) {
            Logger2.logError(e.toString());
        }
    }

    /**
     * Registers the callback on the shared event bus for events of the given type, keyed by owner,
     * with the constant 1.
     */
    public static <T> void queryService(Object owner, Class type, ValueCallback2<T> callback) {
        ServiceLocator2.getInstance().eventBus.addSubscriber(owner, type, 1, callback);
    }

    public static boolean isEnabled() {
        return true;
    }

    /**
     * Returns margin params the caller can edit. Existing margin params are returned as they are;
     * other params are converted and set back on the view; when the view has none, new
     * match-parent by wrap-content params are returned without being set on the view.
     */
    public static ViewGroup.MarginLayoutParams getMarginParams(View view) {
        if (view == null) {
            return null;
        }
        ViewGroup.LayoutParams currentParams = view.getLayoutParams();
        ViewGroup.MarginLayoutParams marginParams;
        if (currentParams instanceof ViewGroup.MarginLayoutParams) {
            marginParams = (ViewGroup.MarginLayoutParams) currentParams;
        } else if (currentParams == null) {
            marginParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            marginParams = new ViewGroup.MarginLayoutParams(currentParams);
            view.setLayoutParams(marginParams);
        }
        return marginParams;
    }

    /**
     * Session gid and cid, sent under event "580".
     */
    public static void reportBookCidEvent(String from, String type, String page, String source, String value) {
        String gid = "" + NovelUtility.getSessionId();
        String cid = NovelUtility.getLastCid();
        Map<String, String> extParams = new HashMap();
        extParams.put("gid", gid);
        extParams.put("cid", cid);
        reportEvent("580", type, page, source, from, value, extParams);
    }

    public static void doNothing() {
    }
    @SuppressLint("PackageManagerGetSignatures")
    public static boolean isPackageInstalled(Context context, String pkg) {
        try {
            if (context != null && context.getPackageManager() != null) {
                context.getPackageManager().getPackageInfo(pkg, PackageManager.GET_SIGNATURES);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void logUriParam(Uri uri, String source) {
        UriLogger.log(uri, source);
    }

    /**
     * The LayoutRunnable runs from the view's message queue, so its work happens after the current
     * pass instead of at once.
     */
    public static void postOnLayout(final View view) {
        if (view != null) {
            view.post(new LayoutRunnable(view));
        }
    }

    /**
     * Parses the "param" header of riskData as JSON. Null riskData, null headers, a missing header
     * or text that isn't valid JSON all lead to null, with the parse error logged.
     */
    public static JSONObject parseParamJson(RiskDataWrapper riskData) {
        if (riskData == null) {
            return null;
        }
        HashMap<String, String> headers = riskData.getHeaders();
        if (headers == null) {
            return null;
        }
        try {
            return new JSONObject(headers.get("param"));
        } catch (Exception e) {
            Logger2.logException(e);
            return null;
        }
    }

    public static void dispatchIntentParams(Map<String, String> params, Intent intent) {
        IntentHelper.dispatchParams(params, intent);
    }

    /**
     * Adds the current from-source to gid and cid under "comefrom" and sends event "780".
     */
    public static void reportComeFromEvent(String from, String type, String page, String source,
            String value, String gid, String cid) {
        Map<String, String> extParams = new HashMap();
        extParams.put("gid", gid);
        extParams.put("cid", cid);
        extParams.put("comefrom", EventTracker.getFromSource());
        reportEvent("780", type, page, source, from, value, extParams);
    }

    /**
     * Event "1022"; unlike reportCpidEvent, each empty id is left out of the ext map, so with all
     * three empty the ext map is empty and reportEvent adds no "ext" key.
     */
    public static void reportBookCpidEvent(String from, String type, String page,
            String source, String value, String bookid, String cid, String cpid) {
        Map<String, String> extParams = new HashMap();
        if (!TextUtils.isEmpty(bookid)) {
            extParams.put("bookid", bookid);
        }
        if (!TextUtils.isEmpty(cid)) {
            extParams.put("cid", cid);
        }
        if (!TextUtils.isEmpty(cpid)) {
            extParams.put("cpid", cpid);
        }
        reportEvent("1022", type, page, source, from, value, extParams);
    }

    /**
     * The stack trace is printed only while the LogDirectory flag is on.
     */
    public static void logDebugException(Exception e) {
        if (LogDirectory.enabled) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the top margin and reassigns the params, which also attaches params that
     * getMarginParams created for a view that had none.
     */
    public static void setTopMargin(View view, int topMargin) {
        if (view != null) {
            ViewGroup.MarginLayoutParams params = getMarginParams(view);
            if (params != null) {
                params.topMargin = topMargin;
                view.setLayoutParams(params);
            }
        }
    }

    public static void startWithParams(Context context, String targetClass, Intent extras) {
        IntentHelper.startWithParams(context, targetClass, extras);
    }

    public static void openBrowserWithParams(Map<String, String> params, Intent intent) {
        IntentHelper.applyParams(params, intent);
    }

    public static void noopTask() {
    }
    /**
     * Same lazy setup as getAdSlot; the lookup is by type with the constant 4.
     */
    public static AdSlot2 getCacheByType(String type) {
        if (sharedManager == null) {
            sharedManager = getManagerInstance();
        }
        return sharedManager.getAdSlotOfType(type, 4);
    }
    /**
     * Expects url to hold its JSON after "?param="; the text after the mark is decoded, parsed,
     * and each entry of params is written into its "ubcParams" object.
     */
    public static String appendUbcParams(String url, Map<String, String> params) {
        String result = null;
        String mark = "?param=";
        int startIndex2 = url.indexOf(mark) + mark.length();
        String prefix = url.substring(0, startIndex2);
        // Everything up to and including the mark is kept as is, so only the JSON part is decoded
        // and later encoded again.
        String paramsStr = Uri.decode(url.substring(startIndex2));
        try {
            JSONObject jsonObject = new JSONObject(paramsStr);
            JSONObject ubcParams = jsonObject.optJSONObject("ubcParams");
            Set<String> keys = params.keySet();
            Iterator<String> it = keys.iterator();
            while (it.hasNext()) {
                String key = it.next();
                String value = params.get(key);
                // A key already present in ubcParams is overwritten with the value from params.
                ubcParams.put(key, value);
            }
            jsonObject.put("ubcParams", ubcParams);
            String paramsStr2 = jsonObject.toString();
            // Encoding again keeps the JSON usable as the query value, matching how it was decoded
            // above.
            return prefix + Uri.encode(paramsStr2);
        } catch (Exception e) {
            Logger2.logWithTag("NovelPageSchemeHelper", e.toString());
            return result;
        }
    }

    /**
     * Null when no tracker is registered; otherwise the tracker's top activity, which may itself
     * be null.
     */
    public static Activity getCurrentActivity() {
        ActivityTracker2 tracker = ActivityTracker.currentTracker;
        return tracker != null ? tracker.getTopActivity() : null;
    }
}
