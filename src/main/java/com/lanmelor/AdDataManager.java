/*
 * Keeps one shared manager that reports shows and clicks for a detail-page ad and reads that ad's
 * fields. loadAd is the entry point. When the URL is already in adCache, the ad is reported at
 * once, and a click also opens the ad's deep link or landing page. When the URL is unknown, one
 * AdLoadTask is started and parked in pendingLoads, and its ResultCallbackWrapper2 is handed this
 * manager, the URL and the click flag. Every field getter reads through the first material bundle
 * of the first ad config. saveWordList separately stores a hypertext word list.
 */
package com.lanmelor;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import novel.core.reader.business.ad.stat.ScreenKind;
import novel.core.reader.business.ad.stat.StatTarget;
import app.ad.model2.ReaderManager;

public class AdDataManager {

    public String scope;
    /**
     * Keyed by ad URL, with initial capacity 6. An entry here makes later loadAd calls for the
     * same URL return without starting a second task.
     */
    public HashMap<String, AdLoadTask> pendingLoads = new HashMap<>(6);
    /**
     * Loaded ad data keyed by URL. When loadAd finds the URL here, it reports straight from the
     * cached entry instead of loading.
     */
    public HashMap<String, AdData> adCache = new HashMap<>();

    public static volatile AdDataManager instance = null;

