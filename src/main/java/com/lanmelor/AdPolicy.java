/*
 * Builds the JSON bodies of novel-reader ad requests and decides whether a forced ad may be shown.
 * buildNovelAdJson and buildAdRequest put together device, network, novel, location and strategy
 * sections from the static helpers here; most helpers return null when a put fails. Forced-ad
 * decisions combine a FrequencyConfig, parsed from default SharedPreferences and cached in a
 * static field, with stored show times and counts. Both builders read EventTracker.secondarySource
 * and then reset it to empty, so that value goes into one request only. The other methods write
 * the ad show state into ReaderManager config and track page distances for chapter ads.
 */
package com.lanmelor;

import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.baidu.searchbox.story.NovelCoreReaderManagerCallbackImpl;

import org.json.JSONException;
import org.json.JSONObject;

import app.ad.model2.BookInfo;
import app.ad.model2.ReaderManager;
import app.core.ad.wallet.WalletUrlBuilder;

public abstract class AdPolicy {

    /**
     * Width and height come from DimenResolver. Density falls back to -1 when the context has no
     * Resources, so a missing density can be told apart from a real one.
     */
    public static JSONObject getScreenSize() {
        try {
            JSONObject jSONObject = new JSONObject();
            AppEnvironment.getContext();
            jSONObject.put("width", DimenResolver.getScreenWidth());
            AppEnvironment.getContext();
            jSONObject.put("height", DimenResolver.getScreenHeight());
            Resources resources = AppEnvironment.getContext().getResources();
            double d = -1;
            if (resources != null) {
                d = (double) resources.getDisplayMetrics().density;
            }
            jSONObject.put("density", d);
            return jSONObject;
        } catch (JSONException unused) {
            return null;
        }
    }

