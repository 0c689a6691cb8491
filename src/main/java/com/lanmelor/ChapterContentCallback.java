/*
 * Handles the result of a chapter-content request for the reader. On success and on failure it
 * first reports how long the request took. For an accepted chapter it saves its settings, prepares
 * the catalog, then routes on pay info and the status code. Each route either logs a reader event
 * through ReaderManager (with the path and often a pay chapter), caches a chapter ad, or opens a
 * monthly-privilege dialog. Chapters that get past the routing are handed to
 * DataServiceCallbackImpl.handleChapterContentOf. Failures, null chapters and a false result from
 * that handler report an error code and log event 1.
 */
package com.lanmelor;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.searchbox.discovery.novel.guide.NovelFloatGuideActivity;
import com.baidu.searchbox.story.DataServiceCallbackImpl;

import app.message.ChapterInfo;
import app.ad.model2.BookInfo;
import app.ad.model2.ReaderManager;
import app.novel.sdk.ui.widget.toast.ToastHelper;
import app.common.ui.helper.ActivityTracker;

import org.json.JSONObject;

public class ChapterContentCallback implements Callback6<ChapterInfo> {

    public final DataServiceCallbackImpl callbackImpl;

    /**
     * Start time in milliseconds; both callbacks subtract it from the current time to report the
     * request duration.
     */
    public final long sdStopWatch;

    /**
     * Its bookId keys the request stats and the cached chapter ads.
     */
    public final BookInfo store;

    public final String pmSource;

    public final long novelId;

    /**
     * Passed as the first argument of every ReaderManager.logEvent call made here.
     */
    public final long path;

    /**
     * When true, the chapter is accepted whatever its status or index.
     */
    public final boolean skipStatusCheck;

    /** The chapter asked for; its adType is the chapter index. */
    public final AdInfo4 fromSource;

    /**
     * Used only as the first argument when building pay chapters.
     */
    public final String key;

    /**
     * Only forwarded to handleChapterContentOf.
     */
    public final boolean showAutoPayUpgradeDlg;

    public ChapterContentCallback(DataServiceCallbackImpl dataServiceCallbackImpl, long sdStopWatch, BookInfo bookInfo,
            String pmSource, long novelId, long path, boolean skipStatusCheck, AdInfo4 adSourceConfig, String key,
            boolean showAutoPayUpgradeDlg) {
        this.callbackImpl = dataServiceCallbackImpl;
        this.sdStopWatch = sdStopWatch;
        this.store = bookInfo;
        this.pmSource = pmSource;
        this.novelId = novelId;
        this.path = path;
        this.skipStatusCheck = skipStatusCheck;
        this.fromSource = adSourceConfig;
        this.key = key;
        this.showAutoPayUpgradeDlg = showAutoPayUpgradeDlg;
    }

