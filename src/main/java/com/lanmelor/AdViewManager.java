/*
 * Hands out reader ad views and book recommendation views on request, keyed by a type string and a
 * params or id string. A lazily created singleton keeps two small LRU caches, one of
 * ReaderAdViewProcessor per ad or data id and one of ChapterTailAdController per chapter id, so a
 * page shown again reuses the view already built for it. getAdView and getChapterEndAdView build a
 * view only while the cached controller's adState is 0, and otherwise return its existing root
 * view. currentAdState and currentChapterAd hold the controller touched last. bindView works on
 * currentAdState, so it depends on an earlier getAdView or createView call or on a matching cache
 * entry.
 */
package com.lanmelor;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.searchbox.novel.operate.litereader.view.BookRecommedView;
import com.baidu.searchbox.story.ad.ReaderOperateBannerView;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import app.base.core.recommend.feed.data.model.RecommendItem;

import org.json.JSONException;
import org.json.JSONObject;

public class AdViewManager {

    /**
     * Shared instance; getInstance sets it once and nothing here resets it.
     */
    public static AdViewManager instance;
    /**
     * Holds processors created with a size of 3. getAdView keys them by data id and createView by
     * params, and bindView looks them up by its type argument.
     */
    public ViewLruCache viewCache = new ViewLruCache(3);
    public AdViewLruCache chapterAdCache = new AdViewLruCache(3);
    /**
     * The processor fetched or created last by createView or getAdView, or picked by bindView.
     * bindView works on it, so it outlives the call that set it.
     */
    public ReaderAdViewProcessor currentAdState;
    public ChapterTailAdController currentChapterAd;

    /**
     * Creates the instance on first use and checks for null again inside a lock on the class, so
     * two threads that race the first call build only one.
     */
    public static AdViewManager getInstance() {
        if (instance == null) {
            synchronized (AdViewManager.class) {
                if (instance == null) {
                    instance = new AdViewManager();
                }
            }
        } 
        return instance;
    }