    /**
     * Double-checked locking. The volatile field lets a thread that skips the lock still see a
     * fully built instance. The second null check inside the lock stops two racing threads from
     * each creating one.
     */
    public static AdDataManager getInstance() {
        if (instance == null) {
            synchronized (AdDataManager.class) {
                if (instance == null) {
                    instance = new AdDataManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the map of loads still in progress.
     */
    public static HashMap getPendingLoads(AdDataManager manager) {
        // Returns the live field, not a copy, so entries added or removed through it change
        // loadAd's duplicate check.
        return manager.pendingLoads;
    }


    /** Whether the chapter extra (banner, popup and tts ad data) came from the server. */
    public boolean loaded;

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public void setShowHypertextAd(boolean show) {
        // The flag is stored as the text "true" or "false" under show_hypertext_ad in the reader
        // config.
        ReaderManager.getInstance(AppEnvironment.getContext()).putReaderConfig("show_hypertext_ad", String.valueOf(show));
    }



    /**
     * Runs three steps in order: the shelf-utility click stat, a title click stat carrying the
     * first bundle's extraValue, and a hit on every non-empty click_url in the first item's
     * monitorUrls. Array entries that are not JSON objects or lack the key are skipped. A null ad
     * sends only the first stat.
     */
    public final void reportAdClick(AdData ad) {
        NovelShelfUtils.reportAdShow(
                AdUtils.getFromSource(false),
                "click",
                "afd",
                "1577",
                "addetailurl",
                null,
                null);

        MaterialBundle item = getFirstAdItem(ad);
        if (item != null) {
            AdReporter.reportClick(ScreenKind.NOVELDETAIL, StatTarget.TITLE, item.extraValue);
        }
        AppUpdateInfo info = getAdInfo(ad);
        if (info != null) {
            JSONArray clickUrlArray = info.monitorUrls;
            if (clickUrlArray != null) {
                int len = clickUrlArray.length();
                for (int i = 0; i< len; i++) {
                    JSONObject job = clickUrlArray.optJSONObject(i);
                    if (job != null) {
                        String click = job.optString("click_url");
                        if (!TextUtils.isEmpty(click)) {
                            UrlTracker.getInstance().track(click);
                        }
                    }
                }
            }
        }
    }

    /**
     * Does the same three steps as reportAdClick for impressions, but with the show action, no
     * detail URL argument, and each show_url instead of click_url.
     */
    public final void reportAdShow(AdData ad) {
        NovelShelfUtils.reportAdShow(AdUtils.getFromSource(false), "show", "afd", "1577", null, null, null);

        MaterialBundle item = getFirstAdItem(ad);
        if (item != null) {
            AdReporter.reportShow(ScreenKind.NOVELDETAIL, StatTarget.TITLE, item.extraValue);
        }
        AppUpdateInfo info = getAdInfo(ad);
        if (info != null) {
            JSONArray showUrlArray = info.monitorUrls;
            if (showUrlArray != null) {
                int len = showUrlArray.length();
                for (int i = 0; i< len; i++) {
                    JSONObject job = showUrlArray.optJSONObject(i);
                    if (job != null) {
                        String show = job.optString("show_url");
                        if (!TextUtils.isEmpty(show)) {
                            UrlTracker.getInstance().track(show);
                        }
                    }
                }
            }
        }
    }

    /**
     * For a cached URL, a click reports and opens, and a show only reports. For an uncached URL
     * nothing is reported here; isClick is only passed on to the load's callback.
     */
    public void loadAd(String adUrl, boolean isClick) {
        if (adCache.containsKey(adUrl)) {
            AdData ad = adCache.get(adUrl);
            if (isClick) {
                reportAdClick(ad);

                String deepLink = getDeepLink(ad);
                String openUrl = getOpenUrl(ad);

                // A deep link wins over the landing page. With neither set, the click is still
                // reported but nothing opens.
                if (!TextUtils.isEmpty(deepLink)) {
                    NovelUtils4.openUrl(deepLink);
                } else if (!TextUtils.isEmpty(openUrl)) {
                    String adName = getAdName(ad);
                    String description = getDescription(ad);
                    String adTitle = getAdTitle(ad);

                    NovelUtils4.openAdPage(openUrl, adName, description, adTitle);
                }
            } else {
                reportAdShow(ad);
            }
        } else {
            if (pendingLoads.containsKey(adUrl)) {
                return;
            }
            // The task is registered before loadAsync starts, so a repeat call for the same URL
            // made meanwhile returns early.
            NovelBaseTask task = new AdLoadTask(scope, adUrl);
            ((HashMap) pendingLoads).put(adUrl, task);
            task.callback = new ResultCallbackWrapper2(this, adUrl, isClick);
            task.loadAsync();
        }
    }

    /**
     * Returns adGroup.adConfigs[0].adInfos[0], or null as soon as any link in that chain is null
     * or empty. Every other getter builds on this.
     */
    public final MaterialBundle getFirstAdItem(AdData ad) {
        if (ad != null && ad.adGroup != null && ad.adGroup.adConfigs != null &&
                !ad.adGroup.adConfigs.isEmpty()) {
            AdConfig2 cfg = ad.adGroup.adConfigs.get(0);
            if (cfg != null && cfg.adInfos != null && !cfg.adInfos.isEmpty()) {
                return cfg.adInfos.get(0);
            }
        }
        return null;
    }

    /**
     * Goes one level deeper to items[0] of the first bundle, returning null when the bundle or its
     * items are absent.
     */
    public final AppUpdateInfo getAdInfo(AdData ad) {
        MaterialBundle item = getFirstAdItem(ad);
        if (item != null && item.items != null && !item.items.isEmpty()) {
            return item.items.get(0);
        }
        return null;
    }

    public final String getAdName(AdData ad) {
        AppUpdateInfo info = getAdInfo(ad);
        if (info != null) {
            return info.name;
        }
        return null;
    }

    public final String getOpenUrl(AdData ad) {
        AppUpdateInfo info = getAdInfo(ad);
        if (info != null) {
            return info.lpRealUrl;
        }
        return null;
    }

    public final String getDescription(AdData ad) {
        AppUpdateInfo info = getAdInfo(ad);
        if (info != null) {
            return info.description;
        }
        return null;
    }

    public final String getDeepLink(AdData ad) {
        AppUpdateInfo info = getAdInfo(ad);
        if (info != null) {
            return info.deeplinkCmd;
        }
        return null;
    }

    /**
     * Unlike the other getters, this reads the bundle itself, so it can return a title even when
     * the bundle has no items.
     */
    public final String getAdTitle(AdData ad) {
        MaterialBundle item = getFirstAdItem(ad);
        if (item != null) {
            return item.extraValue;
        }
        return null;
    }

    /**
     * Parses wordListContent as a JSON object. A non-empty "list" array stores the whole text both
     * in the reader config and in the NOVEL_SP_AD prefs. An empty or missing list stores the
     * non-empty fallback in the reader config only. Malformed JSON is caught and printed, and
     * nothing is stored, not even the fallback.
     */
    public final void saveWordList(String wordListContent, String fallback) {
        JSONArray array;
        try {
            JSONObject root = new JSONObject(wordListContent);
            array = root.optJSONArray("list");
            if (array != null && array.length() > 0) {
                ReaderManager.getInstance(AppEnvironment.getContext()).putReaderConfig("request_word_data", wordListContent);
                SharedPreferences spEditor = SharedPrefs.getPrefs("NOVEL_SP_AD").preferences;
                if (spEditor != null) {
                    // apply() writes in the background, so this returns before the prefs file is
                    // saved.
                    spEditor.edit().putString("key_hypertext_word_list", wordListContent).apply();
                }
            } else if (!TextUtils.isEmpty(fallback)) {
                ReaderManager.getInstance(AppEnvironment.getContext()).putReaderConfig("request_word_data", fallback);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