    @Override
    public void onSuccess(Object result) {
        ChapterInfo chapterInfo = (ChapterInfo) result;
        // Elapsed request time: a start of 1000 and a current time of 1350 report "350".
        long currentTimeMillis = System.currentTimeMillis() - this.sdStopWatch;
        ReaderStatsLogger.reportRequestReturn("request_return", "content", "" + currentTimeMillis, this.store.bookId, this.pmSource);
        LogUtil.info("ReaderStart", "s3-5 content onSuccess");
        if (chapterInfo != null) {
            LogUtil.info("DataServiceCallbackImpl", new StringBuilder().append("onSuccess():").append("statusCode=").append(chapterInfo.getStatus()).append(" ").append("ChapterTitle=").append(chapterInfo.getTitle()).toString());
            // Accepts the chapter if checks are skipped by this flag or by the config, if the
            // status is 100 or 103, or if the requested index equals the reader's getPageCount().
            // Anything else goes to the else branch and is dropped with event 7.
            if (this.skipStatusCheck || chapterInfo.getStatus() == 100 || chapterInfo.getStatus() == 103 || this.fromSource.adType == ReaderManager.getInstance(DataServiceCallbackImpl.contextOf(this.callbackImpl)).getPageCount() || ConfigManager4.getInstance().skipCheck) {
                ReadPaymentManager.getInstance().saveSettings(chapterInfo);
                // With server auto-buy set and the index matching getPageCount(), the reader jumps
                // to the start of the current chapter before any status handling.
                if (chapterInfo.autobuy == 1 && this.fromSource.adType == ReaderManager.getInstance(DataServiceCallbackImpl.contextOf(this.callbackImpl)).getPageCount()) {
                    ReaderManager.getInstance(DataServiceCallbackImpl.contextOf(this.callbackImpl)).callScriptFunction("gotoCurrentChapterStartPosition", new Object[0]);
                }
                DataServiceCallbackImpl.prepareCatalog(this.callbackImpl, this.novelId);
                // The auto-buy status compared here is always null, so this check never passes.
                if (chapterInfo.getStatus() == 100 && TextUtils.equals("1", null) && chapterInfo.autobuy == 1 && !NovelUtility.hasAccountGuideShown(DataServiceCallbackImpl.contextOf(this.callbackImpl), String.valueOf(this.novelId))) {
                    LogUtil.info("DataServiceCallbackImpl", new StringBuilder().append("status ").append(chapterInfo.getStatus()).append(" autoBuyNA ").append((String) null).append(" autoBuyServer ").append(chapterInfo.autobuy).append(" guideShow ").append(!NovelUtility.hasAccountGuideShown(DataServiceCallbackImpl.contextOf(this.callbackImpl), String.valueOf(this.novelId))).toString());
                    new Handler(Looper.getMainLooper()).post(new AutoBuyGuideTask(this));
                    NovelUtility.setAccountGuideShown(DataServiceCallbackImpl.contextOf(this.callbackImpl), String.valueOf(this.novelId), true);
                }
                // A status-100 chapter that costs beans is relabelled 103 before the branches
                // below, so it takes the 103 ad-caching path; for example, status 100 with 5 beans
                // becomes 103.
                if (chapterInfo.getStatus() == 100 && chapterInfo.getCostBeans() > 0) {
                    chapterInfo.setStatus(103);
                }
                // Pay info with a non-empty URL wins over every status branch: the pay chapter is
                // logged with event 4 and the method ends.
                if (chapterInfo.isNeedPayInfo() && !TextUtils.isEmpty(chapterInfo.getPayInfoUrl())) {
                    AdInfo4 buildChapterFromCatalog = DataServiceCallbackImpl.buildPayChapter(this.key, chapterInfo, this.novelId, this.pmSource);
                    ReaderManager.getInstance(DataServiceCallbackImpl.contextOf(this.callbackImpl)).logEvent(this.path, 4, new Object[]{buildChapterFromCatalog});
                    return;
                } else if (chapterInfo.getStatus() == 200) {
                    // Status 200 reports -121 and logs the pay chapter with event 3.
                    AdInfo4 buildChapterFromCatalog2 = DataServiceCallbackImpl.buildPayChapter(this.key, chapterInfo, this.novelId, this.pmSource);
                    ReaderStatsLogger.reportError("-121", "show not login", this.novelId + "", this.pmSource);
                    ReaderManager.getInstance(DataServiceCallbackImpl.contextOf(this.callbackImpl)).logEvent(this.path, 3, new Object[]{buildChapterFromCatalog2});
                    return;
                } else if (chapterInfo.getStatus() == 501) {
                    // Status 501 logs event 1 with the gid, cid, pay type, limit and preview URL.
                    // It caches a chapter ad only when the chapter costs beans. Both ways end the
                    // method.
                    String gid = chapterInfo.getGid();
                    String cid = chapterInfo.cid;
                    ReaderManager.getInstance(DataServiceCallbackImpl.contextOf(this.callbackImpl)).logEvent(this.path, 1, new Object[]{gid, cid, Integer.valueOf(chapterInfo.getPayType()), Integer.valueOf(chapterInfo.getLimit()), chapterInfo.getPreviewContentUrl()});
                    if (chapterInfo.getCostBeans() > 0) {
                        int i = this.fromSource.adType;
                        CachedAd cachedAd = new CachedAd(this.store.bookId, i, this.pmSource, chapterInfo.getCostBeans(), chapterInfo.getAdUrl(), chapterInfo.getCachedTime());
                        // The ad page is shown only for the index matching getPageCount() and only
                        // when nothing is stored yet for this book and index; the lookup runs
                        // before this response's ad is cached.
                        if (i == ReaderManager.getInstance(DataServiceCallbackImpl.contextOf(this.callbackImpl)).getPageCount() && AdEventBus.INSTANCE.getAdAt(this.store.bookId, i) == null) {
                            AdPolicy.showChapterAdPageIfNeeded(cachedAd);
                        }
                        AdEventBus.INSTANCE.cacheAd(cachedAd);
                        return;
                    }
                    return;
                } else if (chapterInfo.getStatus() == 102) {
                    if (TextUtils.equals("1", null)) {
                        ToastHelper.create(DataServiceCallbackImpl.contextOf(this.callbackImpl), com.example.novelaarmerge.R.string.novel_pay_autopay_failed).setCancelable(false);
                        NovelSharedPrefHelper.setNovelAutoBuyStatus(true);
                    }
                    // Statuses 102 and 101 both set this novel's download state to "0" before
                    // building the pay chapter.
                    SearchBoxDownloadDao.getInstance().updateDownload(this.novelId, "0");
                    AdInfo4 buildChapterFromCatalog3 = DataServiceCallbackImpl.buildPayChapter(this.key, chapterInfo, this.novelId, this.pmSource);
                    // With neither a content URL nor a preview URL, -122 is reported and event 1
                    // is logged with no arguments instead of event 4 with the pay chapter.
                    if (TextUtils.isEmpty(chapterInfo.getContentUrl()) && TextUtils.isEmpty(chapterInfo.getPreviewContentUrl())) {
                        ReaderStatsLogger.reportError("-122", "content and preview content url null error in content", this.novelId + "", this.pmSource);
                        ReaderManager.getInstance(DataServiceCallbackImpl.contextOf(this.callbackImpl)).logEvent(this.path, 1, new Object[0]);
                        return;
                    }
                    ReaderStatsLogger.reportError("-123", "show not pay", this.novelId + "", this.pmSource);
                    ReaderManager.getInstance(DataServiceCallbackImpl.contextOf(this.callbackImpl)).logEvent(this.path, 4, new Object[]{buildChapterFromCatalog3});
                    return;
                } else if (chapterInfo.getStatus() == 101) {
                    if (TextUtils.equals("1", null)) {
                        ToastHelper.create(DataServiceCallbackImpl.contextOf(this.callbackImpl), com.example.novelaarmerge.R.string.novel_pay_autopay_failed).setCancelable(false);
                        NovelSharedPrefHelper.setNovelAutoBuyStatus(true);
                    }
                    SearchBoxDownloadDao.getInstance().updateDownload(this.novelId, "0");
                    AdInfo4 buildChapterFromCatalog4 = DataServiceCallbackImpl.buildPayChapter(this.key, chapterInfo, this.novelId, this.pmSource);
                    // Status 101 reports -124 and logs the pay chapter with event 5.
                    ReaderStatsLogger.reportError("-124", "show introduce", this.novelId + "", this.pmSource);
                    ReaderManager.getInstance(DataServiceCallbackImpl.contextOf(this.callbackImpl)).logEvent(this.path, 5, new Object[]{buildChapterFromCatalog4});
                    return;
                } else if (chapterInfo.getStatus() == 300) {
                    // Status 300 does not return: after trying to open the dialog it falls through
                    // to handleChapterContentOf.
                    String dialogTitle = chapterInfo.monthlyTitle;
                    String dialogDesc = chapterInfo.monthlyDesc;
                    String dialogBtnText = chapterInfo.monthlyBtnTxt;
                    try {
                        // The dialog opens only when ColorResolver.isFbReaderActive() holds and a
                        // top activity exists. Any exception from building the JSON or starting
                        // the activity is logged and swallowed, so content handling still follows.
                        if (ColorResolver.isFbReaderActive() && ActivityTracker.getTopActivity() != null) {
                            Intent intent = new Intent(ActivityTracker.getTopActivity(), NovelFloatGuideActivity.class);
                            intent.putExtra("guide_type", "buy_31_day_read_privilege_dlg");
                            intent.putExtra("is_fullscreen", true);
                            // The three dialog texts travel as one JSON string in the "extra"
                            // extra; JSONObject.put leaves out a key whose value is null.
                            JSONObject jSONObject = new JSONObject();
                            jSONObject.put("buy_31_day_read_privilege_dlg_title", dialogTitle);
                            jSONObject.put("buy_31_day_read_privilege_dlg_desc", dialogDesc);
                            jSONObject.put("buy_31_day_read_privilege_dlg_btn_txt", dialogBtnText);
                            intent.putExtra("extra", jSONObject.toString());
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            ActivityTracker.getTopActivity().startActivity(intent);
                        }
                    } catch (Exception e) {
                        LogUtil.error(e.toString());
                    }
                } else if (chapterInfo.getStatus() == 103) {
                    // Status 103 caches the chapter ad as the costly 501 case does, but does not
                    // return, so content handling follows.
                    int i2 = this.fromSource.adType;
                    CachedAd cachedAd2 = new CachedAd(this.store.bookId, i2, this.pmSource, chapterInfo.getCostBeans(), chapterInfo.getAdUrl(), chapterInfo.getCachedTime());
                    if (i2 == ReaderManager.getInstance(DataServiceCallbackImpl.contextOf(this.callbackImpl)).getPageCount() && AdEventBus.INSTANCE.getAdAt(this.store.bookId, i2) == null) {
                        AdPolicy.showChapterAdPageIfNeeded(cachedAd2);
                    }
                    AdEventBus.INSTANCE.cacheAd(cachedAd2);
                } else if (chapterInfo.getStatus() == 500) {
                    // Status 500 reports -125 and logs event 1, ending the method.
                    ReaderStatsLogger.reportError("-125", "status error in content", this.novelId + "", this.pmSource);
                    ReaderManager.getInstance(DataServiceCallbackImpl.contextOf(this.callbackImpl)).logEvent(this.path, 1, new Object[0]);
                    return;
                }
                // True means the handler dealt with the chapter; false falls through to the -126
                // report and event 1 below, the same path a null chapter takes.
                if (DataServiceCallbackImpl.handleChapterContentOf(this.callbackImpl, this.store, chapterInfo, this.fromSource, this.novelId, this.showAutoPayUpgradeDlg, this.path)) {
                    return;
                }
            } else {
                if (DataServiceCallbackImpl.DEBUG) {
                    Log.d("ChapterCacheTimeStamp", "Abandon data because status error and this is not the current chapter");
                }
                // Unaccepted chapters are dropped with no error report; only event 7 is logged.
                ReaderManager.getInstance(DataServiceCallbackImpl.contextOf(this.callbackImpl)).logEvent(this.path, 7, new Object[0]);
                return;
            }
        }
        ReaderStatsLogger.reportError("-126", "chapter null in content", this.novelId + "", this.pmSource);
        ReaderManager.getInstance(DataServiceCallbackImpl.contextOf(this.callbackImpl)).logEvent(this.path, 1, new Object[0]);
    }

    @Override
    public void onFailure() {
        // Reports the same duration stat as onSuccess, then -119 and event 1, since there is no
        // chapter to inspect.
        long currentTimeMillis = System.currentTimeMillis() - this.sdStopWatch;
        ReaderStatsLogger.reportRequestReturn("request_return", "content", "" + currentTimeMillis, this.store.bookId, this.pmSource);
        ReaderStatsLogger.reportError("-119", "net exception in content", this.novelId + "", this.pmSource);
        ReaderManager.getInstance(DataServiceCallbackImpl.contextOf(this.callbackImpl)).logEvent(this.path, 1, new Object[0]);
    }
}
