/*
 * Holds static flags for ad events and loads that are recorded for later instead of sent at once.
 * The mark methods send directly when the user is signed in and otherwise set a flag. flushPending
 * sends and clears the set flags once AdViewManager has a current ad state. flushLoads issues any
 * deferred loads. The two flush methods are synchronized on the class; the mark methods write the
 * flags without that lock.
 */
package com.lanmelor;

import android.text.TextUtils;

import app.ad.model2.BookInfo;
import com.baidu.searchbox.story.NovelCoreReaderManagerCallbackImpl;
import novel.download.state.ad.AdAction;

import java.util.HashMap;

public abstract class PendingAdActions {

	public static boolean pendingAddDetailShow;
	public static boolean pendingBannerShow;
	public static boolean pendingCollect;
	public static boolean pendingDiscard;
	public static boolean pendingError;
	public static boolean pendingLoadAds;
	public static boolean pendingLoadAdsHard;
	public static boolean pendingLoadAdsSoft;
	public static boolean pendingReport;
	public static boolean pendingShow;

	/**
	 * Sends the deferred ad events once an ad view state is available.
	 */
	public static synchronized void flushPending() {
		// Returning here leaves every flag set, so a later call can still send the events.
		if (AdViewManager.getInstance().currentAdState == null) {
			return;
		}
		if (pendingReport) {
			pendingReport = false;
		}
		if (pendingShow) {
			NovelAdHelper.reportAdStatus(AdAction.SHOW);
			pendingShow = false;
		}
		if (pendingBannerShow) {
			HashMap<String, String> extendValuesMap = new HashMap<>();
			String source = EventTracker.secondarySource;
			String bookId = String.valueOf(NovelUtility.getSessionId());
			BookInfo bookInfo = CatalogRepository.instance.currentQuery;
			String type = "novel";
			// For a pirated book the event reports a different type and source, and an empty id is
			// replaced by a key built from the book and chapter ids.
			if (bookInfo != null && bookInfo.isPirated) {
				if (TextUtils.isEmpty(bookId)) {
					bookId = new NovelCoreReaderManagerCallbackImpl(NovelRuntime.getAppContext())
							.buildPiratedKey(bookInfo.bookId, bookInfo.chapterId);
				}
				source = "aladdin_zhuanma";
				type = "novel_hijack";
			}
			extendValuesMap.put("bookid", bookId);
			StatsReporter2.sendStatEvent("1024", "show", "adpagebanner", "banner", type, source, extendValuesMap);
			pendingBannerShow = false;
		}
		if (pendingAddDetailShow) {
			NovelShelfUtils.reportAdShow(StatsReporter2.getFromSource(true), "show", "afd", "1086", "addetailurl", null, "encourage");
			pendingAddDetailShow = false;
		}
		// Discard sends the DISCARD status before the error report, while the error path sends the
		// error report before FAIL.
		if (pendingDiscard) {
			NovelAdHelper.reportAdStatus(AdAction.DISCARD);
			NovelAdHelper.reportAdError("adcontenterror");
			pendingDiscard = false;
		}
		if (pendingCollect) {
			NovelAdHelper.collectShowUrls();
			pendingCollect = false;
		}
		if (pendingError) {
			NovelAdHelper.reportAdError("adcontenterror");
			NovelAdHelper.reportAdStatus(AdAction.FAIL);
			pendingError = false;
		}
	}

	/**
	 * Signed-in users get the error report and FAIL status at once; otherwise the pair is sent on
	 * a later flushPending.
	 */
	public static void markError() {
		if (!NovelUtility.isSignedIn()) {
			pendingError = true;
			return;
		}
		NovelAdHelper.reportAdError("adcontenterror");
		NovelAdHelper.reportAdStatus(AdAction.FAIL);
	}

	public static void markReport() {
		if (!NovelUtility.isSignedIn()) {
			pendingReport = true;
			return;
		}
		ReaderAdViewProcessor currentAdState = AdViewManager.getInstance().currentAdState;
	}

	/**
	 * Unlike flushPending this needs no ad state; the three flags load with no flag, with false
	 * and with true respectively.
	 */
	public static synchronized void flushLoads() {
		if (pendingLoadAds) {
			AdLoader.load(NovelAdHelper.getAdData());
			pendingLoadAds = false;
		}
		if (pendingLoadAdsSoft) {
			AdLoader.load(NovelAdHelper.getAdData(), false);
			pendingLoadAdsSoft = false;
		}
		if (pendingLoadAdsHard) {
			AdLoader.load(NovelAdHelper.getAdData(), true);
			pendingLoadAdsHard = false;
		}
	}

	/**
	 * Collecting the show URLs is deferred through pendingCollect when the user is not signed in.
	 */
	public static void markReset() {
		if (!NovelUtility.isSignedIn()) {
			pendingCollect = true;
			return;
		}
		NovelAdHelper.collectShowUrls();
	}
    public static void clearPending() {
    }

    public static void pendingLoadAds() {
    }

    public static Object bannerPending;
    public static Object interstitialPending;
    public static Object rewardPending;
    public static Object videoPending;
    public static Object splashPending;
    public static Object chapterEndPending;
    public static Object chapterStartPending;
    public static Object insertPending;
    public static Object floatPending;
    public static Object popupPending;
}