    /**
     * Returns null for an empty or unknown type, for banner params that are empty or fail to
     * parse, and for book recommend requests that have no tracker, empty params or no item to
     * show.
     */
    public View createView(String type, String params) {
        if (TextUtils.isEmpty(type)) {
            return null;
        }
        switch (type) {
            case "get_lite_reader_ad_view":
                // The processor is cached per params value. Unlike getAdView, makeAdView runs on every
                // call here, not only while adState is 0.
                currentAdState = viewCache.get(params);
                if (currentAdState == null) {
                    currentAdState = new ReaderAdViewProcessor();
                    viewCache.putItem(params, currentAdState);
                }
                currentAdState.adId = params;
                currentAdState.isSimpleMode = true;
                currentAdState.makeAdView(AppEnvironment.getContext());
                return currentAdState.rootView;
            // Params is a JSON object. optString yields an empty string and optBoolean false for
            // missing keys, so only malformed JSON reaches the catch, which logs the error and
            // falls through to null.
            case "get_lite_reader_ad_banner_view":
                if (!TextUtils.isEmpty(params)) {
                    try {
                        JSONObject jsonObj = new JSONObject(params);
                        String image = jsonObj.optString("image");
                        String scheme = jsonObj.optString("scheme");
                        boolean hasCloseBtn = jsonObj.optBoolean("hasCloseBtn");
                        ReaderOperateBannerView view = new ReaderOperateBannerView(AppEnvironment.getContext());
                        view.bind(image, scheme, hasCloseBtn);
                        return view;
                    } catch (JSONException e) {
                        LogUtil.debug("ReaderViewFactory", "getLiteReaderBannerAdView ERROR:" + e.getMessage());
                    }
                }
                break;
            case "get_bottom_view":
                return AdCampaignManager.getInstance().bottomView;
            case "get_book_recommend_view":
                AdTracker ad = AdTracker.getInstance();
                if (ad.statTracker != null && !TextUtils.isEmpty(params)) {
                    boolean isTop = false;
                    String bookId = "";
                    String itemType = "";
                    // Params is expected as four fields joined by "--". For example,
                    // "123--trans--card--9" gives bookId "123", isTop true and itemType "card";
                    // any other field count keeps the empty defaults and false. The whole params
                    // string, not bookId, stays the cache key.
                    String[] paramsArr = params.split("--");
                    if (paramsArr != null && paramsArr.length == 4) {
                        bookId = paramsArr[0];
                        isTop = "trans".equals(paramsArr[1]);
                        itemType = paramsArr[2];
                        String siteId = paramsArr[3];
                    }
                    StatTracker pool = ad.statTracker;
                    // 先取已与该参数绑定的条目，没有再从待展示队列中取
                    Map<String, RecommendItem> cachedItems = pool.itemCache;
                    Set<String> keys;
                    RecommendItem item;
                    // Reusing the item bound to this exact params string keeps the same book on a
                    // slot across repeated calls.
                    if (cachedItems != null && cachedItems.size() > 0 && (keys = pool.itemCache.keySet()) != null
                            && keys.contains(params)) {
                        item = pool.itemCache.get(params);
                    } else {
                        item = null;
                    }
                    if (item == null) {
                        if (pool.items == null) {
                            pool.items = new ArrayList<>();
                        }
                        if (pool.items.size() > 0) {
                            // The head of the queue is taken first. A refill is requested once
                            // fewer than MAX_THREAD_COUNT + 3 remain; with MAX_THREAD_COUNT 1,
                            // that means under 4.
                            item = pool.items.remove(0);
                            if (pool.items.size() < pool.MAX_THREAD_COUNT + 3) {
                                pool.reload();
                            }
                            if (item != null) {
                                // Binding the item to params sends the next call for this slot
                                // down the cached branch instead of taking another item from the
                                // queue.
                                pool.itemCache.put(params, item);
                            }
                        } else {
                            // With an empty queue only a reload is requested. item stays null, so
                            // this call returns null and a later call may succeed.
                            pool.reload();
                        }
                    }
                    if (item != null) {
                        BookRecommedView view = new BookRecommedView(AppEnvironment.getContext());
                        view.setItemType(itemType);
                        view.setNight(ThemeUtils2.isNightMode());
                        view.ymGUnwĆymGUnwОĆ(item);
                        // A "show" stat is sent each time a view is built, including when the item
                        // came from the cache.
                        view.setOnClickListener(new AdClickListener(ad, item, bookId, isTop));
                        ad.sendBookStat("show", bookId, isTop);
                        return view;
                    }
                }
                break;
            default:
                break;
        }
        return null;
    }

    /**
     * Returns null when the ad cache is disabled or when the preference
     * key_can_show_chapter_end_ad is false; a missing key or null preferences counts as true.
     * Otherwise it returns the cached controller's root view, which is null if building produced
     * none.
     */
    public View getChapterEndAdView(boolean isChapterEnd, String params, String chapterId) {
        if (!NovelUtility.isAdCacheDisabled()) {
            currentChapterAd = chapterAdCache.get(chapterId);
            if (currentChapterAd == null) {
                currentChapterAd = new ChapterTailAdController();
                chapterAdCache.putItem(chapterId, currentChapterAd);
            }
            // The engine's onlyShowJiliText: the tail shows only the reward text (legal content).
            currentChapterAd.legalContent = isChapterEnd;
            currentChapterAd.chapterId = chapterId;
            SharedPreferences preferences = SharedPrefs.get("NOVEL_SP_READER").preferences;
            if (preferences != null ? preferences.getBoolean("key_can_show_chapter_end_ad", true) : true) {
                if (currentChapterAd.adState == 0) {
                    // Params needs at least four ":"-separated fields, and the fourth must parse
                    // as an integer or Integer.valueOf throws NumberFormatException. For
                    // "abc:x:y:2", firstPart is "abc" and slot 2 is looked up; with no matching
                    // config the slot id is empty. Shorter params leave adConfig as it was.
                    if (!TextUtils.isEmpty(params) && params.split(":").length >= 4) {
                        String[] parts = params.split(":");
                        String configKey = String.valueOf(NovelUtility.getAdConfigKey());
                        int slotIndex = Integer.valueOf(parts[3]);
                        AdConfigManager configManager = AdConfigManager.getInstance();
                        AdSlotConfig config = configManager.findConfig(configKey, slotIndex);
                        String firstPart = parts[0];
                        String slotId = config != null ? config.slotId : "";
                        currentChapterAd.adConfig = new ReaderInfo(configKey, firstPart, Boolean.TRUE, slotId,
                                configManager.getExtras());
                    }
                    currentChapterAd.makeAdView();
                    if (currentChapterAd.adRootView != null) {
                        // The listener is given the controller, so attach and detach events of the
                        // root view reach it.
                        currentChapterAd.adRootView.addOnAttachStateChangeListener(new ChapterAdAttachListener(currentChapterAd));
                    }
                }
                return currentChapterAd.adRootView;
            }
        }
        return null;
    }


