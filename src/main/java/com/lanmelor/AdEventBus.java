/*
 * Holds process-wide ad state in static fields shared by the single INSTANCE: two concurrent
 * caches of CachedAd entries, a stack of preloaded AdItem2 objects, the current ad URL, the search
 * query and a session listener. Callers cache ads under "adId-index" keys or by bare adId, then
 * look them up by id, by id and scene, or by id and chapter number. preloadAds uses the preloading
 * flag and a stack-size check to avoid overlapping loads, then takes the pirate path (an
 * authenticated POST whose parsed items are pushed onto the stack) or the URL path through
 * GetRequest. The reward-ad loaders differ only in the page_type they add to the request JSON, and
 * clearAll resets every shared field except adUrl and searchQuery.
 */
package com.lanmelor;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Stack;
import java.util.concurrent.ConcurrentHashMap;

import app.ad.model2.BookInfo;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdEventBus {
    /**
     * Every field is static, so this instance and any other read and write the same data.
     */
    public static final AdEventBus INSTANCE = new AdEventBus();
    /**
     * Keys are adId, '-' and index, e.g. adId "a7" with index 2 is stored under "a7-2"; getAdAt
     * and removeAd rebuild the same key from a chapter number.
     */
    public static ConcurrentHashMap<String, CachedAd> adCache = new ConcurrentHashMap<>();
    /**
     * Read by loadAdByUrl and set by setAdUrlAndPreload; clearAll leaves it unchanged.
     */
    public static String adUrl = "";
    /**
     * Keyed by adId alone, so caching a second ad with the same id replaces the first.
     */
    public static ConcurrentHashMap<String, CachedAd> adsById = new ConcurrentHashMap<>();
    public static EventListener2 session;
    /**
     * Volatile so a change made on one thread is seen by others; within this class only clearAll
     * sets it back to false.
     */
    public static volatile boolean preloading = false;
    /**
     * loadPirateAds pushes each valid parsed item here in response order, so the last item of a
     * response ends up on top.
     */
    public static Stack<AdItem2> adStack = new Stack<>();
    /**
     * Read once by loadPirateAds as the default query of its request.
     */
    public static String searchQuery = "";

    public final EventListener2 getSession() {
        return session;
    }

    public final void setSession(EventListener2 session) {
        AdEventBus.session = session;
    }

    public final void setSearchQuery(String keyword) {
        searchQuery = keyword;
    }

    /**
     * Ignores null ads and ads with a null or empty adId; otherwise it overwrites any earlier ad
     * with the same adId and index pair.
     */
    public final void cacheAd(CachedAd adData) {
        String str;
        if (adData != null && (str = adData.adId) != null && !TextUtils.isEmpty(str)) {
            adCache.put(adData.adId + '-' + adData.index, adData);
        }
    }

    public final void cacheAdById(CachedAd adData) {
        String str;
        if (adData != null && (str = adData.adId) != null && !TextUtils.isEmpty(str)) {
            adsById.put(adData.adId, adData);
        }
    }

    /**
     * Resolves through the adsById map only, so ads stored by cacheAd alone give null here.
     */
    public final String getAdUrl(String adId) {
        if (adId == null || TextUtils.isEmpty(adId)) {
            return null;
        }
        CachedAd ad = getAdById(adId);
        if (ad != null) {
            return ad.url;
        }
        return null;
    }

    public final CachedAd getAdById(String adId) {
        if (adId == null || TextUtils.isEmpty(adId)) {
            return null;
        }
        return adsById.get(adId);
    }

    /**
     * Linear scan returning the first ad whose adId and scene both match; ConcurrentHashMap has no
     * fixed iteration order, so when several chapters share both values, which one is returned is
     * unspecified.
     */
    public final CachedAd findAd(String adId, String scene) {
        if (adId == null || TextUtils.isEmpty(adId)) {
            return null;
        }
        if (scene == null || TextUtils.isEmpty(scene)) {
            return null;
        }
        for (Map.Entry<String, CachedAd> entry : adCache.entrySet()) {
            CachedAd ad = entry.getValue();
            if (adId.equals(ad.adId) && scene.equals(ad.scene)) {
                return ad;
            }
        }
        return null;
    }

    /**
     * For ("a7", 3) this reads key "a7-3"; the char '-' is joined as text, not added as a number,
     * because the left operand is already a String.
     */
    public final CachedAd getAdAt(String adId, int chapterNum) {
        if (TextUtils.isEmpty(adId)) {
            return null;
        }
        return adCache.get(adId + '-' + chapterNum);
    }

    /**
     * Empties both caches and the stack and drops the session; since preloading becomes false, the
     * next preloadAds call can start a load again.
     */
    public final void clearAll() {
        adStack.clear();
        adCache.clear();
        adsById.clear();
        session = null;
        preloading = false;
        Logger2.debug("noveladrepository clear");
    }

    /**
     * Removes only the entry for this exact id and chapter; adsById keeps its entry for the id.
     */
    public final void removeAd(String adId, int chapterNum) {
        if (adId == null || TextUtils.isEmpty(adId)) {
            return;
        }
        adCache.remove(adId + '-' + chapterNum);
    }

    /**
     * The URL is stored first because the non-pirate path of preloadAds reads adUrl; pirate mode
     * asks for 3 ads with chapter 3, the other mode for 1 and 1, and both pass the chapterNum > 0
     * check.
     */
    public final void setAdUrlAndPreload(boolean pirate, String url) {
        adUrl = url;
        preloadAds(pirate, pirate ? 3 : 1, pirate ? 3 : 1);
    }

    // Passes every non-empty report URL of the ad, then its tracking URL, to the tracker.
    public final void reportAdUrls(AdItem2 adItem) {
        for (String url : adItem.getReportUrls()) {
            if (TextUtils.isEmpty(url)) {
                continue;
            }
            UrlTracker.getInstance().track(url);
        }
        adItem.getReportUrls();
        // Requires the ad data and its tracking object to be non-null, since their fields are read
        // without checks.
        String url = adItem.getAdData().tracking.url;
        if (!TextUtils.isEmpty(url)) {
            UrlTracker.getInstance().track(url);
        }
    }

    /** Puts a loaded ad on top of the preloaded ads. */
    public static void pushAd(AdEventBus bus, AdItem2 adItem) {
        adStack.push(adItem);
    }

    /**
     * Forwards to the instance method on the given bus.
     */
    public static void callReportAdUrls(AdEventBus bus, AdItem2 adItem) {
        bus.reportAdUrls(adItem);
    }

    public static void callPreloadAds(AdEventBus bus, boolean pirate, int adCount, int chapterNum) {
        bus.preloadAds(pirate, adCount, chapterNum);
    }

    /**
     * Returns without work while a load is running or when chapterNum is zero or negative.
     */
    public final void preloadAds(final boolean pirate, int adCount, final int chapterNum) {
        if (preloading) {
            return;
        }
        if (chapterNum <= 0) {
            return;
        }
        // Skips only when stacked ads already cover adCount, e.g. with adCount 3, two stacked ads
        // still start a load and three do not; an empty stack always loads, even for an adCount of
        // zero, because the isEmpty test fails first.
        if (!adStack.isEmpty() && adStack.size() >= adCount) {
            return;
        }
        // Raised before either request starts, so a second call arriving during the load returns
        // at the first check.
        preloading = true;
        if (pirate) {
            Analytics.reportEncodeReaderEvent("preloading");
        } else {
            Analytics.reportReaderEvent("preloading");
        }
        // Pirate mode posts a request for adCount ads; the other mode fetches from adUrl, and each
        // pair of callbacks receives the same mode, count and chapter.
        if (pirate) {
            loadPirateAds(adCount, new NovelAdSuccessCallback(this, pirate, adCount, chapterNum), new NovelAdErrorCallback(this, pirate, adCount, chapterNum));
        } else {
            loadAdByUrl(new PirateAdSuccessCallback(this, pirate, adCount, chapterNum), new PirateAdErrorCallback(this, pirate, adCount, chapterNum));
        }
    }

    /**
     * If start() returns false the request never runs, so errorCallback.release() is called at
     * once as the failure path.
     */
    public final void loadAdByUrl(EventListener2<AdItem2> success, AdLoader errorCallback) {
        NetworkTask request = new GetRequest(AdPolicy.buildAdRequest(adUrl));
        AdSlot2 adSlot = CursorUtils.getManagerInstance().getAdSlot("932");
        request.callback = new AdLoadListener2(this, errorCallback, adSlot, success);
        if (!request.start()) {
            errorCallback.release();
        }
    }

    /**
     * Same flow as loadAdByUrl, but sends a RewardAdRequest built from the session id and adapts
     * the Callback2 to the listener through a lambda that calls onSuccess.
     */
    public final void loadAd(Callback2 success, AdLoader errorCallback) {
        String params = AdPolicy.buildAdRequest("" + String.valueOf(NovelUtility.getSessionId()));
        NetworkTask request = new RewardAdRequest(params);
        AdSlot2 adSlot = CursorUtils.getManagerInstance().getAdSlot("932");
        request.callback = new AdLoadListener(this, errorCallback, adSlot, detail -> success.onSuccess(detail));
        if (!request.start()) {
            errorCallback.release();
        }
    }

    /**
     * Adds extra_info with page_type "na_chapter_end_reward" to the session request; if parsing or
     * writing the JSON fails, the plain request string from the first line is sent instead.
     */
    public final void loadChapterEndRewardAd(EventListener2 success, AdLoader errorCallback) {
        String params = AdPolicy.buildAdRequest("" + String.valueOf(NovelUtility.getSessionId()));
        try {
            String strParams = AdPolicy.buildAdRequest("" + String.valueOf(NovelUtility.getSessionId()));
            JSONObject obj = new JSONObject(strParams);
            JSONObject extra = new JSONObject();
            extra.put("page_type", "na_chapter_end_reward");
            obj.put("extra_info", extra);
            params = obj.toString();
        } catch (Exception e) {
            Logger2.error(e.toString());
        }
        NetworkTask request = new RewardAdRequest(params);
        AdSlot2 adSlot = CursorUtils.getManagerInstance().getAdSlot("932");
        request.callback = new AdLoadListener(this, errorCallback, adSlot, success);
        if (!request.start()) {
            errorCallback.release();
        }
    }

    /**
     * Same as the chapter-end loader, with page_type "na_tts_reward".
     */
    public final void loadTtsRewardAd(EventListener2 success, AdLoader errorCallback) {
        String params = AdPolicy.buildAdRequest("" + String.valueOf(NovelUtility.getSessionId()));
        try {
            String strParams = AdPolicy.buildAdRequest("" + String.valueOf(NovelUtility.getSessionId()));
            JSONObject obj = new JSONObject(strParams);
            JSONObject extra = new JSONObject();
            extra.put("page_type", "na_tts_reward");
            obj.put("extra_info", extra);
            params = obj.toString();
        } catch (Exception e) {
            Logger2.error(e.toString());
        }
        NetworkTask request = new RewardAdRequest(params);
        AdSlot2 adSlot = CursorUtils.getManagerInstance().getAdSlot("932");
        request.callback = new AdLoadListener(this, errorCallback, adSlot, success);
        if (!request.start()) {
            errorCallback.release();
        }
    }

    /**
     * Same as the chapter-end loader, with page_type "na_tts_multiroles_reward".
     */
    public final void loadTtsMultiRolesRewardAd(EventListener2 success, AdLoader errorCallback) {
        String params = AdPolicy.buildAdRequest("" + String.valueOf(NovelUtility.getSessionId()));
        try {
            String strParams = AdPolicy.buildAdRequest("" + String.valueOf(NovelUtility.getSessionId()));
            JSONObject obj = new JSONObject(strParams);
            JSONObject extra = new JSONObject();
            extra.put("page_type", "na_tts_multiroles_reward");
            obj.put("extra_info", extra);
            params = obj.toString();
        } catch (Exception e) {
            Logger2.error(e.toString());
        }
        NetworkTask request = new RewardAdRequest(params);
        AdSlot2 adSlot = CursorUtils.getManagerInstance().getAdSlot("932");
        request.callback = new AdLoadListener(this, errorCallback, adSlot, success);
        if (!request.start()) {
            errorCallback.release();
        }
    }

    public final void loadPirateAds(int adCount, final Callback2 success, final AdLoader errorCallback) {
        final AdSlot2 adSlot = CursorUtils.getManagerInstance().getAdSlot("932");
        final int dialogId = DialogIds.pirateRequestCode;
        // Captured once, so a search query changed while the request is in flight does not affect
        // it.
        final String latestSearchKeyword = searchQuery;
        JSONObject data = null;
        try {
            String adPolicy = AdPolicy.buildNovelAdJson();
            data = new JSONObject(adPolicy);
            JSONObject novelPolicy = data.optJSONObject("novel");
            // Requires buildNovelAdJson to yield an object with a "novel" member, since
            // novelPolicy is written without a null check.
            novelPolicy.put("query", latestSearchKeyword);
            novelPolicy.put("adbanner_num", adCount);
            AdConfigStore configStore = AdConfigStore.instance;
            BookInfo novelInfo = configStore.bookInfo;
            if (novelInfo != null) {
                // When fromAction is set, gid is sent empty and the book's author and query
                // replace the search query, with fromaction "hijack"; otherwise only the book's
                // gid is added.
                if (novelInfo.fromAction) {
                    novelPolicy.put("gid", "");
                    novelPolicy.put("author", novelInfo.author);
                    novelPolicy.put("query", novelInfo.query);
                    novelPolicy.put("fromaction", "hijack");
                } else {
                    novelPolicy.put("gid", novelInfo.gid);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Error responses from the POST are routed through this handler with the same slot and
        // error callback.
        final AdLoadFailureHandler failureHandler = new AdLoadFailureHandler(this, errorCallback, adSlot);
        NovelUtils.sendAuthenticatedPost("piratedad", dialogId, data, AdResponse.class, new Callback2() {
            @Override
            public void onSuccess(Object result) {
                AdResponse response = (AdResponse) result;
                ArrayList<AdItem2> items = new ArrayList<>();
                if (response != null) {
                    // Each response item becomes one AdItem2 of type 1 marked verified; items with
                    // no ads keep a null adGroup and are then judged by isValidType.
                    Iterator<AdResponseItem> it = response.items.iterator();
                    while (it.hasNext()) {
                        AdResponseItem m = it.next();
                        AdItem2 adItem = new AdItem2();
                        adItem.type = 1;
                        AdGroup adGroup = null;
                        if (m != null && m.ads != null && !m.ads.isEmpty()) {
                            // The group holds a single AdConfig2 whose adInfos get one
                            // MaterialBundle per raw ad.
                            AdGroup parsedGroup = new AdGroup();
                            parsedGroup.adInfos = new ArrayList();
                            AdConfig2 adConfig = null;
                            if (m.ads != null && !m.ads.isEmpty()) {
                                adConfig = new AdConfig2();
                                adConfig.adInfos = new ArrayList();
                                Iterator<AdRawItem> it2 = m.ads.iterator();
                                while (it2.hasNext()) {
                                    AdRawItem mAdEntity = it2.next();
                                    MaterialBundle adInfo = MaterialBundle.fromModel(mAdEntity);
                                    adConfig.adInfos.add(adInfo);
                                }
                            }
                            parsedGroup.adInfos.add(adConfig);
                            adGroup = parsedGroup;
                        }
                        adItem.adGroup = adGroup;
                        adItem.verified = true;
                        if (adItem.isValidType()) {
                            Flags flags = null;
                            // Flags come from the response-wide settings and are the same for
                            // every item; each switch is true only for the exact string "on",
                            // timer seconds become milliseconds (5 becomes 5000), and without
                            // settings flags stays null.
                            AdResponse.AdSettings settings = response.settings;
                            if (settings != null) {
                                Flags parsedFlags = new Flags();
                                if (settings.timer != null) {
                                    parsedFlags.enabled = "on".equals(settings.timer.value);
                                    parsedFlags.mode = settings.timer.seconds * 1000;
                                }
                                if (settings.click != null) {
                                    parsedFlags.click = "on".equals(settings.click.value);
                                }
                                if (settings.impression != null) {
                                    parsedFlags.impression = "on".equals(settings.impression.value);
                                }
                                if (settings.close != null) {
                                    parsedFlags.close = "on".equals(settings.close.value);
                                }
                                flags = parsedFlags;
                            }
                            adItem.flags = flags;
                            // Only items passing both isValidType and AdValidator are kept.
                            if (AdValidator.isValid(adItem)) {
                                items.add(adItem);
                            }
                        }
                    }
                }
                // The last valid item ends on top of the stack, yet success receives the first
                // item of the list.
                if (!items.isEmpty()) {
                    for (AdItem2 item : items) {
                        AdEventBus.adStack.push(item);
                    }
                    Logger2.info("NovelAdRepository", "loadPirateAdFromServer success:" + items.size());
                    success.onEvent(items.get(0));
                } else {
                    Logger2.info("NovelAdRepository", "loadPirateAdFromServer error: ad data is not valid");
                    // With no valid item, the error callback is released instead of calling
                    // success; the request time and success event below are reported in both
                    // cases.
                    errorCallback.release();
                }
                Analytics.reportAdRequestTime(adSlot);
                Analytics.reportEncodeReaderEvent("adsuccess");
            }
        }, new RequestCallback() {
            @Override
            public void onError(Exception e) {
                failureHandler.onEvent(e);
            }
        });
    }
}