    public static JSONObject getOsVersion() {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("major", 0);
            jSONObject.put("minor", 0);
            jSONObject.put("micro", 0);

            // Example: RELEASE "8.1.0" gives 8/1/0, "11" gives 11/0/0, and "7.1.2-beta" gives
            // 7/1/0 because "2-beta" fails to parse.
            String[] versionArray = Build.VERSION.RELEASE.split("\\.");
            // 最多解析到 micro 版本，无法解析的部分保持为 0
            if (versionArray.length > 0) {
                try {
                    jSONObject.put("major", Integer.valueOf(versionArray[0]));
                } catch (NumberFormatException ignore) {
                }
            }
            if (versionArray.length > 1) {
                try {
                    jSONObject.put("minor", Integer.valueOf(versionArray[1]));
                } catch (NumberFormatException ignore) {
                }
            }
            if (versionArray.length > 2) {
                try {
                    jSONObject.put("micro", Integer.valueOf(versionArray[2]));
                } catch (NumberFormatException ignore) {
                }
            }
            return jSONObject;
        } catch (JSONException unused) {
            return null;
        }
    }

    /**
     * Fills the "udid" section with the MAC address, Android ID, IMSI and the WalletUrlBuilder
     * cuid. With org.json, putting a null value removes the key, so a helper that returns null
     * drops its field.
     */
    public static JSONObject getDeviceInfo() {
        try {
            JSONObject jSONObject = new JSONObject();
            String wifiInfo = DeviceIdHelper.getMacAddress(AppEnvironment.getContext());
            String androidId = AndroidIdHelper.getAndroidId(AppEnvironment.getContext());
            String imsiInfo = AppInfoUtils.getImsi();
            String cuid = WalletUrlBuilder.getInstance().getCuid();
            jSONObject.put("mac", wifiInfo);
            jSONObject.put("android_id", androidId);
            jSONObject.put("imsi", imsiInfo);
            jSONObject.put("cuid", cuid);
            return jSONObject;
        } catch (JSONException unused) {
            return null;
        }
    }

    /**
     * Returns -1 when offline or on an unknown type, 2 for Wi-Fi, and 6 for Ethernet. Mobile
     * returns 3, 4 or 5 by subtype, or 1 otherwise.
     */
    public static int getNetworkType(Context context) {
        // The "connectivity" literal is Context.CONNECTIVITY_SERVICE. A null NetworkInfo means
        // there is no default network.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
            return -1;
        }
        if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return 2;
        }
        if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_ETHERNET) {
            return 6;
        }
        // Any other connected transport is reported as -1, the same code as offline.
        if (activeNetworkInfo.getType() != ConnectivityManager.TYPE_MOBILE) {
            return -1;
        }
        // 移动网络按子类型区分：3 为 2G，4 为 3G，5 为 4G，其余为 1
        int i = 1;
        // The 3 group holds the 2G subtypes and the 4 group the 3G ones.
        switch (activeNetworkInfo.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                i = 3;
                break;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                i = 4;
                break;
            case TelephonyManager.NETWORK_TYPE_LTE:
                i = 5;
                break;
            default:
                break;
        }
        return i;
    }

    public static JSONObject getNetworkInfo() {
        try {
            JSONObject jSONObject = new JSONObject();
            int connectionType;
            // Maps getNetworkType codes onto the connection_type scale. Wi-Fi 2 becomes 100,
            // Ethernet 6 becomes 101, LTE 5 becomes 4, and -1 falls to the default 0.
            switch (getNetworkType(AppEnvironment.getContext())) {
                case 1:
                    connectionType = 1;
                    break;
                case 2:
                    connectionType = 100;
                    break;
                case 3:
                    connectionType = 2;
                    break;
                case 4:
                    connectionType = 3;
                    break;
                case 5:
                    connectionType = 4;
                    break;
                case 6:
                    connectionType = 101;
                    break;
                default:
                    connectionType = 0;
                    break;
            }
            jSONObject.put("connection_type", connectionType);
            // The "phone" literal is Context.TELEPHONY_SERVICE. getSimOperator returns the SIM's
            // MCC+MNC string.
            String simOperator = ((TelephonyManager) AppEnvironment.getContext().getSystemService("phone")).getSimOperator();
            // 按运营商代码分类
            int carrier;
            // Any string other than the four listed, including an empty one, becomes carrier 4,
            // which the next switch turns into operator_type 99.
            if (simOperator == null) {
                carrier = 0;
            } else if (simOperator.equals("46000") || simOperator.equals("46002")) {
                carrier = 1;
            } else if (simOperator.equals("46001")) {
                carrier = 3;
            } else if (simOperator.equals("46003")) {
                carrier = 2;
            } else {
                carrier = 4;
            }
            int operatorType;
            // Buckets 1 to 3 pass through unchanged, 4 becomes 99, and only a null operator
            // reaches 0.
            switch (carrier) {
                case 1:
                    operatorType = 1;
                    break;
                case 2:
                    operatorType = 2;
                    break;
                case 3:
                    operatorType = 3;
                    break;
                case 4:
                    operatorType = 99;
                    break;
                default:
                    operatorType = 0;
                    break;
            }
            jSONObject.put("operator_type", operatorType);
            return jSONObject;
        } catch (JSONException unused) {
            return null;
        }
    }

    /**
     * is_force carries the forced-ad decision as 1 or 0, and iad is always -1. A failed put is
     * logged and the method returns null.
     */
    public static JSONObject getStrategyJson(boolean z) {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("is_force", z ? 1 : 0);
            jSONObject.put("iad", -1L);
            return jSONObject;
        } catch (JSONException e) {
            LogUtil.logException(e);
            return null;
        }
    }

    /**
     * Passing false always yields 0. Passing true yields the configured forceTime, or 0 when no
     * strategy is stored or it failed to parse.
     */
    public static int getForceTime(boolean z) {
        if (!z) {
            return 0;
        }
        FrequencyConfig forceStrategy = getForceStrategy();
        return forceStrategy != null ? forceStrategy.forceTime : 0;
    }

    public static int getForceLimit() {
        FrequencyConfig forceStrategy = getForceStrategy();
        return forceStrategy == null ? 0 : forceStrategy.maxShowTimes;
    }

    /**
     * Set by getForceStrategy and never cleared in this class, so later preference edits are not
     * seen once a config has loaded. Null also means "not loaded", so a missing or unparseable
     * config is read again from preferences on every call.
     */
    public static FrequencyConfig cachedStrategy;

    public static FrequencyConfig getForceStrategy() {
        if (cachedStrategy == null) {
            String string = PreferenceManager.getDefaultSharedPreferences(AppEnvironment.getContext())
                    .getString("novel_video_force_strategy", "");
            FrequencyConfig config = null;
            JSONObject jSONObject;
            try {
                // Empty or malformed stored text leaves jSONObject null, so callers get a null
                // config rather than an exception.
                if (!TextUtils.isEmpty(string)) {
                    jSONObject = new JSONObject(string);
                } else {
                    jSONObject = null;
                }
            } catch (Exception e) {
                jSONObject = null;
            }
            try {
                // Parsing and then re-serialising means only well-formed JSON reaches JsonMapper.
                // Any mapping failure leaves config null.
                if (jSONObject != null && !TextUtils.isEmpty(jSONObject.toString())) {
                    config = new JsonMapper().fromJson(jSONObject.toString(), FrequencyConfig.class);
                }
            } catch (Exception ignore) {
            }
            cachedStrategy = config;
        }
        return cachedStrategy;
    }

    /**
     * Returns true only when all of these hold: a force time is configured, the "t" interval has
     * elapsed, the daily cap is not reached, and the user is not signed in.
     */
    public static boolean isForceAdSuppressed() {
        if (getForceTime(true) == 0) {
            return false;
        }
        FrequencyConfig forceStrategy = getForceStrategy();
        // The minute interval applies only when freqType is "t". For any other type, intervalLimit
        // stays 0 and the interval check passes.
        boolean onlyIntervalLimit = forceStrategy != null
                && !TextUtils.isEmpty(forceStrategy.freqType)
                && "t".equals(forceStrategy.freqType);

        int intervalLimit = onlyIntervalLimit ? forceStrategy.freq : 0;
        long lastShowTime = NovelSharedPrefHelper.getLastForceShowTime();
        long currentTime = System.currentTimeMillis();
        // Example: with freq 30 and the last show 20 minutes ago, 20 <= 30, so the method returns
        // false. Integer division floors, so 30 min 59 s still counts as 30 and blocks, while 31
        // minutes passes. A lastShowTime of 0 always passes.
        boolean isIntervalComplete = !(intervalLimit != 0 && lastShowTime != 0
                && (currentTime - lastShowTime) / 60000 <= intervalLimit);

        if (!isIntervalComplete) {
            return false;
        }

        int forceLimit = getForceLimit();
        boolean isDailyLimitComplete = true;
        if (forceLimit != 0) {
            long lastResetTime = NovelSharedPrefHelper.getLastDailyResetTime();
            // A forceLimit of 0 means no daily cap. The count resets only after more than 24 whole
            // hours: 24 h 59 min divides to 24, so the stored count is still compared with the
            // limit.
            isDailyLimitComplete = (System.currentTimeMillis() - lastResetTime) / 3600000 > 24
                    || NovelSharedPrefHelper.getDailyShowCount() < forceLimit;
        }

        // A signed-in user always gets false.
        if (isDailyLimitComplete
                && !NovelUtility.isSignedIn()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * With no stored strategy, a forced ad is never shown.
     */
    public static boolean shouldShowForceAd() {
        long j;
        long j3;
        FrequencyConfig forceStrategy = getForceStrategy();
        if (forceStrategy == null) {
            return false;
        }
        j = (long) forceStrategy.protectTime;

        // A protectTime of 0 disables the protection window.
        if (j == 0) {
            j3 = 1;
        } else {
            // Example: with protectTime 10 and the stored time 5 minutes ago, 5 > 10 is false, so
            // the method returns false. A missing key defaults to 0, which makes the elapsed time
            // huge and passes the window.
            j3 = (System.currentTimeMillis() - PreferenceManager.getDefaultSharedPreferences(
                    AppEnvironment.getContext()).getLong("novel_video_force_first_get_protect_time", 0))
                    / 60000 > j ? 1 : 0;
        }

        // 仍在保护期内则不强制展示
        if (j3 == 0) {
            return false;
        }

        long j4 = PreferenceManager.getDefaultSharedPreferences(
                AppEnvironment.getContext()).getLong("novel_video_force_last_show_time", 0L);
        // Outside the protection window, true when isForceAdSuppressed allows it, or when a force
        // time is configured and no last show time is stored under this preference key.
        return isForceAdSuppressed()
                || (getForceTime(true) != 0 && j4 == 0);
    }

    /**
     * Runs only while NovelCoreReaderManagerCallbackImpl.isDetailPending is set. It stores the
     * reader's book path as chapter_title, skips empty paths and ignores failed puts.
     */
    public static void appendChapterTitle(JSONObject jSONObject) {
        if (!NovelCoreReaderManagerCallbackImpl.isDetailPending) {
            return;
        }
        String bookPath = ReaderManager.getInstance(AppEnvironment.getContext()).getBookPath();
        if (!TextUtils.isEmpty(bookPath)) {
            try {
                jSONObject.put("chapter_title", bookPath);
            } catch (JSONException ignore) {
            }
        }
    }

    public static JSONObject getNovelInfo() {
        JSONObject jSONObject = new JSONObject();
        try {
            String str = "";
            String slotType;
            BannerAdManager bannerAdManager = BannerAdManager.getInstance();
            // str is still empty here, so gid comes from BannerAdManager.slotType when that is
            // non-empty, and otherwise from the current query's gid at the next step.
            if (!TextUtils.isEmpty(str) || TextUtils.isEmpty(bannerAdManager.slotType)) {
                slotType = str;
            } else {
                slotType = bannerAdManager.slotType;
            }
            BookInfo bookInfo = CatalogRepository.instance.currentQuery;
            if (TextUtils.isEmpty(slotType) && bookInfo != null) {
                slotType = bookInfo.gid;
            }
            jSONObject.put("gid", slotType);
            String queryKey = "query";
            // Hijacked book info adds author, query, fromaction "hijack" and the HijackManager
            // slog under "hijackSlog". Otherwise fromaction comes from EventTracker and
            // secondarySource goes under "query".
            if (bookInfo == null || !bookInfo.hijacked) {
                jSONObject.put("fromaction", EventTracker.getFromSource());
                str = EventTracker.secondarySource;
            } else {
                jSONObject.put("author", bookInfo.author);
                jSONObject.put("query", bookInfo.query);
                jSONObject.put("fromaction", "hijack");
                str = HijackManager.getInstance().slog;
                queryKey = "hijackSlog";
            }
            jSONObject.put(queryKey, str);
            appendChapterTitle(jSONObject);
            appendCommonParams(jSONObject, slotType);
            EventTracker.secondarySource = "";
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jSONObject;
    }

    /**
     * Same sections as buildAdRequest, except that the novel section comes from getNovelInfo and
     * there is no trace_log. Returns an empty string if any top-level put fails.
     */
    public static String buildNovelAdJson() {
        JSONObject jSONObject;
        try {
            JSONObject jSONObject1 = new JSONObject();
            jSONObject1.put("device_type", 1);
            jSONObject1.put("os_type", 1);
            jSONObject1.put("os_version", getOsVersion());
            jSONObject1.put("vendor", Build.MANUFACTURER); // 系统本身获取
            jSONObject1.put("model", Build.MODEL); // 系统本身提供
            jSONObject1.put("udid", getDeviceInfo());
            jSONObject1.put("screen_size", getScreenSize());
            jSONObject1.put("app_version", ReaderHelper2.getAccountId());
            AppEnvironment.getContext();
            jSONObject = new JSONObject();
            jSONObject.put("device", jSONObject1);
            jSONObject.put("network", getNetworkInfo());
            jSONObject.put("novel", getNovelInfo());
            jSONObject.put("location", AppEnvironment.createSettings().getLocation());
            // shouldShowForceAd is evaluated when the request is built, so is_force reflects the
            // stored times at that moment.
            jSONObject.put("strategy", getStrategyJson(shouldShowForceAd()));
            return jSONObject.toString();
        } catch (JSONException unused) {
        }
        return "";
    }

    /**
     * Unlike buildNovelAdJson, gid is the adSlotKey argument itself, hijack fields are never
     * added, and trace_log is added when non-empty.
     */
    public static String buildAdRequest(String adSlotKey) {
        try {
            // 设备信息_START
            JSONObject deviceJson = new JSONObject();
            deviceJson.put("device_type", 1);
            deviceJson.put("os_type", 1);
            deviceJson.put("os_version", getOsVersion());
            deviceJson.put("vendor", Build.MANUFACTURER); // 系统本身获取
            deviceJson.put("model", Build.MODEL); // 系统本身提供
            deviceJson.put("udid", getDeviceInfo());
            JSONObject screenSizeJson = getScreenSize();
            deviceJson.put("screen_size", screenSizeJson);
            deviceJson.put("app_version", ReaderHelper2.getAccountId());
            AppEnvironment.getContext();
            // 设备信息_END

            JSONObject json = new JSONObject();
            json.put("device", deviceJson);

            // 网络信息_START
            JSONObject networkJson = getNetworkInfo();
            // 网络信息_END

            json.put("network", networkJson);

            // 小说信息_START
            JSONObject novelJson = new JSONObject();
            // The inner try keeps a failure in the novel section from discarding the whole
            // request; the partly filled novel object is still attached.
            try {
                novelJson.put("gid", adSlotKey);
                novelJson.put("fromaction", EventTracker.getFromSource());
                novelJson.put("query", EventTracker.secondarySource);
                appendChapterTitle(novelJson);
                appendCommonParams(novelJson, adSlotKey);
                EventTracker.secondarySource = "";
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // 小说信息_END

            json.put("novel", novelJson);
            json.put("location", AppEnvironment.createSettings().getLocation());
            json.put("strategy", getStrategyJson(shouldShowForceAd()));
            if (!TextUtils.isEmpty(NovelUtility.getTraceLog())) {
                json.put("trace_log", NovelUtility.getTraceLog());
            }
            return json.toString();
        } catch (JSONException e) {
        }
        return "";
    }

    /**
     * A chapter counts as paid when RewardManager says its slot cannot be read for free.
     */
    public static boolean isPaidChapter(String adSlotKey) {
        return !RewardManager.getInstance().canReadFree(adSlotKey);
    }

    /**
     * The state is stored as a string under "adShowState". For state 3 with a signed-in user and
     * an existing processor, that processor is first reset to state 0.
     */
    public static void setAdShowState(final int state) {
        if (state == 3 && NovelUtility.isSignedIn() && AdViewManager.getInstance().currentAdState != null) {
            AdViewManager.getInstance().currentAdState.setAdState(0);
        }
        ReaderManager.getInstance(AppEnvironment.getContext())
                .putReaderConfig("adShowState", String.valueOf(state));
    }

    /**
     * Does nothing for an empty ad id, an empty slot key or a free chapter. Signed-in users store
     * pageIndex as the show state, so a pageIndex of 3 also triggers the processor reset; everyone
     * else stores 1.
     */
    public static void reportAdEvent(String adId, String adSlotKey, int pageIndex) {
        if (TextUtils.isEmpty(adId)) {
            return;
        }
        if (TextUtils.isEmpty(adSlotKey) || !isPaidChapter(adSlotKey)) {
            return;
        }
        if (NovelUtility.isSignedIn()) {
            setAdShowState(pageIndex);
        } else {
            setAdShowState(1);
        }
    }

    public static void initOverlayHost() {
        ReaderAdViewProcessor adState = AdViewManager.getInstance().currentAdState;
    }

    /**
     * Signed-in users only switch the reading mode to 2. Others get show state 3, which skips the
     * processor reset because that needs a signed-in user, and the HIDE_CHAPTER_TAIL_AD_WHEN_NO_AD
     * config is set to null.
     */
    public static void hideChapterTailAd() {
        if (NovelUtility.isSignedIn()) {
            ReaderManager.getInstance(AppEnvironment.getContext()).setReadingMode(2);
            return;
        }

        setAdShowState(3);
        ReaderManager.getInstance(AppEnvironment.getContext()).putReaderConfig("HIDE_CHAPTER_TAIL_AD_WHEN_NO_AD", null);
    }


    public static void appendCommonParams(JSONObject jSONObject, String gid) {
        if (jSONObject == null) {
            return;
        }
        ReaderManager reader = ReaderManager.getInstance(AppEnvironment.getContext());
        // -1 marks a failed page lookup; any Throwable from getCurrentPage is caught, and cno is
        // then left out.
        int cno = -1;
        try {
            cno = reader.getCurrentPage();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        String fromModular = "";

        // The per-gid page value is JSON, and frommodular becomes "fromaction_region". For
        // example, "shelf" and "top" give "shelf_top", and an empty region gives "shelf_". An
        // empty fromaction adds no key.
        String value = EventTracker.getPageValue(gid);
        if (!TextUtils.isEmpty(value)) {
            try {
                JSONObject reportJson = new JSONObject(value);
                String fromaction = reportJson.optString("fromaction", "");
                String region = reportJson.optString("region", "");
                if (!TextUtils.isEmpty(fromaction)) {
                    fromaction = fromaction + "_" + region;
                    fromModular = fromaction;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        String fontSize = String.valueOf(NovelUtility.getTextSizeLevel());
        // pagespeed is filled from NovelUtility.getCurrentUid() and is added only when non-empty.
        String pageSpeed = NovelUtility.getCurrentUid();
        try {
            if (cno >= 0) jSONObject.put("cno", String.valueOf(cno));
            if (!TextUtils.isEmpty(fromModular)) jSONObject.put("frommodular", fromModular);
            jSONObject.put("fontsize", fontSize);
            if (!TextUtils.isEmpty(pageSpeed)) jSONObject.put("pagespeed", pageSpeed);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Applies only to "chapter" ads with a positive threshold while the reader is not ready. The
     * first sighting of an ad id is cached as a baseline. A later sighting reports only when its
     * page distance reaches the threshold, and then becomes the new baseline.
     */
    public static void showChapterAdPageIfNeeded(CachedAd chapterAd) {
        if (chapterAd == null) {
            return;
        }
        int hasShowAdPage = 0;
        LogUtil.info("adinside", "showChapterAdPageIfNeeded");

        if ("chapter".equals(chapterAd.type) && chapterAd.threshold > 0
                && !ReaderManager.getInstance(AppEnvironment.getContext()).isReaderReady()) {
            AdEventBus adCache = AdEventBus.INSTANCE;
            CachedAd cachedAd = adCache.getAdById(chapterAd.adId);
            if (cachedAd == null) {
                adCache.cacheAdById(chapterAd);
            } else if (Math.abs(chapterAd.pageIndex - cachedAd.pageIndex) >= chapterAd.threshold) {
                hasShowAdPage = 1;
            }
        }
        if (hasShowAdPage != 0) {
            reportAdEvent(String.valueOf(chapterAd.adId), chapterAd.getAdSlotKey(), chapterAd.pageIndex);
            AdEventBus.INSTANCE.cacheAdById(chapterAd);
        }
    }
}