    /**
     * Handles only "get_ad_view". With the ad cache disabled, each call gets a fresh processor
     * that is never put in viewCache, so bindView cannot find it by id. Otherwise one processor is
     * shared per dataId.
     */
    public View getAdView(String type, String params, String dataId) {
        if (TextUtils.isEmpty(type)) {
            return null;
        }
        switch (type) {
            case "get_ad_view":
                LogUtil.debug("adinside", "type = " + type + ";params=" + params + ";dataId=" + dataId);
                if (NovelUtility.isAdCacheDisabled()) {
                    currentAdState = new ReaderAdViewProcessor();
                } else {
                    currentAdState = viewCache.get(dataId);
                    if (currentAdState == null) {
                        currentAdState = new ReaderAdViewProcessor();
                        viewCache.putItem(dataId, currentAdState);
                    }
                }
                Context context = AppEnvironment.getContext();
                currentAdState.adId = dataId;
                LogUtil.debug("adinside", "step1 in host: getAdView mAdState = " + currentAdState.adState);
                // Setup runs only at adState 0. In any other state the processor's existing
                // rootView is returned untouched, and the params passed in are not read.
                if (currentAdState.adState == 0) {
                    if (!TextUtils.isEmpty(params) && params.split(":").length >= 4) {
                        String[] parts = params.split(":");
                        String configKey = String.valueOf(NovelUtility.getAdConfigKey());
                        int slotIndex = Integer.valueOf(parts[3]);
                        AdConfigManager configManager = AdConfigManager.getInstance();
                        AdSlotConfig config = configManager.findConfig(configKey, slotIndex);
                        String firstPart = parts[0];
                        String slotId = config != null ? config.slotId : "";
                        // Parsed the same way as in getChapterEndAdView, but the result is stored
                        // in readerInfo.
                        currentAdState.readerInfo = new ReaderInfo(configKey, firstPart, Boolean.TRUE, slotId,
                                configManager.getExtras());
                    }
                    currentAdState.makeAdView(context);
                }
                return currentAdState.rootView;
        }
        return null;
    }

    /**
     * Clears the ad containers inside adView when one is given. It always dismisses the list ad
     * and calls toggleVideoPlayback with true, even for a null view.
     */
    public void releaseAdView(String type, View adView) {
        if (adView != null) {
            AdUtils.clearAdContainers((ViewGroup) adView.findViewById(com.example.novelaarmerge.R.id.ad_view_container));
        }
        ListAdapter2.dismissAd(true);
        Host.toggleVideoPlayback(true);
    }

    /**
     * type is used as a viewCache key; with no match, currentAdState keeps the processor from the
     * previous call. The container is cleared before the video helpers bind to adView.
     */
    public void bindView(String type, View adView) {
        if (!TextUtils.isEmpty(type)) {
            ReaderAdViewProcessor state = viewCache.get(type);
            if (state != null) {
                currentAdState = state;
            }
        }
        if (adView != null) {
            AdUtils.clearAdContainer((ViewGroup)adView.findViewById(com.example.novelaarmerge.R.id.ad_view_container));
        }
        if (currentAdState != null) {
            // Night mode is passed again on each bind, so a theme change made after the view was
            // built is applied.
            currentAdState.setChecked(ThemeUtils2.isNightMode());
            if (currentAdState.videoAdHelper != null) {
                currentAdState.videoAdHelper.deferBind(currentAdState.getCurrentFeedCard(), adView);
            }
            if (currentAdState.vvAdHelper != null) {
                currentAdState.vvAdHelper.onLayoutReady(currentAdState.getCurrentFeedCard(), adView);
            }
        }
    }
}
