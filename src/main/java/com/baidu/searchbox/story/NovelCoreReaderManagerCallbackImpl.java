package com.baidu.searchbox.story;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import com.baidu.searchbox.discovery.novel.view.pay.PayPreviewManager;
import com.baidu.searchbox.novel.ad.video.hv.NovelAdHvPlayer;
import com.lanmelor.WordDataSaver;
import com.lanmelor.BottomAdManager;
import com.lanmelor.NovelUtility;
import com.lanmelor.AppEnvironment;
import com.lanmelor.SetReaderEnabledTask;
import com.lanmelor.SharedPrefs;
import com.lanmelor.StatsReporter2;
import com.lanmelor.ShelfViewHolder;
import com.lanmelor.ReaderPvTracker;
import com.lanmelor.BookProgressUpdater;
import com.lanmelor.ReaderState;
import com.lanmelor.NovelUtils;
import com.lanmelor.LogUtil;
import com.lanmelor.AdDataManager;
import com.lanmelor.BaseBookInfo;
import com.lanmelor.BookHelper;
import com.lanmelor.HijackManager;
import com.lanmelor.ProviderRegistry;
import com.lanmelor.AbstractConverter;
import com.lanmelor.NovelAdOverlayManager;
import com.lanmelor.NovelSharedPrefHelper;
import com.lanmelor.SearchBoxDownloadDao;
import com.lanmelor.ItemState;
import com.lanmelor.WordListTask;
import com.lanmelor.StatusCallback;
import com.lanmelor.ReaderAdViewProcessor;
import com.lanmelor.VipInfo;
import com.lanmelor.JsBridge;
import com.lanmelor.AdProvider;
import com.lanmelor.NovelUtils3;
import com.lanmelor.BannerAdManager;
import com.lanmelor.NovelShelfUtils;
import com.lanmelor.CatalogRepository;
import com.lanmelor.SwitchConfig;
import com.lanmelor.LocalBook;
import com.lanmelor.TimedRetryScheduler;
import com.lanmelor.NovelAdRepository;
import com.lanmelor.PageManager;
import com.lanmelor.NovelShelfManager;
import com.lanmelor.ReaderStatsLogger;
import com.lanmelor.NovelEventLogger;
import com.lanmelor.ChapterTailAdController;
import com.lanmelor.ConfigManager4;
import com.lanmelor.ReaderDataRepository;
import com.lanmelor.NovelBaseTask;
import com.lanmelor.OnlineBookInfo;
import com.lanmelor.ServiceLocator2;
import com.lanmelor.NovelJsBridge;
import com.lanmelor.NovelNewActManager;
import com.lanmelor.AnalyticsTracker;
import com.lanmelor.AdViewManager;
import com.lanmelor.DefaultsHolder;
import com.lanmelor.NovelAdDetailController;

import java.io.Serializable;
import org.json.JSONException;
import org.json.JSONObject;
import core.core.reader.book.BookInfo;
import core.core.reader.plugin.ext.data.data.ProviderInfo;
import core.core.reader.model.ReaderBook;
import core.core.reader.model.ReaderSettings;

/**
 * Novel core reader manager call back implement
 */
public class NovelCoreReaderManagerCallbackImpl extends AbstractConverter implements BookHelper {

    /**
     * Fixed when the class loads; changing the environment flag later has no effect here.
     */
    public static final boolean DEBUG = AppEnvironment.isDebug;

    /**
     * 书籍详情页
     */
    public static final String detailPageUrl = NovelUtils3.getBoxNovelUrl() +
            "/detail?action=novel&type=detail";

    /**
     * These flags are static and shared by every instance; resetReaderState clears
     * readerInitialized and isHistoryFetching.
     */
    public static boolean readerInitialized = false;
    public static boolean isHistoryFetching = false;
    public static boolean chapterTailAdShown = false;
    public static boolean isDetailPending = false;
    public static boolean isAutoBuyEnabled = false;
    public static boolean hasSentStats = false;
    public static final Object lock = new Object(); // 同步锁
    public long lastSavedTime;
    public PayPreviewManager payPreviewManager, payPreviewManager2; // 支付预览管理器
    public Context mContext;
    public ViewGroup readerContainer; // 阅读容器
    public PageManager pageManager; // 页面管理器
    public NovelJsBridge clickHandler;
    public long bookId;
    public int pageIndex; // 当前页码
    public BookProgressUpdater pendingTask;
    public String chapterId;
    public BroadcastReceiver downloadReceiver; // 下载广播接收器
    public ReaderBook currentBook = null;
    public LocalBook downloadTask = null;

    @Override
    public String getFlag(String type) {
        // type must not be null, because switching on a null String throws NullPointerException.
        // Unknown types return null.
        switch (type) {
            // "1" when an ad state is stored for the current session id, otherwise "0".
            case "ad_mode":
                return TextUtils.isEmpty(NovelAdRepository.INSTANCE.getAdState(
                        String.valueOf(NovelUtility.getSessionId()))) ? "0" : "1";
            case "auto_buy":
                // The lookup runs for its side effect only; "auto_buy" always returns null.
                NovelUtility.getPlaceholderUrl(NovelUtility.getSessionId());
                return null;
            case "freezeState":
                return NovelAdDetailController.guard.get() ? "1" : "0";
        }
        return null;
    }

    /**
     * Clears the catalog repository and ad cache on the calling thread before the background task
     * is queued, so the new book never sees the previous book's cached items, request or result.
     */
    public void startReader(final Intent intent) {
        ReaderStatsLogger.resetStartTime();
        NovelAdRepository.INSTANCE.clearAll();
        ReaderDataRepository repository = CatalogRepository.repository;
        repository.cachedItems.clear();
        repository.currentRequest = null;
        repository.currentResult = null;
        repository.setRunning(false);
        NovelShelfUtils.submitTask(new Runnable() { // 提交一个runnable任务
            @Override
            public void run() {
                LogUtil.logDebug("ReaderStart", "s1:onReaderStart()");
                // A null intent, an ACTION_VIEW intent, a missing or wrongly typed book, or a book
                // id that parses to zero or less all end the task without preloading anything.
                if (intent != null) {
                    ReaderBook bookInfo = null; // 书籍信息
                    String action = intent.getAction(); // 获取intent的action
                    if ("com.baidu.searchbox.reader.action.VIEW_WITH_JSON".equals(action)) { // 如果是从json中获取
                        String bookJsonInfo = intent.getStringExtra("book_json_info"); // 获取json字符串
                        bookInfo = ReaderBook.parseFromJson(bookJsonInfo); // 从json中获取
                    } else if (TextUtils.equals(action, Intent.ACTION_VIEW)) {
                        return;
                    } else {
                        Serializable bookSerializableInfo = intent.getSerializableExtra("book_info"); // 从intent中获取
                        // Only a ReaderBook extra is accepted; any other Serializable under
                        // "book_info" is treated as no book.
                        if (bookSerializableInfo != null && (bookSerializableInfo instanceof ReaderBook)) {
                            bookInfo = (ReaderBook) bookSerializableInfo; // 获取书籍信息
                        }
                    }
                    if (bookInfo == null) {
                        return;
                    }
                    long bookIdLong = NovelUtility.parseBookId(bookInfo.bookId); // 把字符串转为long
                    if (bookIdLong <= 0) {
                        return;
                    }
                    int newBookType = bookInfo.bookType; // 获取书籍类型
                    long lastUpdateTime = NovelUtility.getLastUpdateTime(bookInfo); // 最后更新时间
                    // Failures while setting the page url or preloading are only logged, so the
                    // reader still opens without the preloaded chapter.
                    try {
                        NovelCoreReaderManagerCallbackImpl.setPageUrl(NovelCoreReaderManagerCallbackImpl.this,
                                bookInfo.bookId);
                        LogUtil.logInfo("NovelPerformanceUbc", " onReaderStart" +
                                (System.currentTimeMillis() - ReaderStatsLogger.readStartTime));
                        // 预加载
                        DataServiceCallbackImpl.preloadChapter(bookIdLong,
                                newBookType, "preload", lastUpdateTime, null);
                    } catch (Exception e) {
                        LogUtil.logInfo("ReaderManagerCallbackImpl", "onReaderStart" + e.getMessage());
                    }
                }
            }
        }, "onReaderStart", 1);
    }

    @Override
    public boolean isExternalNightMode() {
        // Returns false when the shared preferences are unavailable or the key was never written.
        SharedPrefs sharedPrefs = SharedPrefs.getPrefs("NOVEL_SP_APP");
        SharedPreferences mSharedPreference = sharedPrefs.sharedPreferences;
        // 读取外部夜间模式配置
        return mSharedPreference != null && mSharedPreference.
                getBoolean("key_external_media_night_mode", false);
    }

    @Override
    public void onHijackRequest(ReaderBook currentBook, StatusCallback callback) {
        // A null book is ignored and the callback is never invoked.
        if (currentBook == null) {
            return;
        }
        String uid = currentBook.uid;
        String vipControlFreeForm = currentBook.vipControlFreeForm;
        String reserveCount = currentBook.reserveCount;
        String maxChapterNum = currentBook.maxChapterNum;
        String controlBatch = currentBook.controlBatch;
        CatalogRepository.repository.submitHijackInfo(uid, vipControlFreeForm,
                reserveCount, maxChapterNum, controlBatch, callback);
    }

    public void resetReaderState() { // 重置阅读器状态
        // 重置last_eva_cid
        SharedPreferences.Editor edit = PreferenceManager
                .getDefaultSharedPreferences(AppEnvironment.getContext()).edit();
        edit.putString("novel_last_eva_cid_sp", "");
        edit.apply();
        // 重置激励视频状态
        NovelSharedPrefHelper.setEvaVideoState("unclick");
        // 清空激励视频回调
        NovelUtility.videoRewardCallback = null;
        // 反注册阅读完成下载任务
        ServiceLocator2.getInstance().unregister("reader_download_complete");
        // 重置重载标志
        DataServiceCallbackImpl.needReload = false;
        if (ReaderPvTracker.cachedInstance != null) {
            ReaderPvTracker.cachedInstance = null;
        }
        // 取消所有正在进行的定时任务
        TimedRetryScheduler scheduler = TimedRetryScheduler.instance;
        // Cancel pending retries before dropping the instance, otherwise scheduled work would keep
        // running with no reference left to stop it.
        if (scheduler != null) {
            scheduler.cancel();
        }
        TimedRetryScheduler.instance = null;

        NovelNewActManager.reset();

        BottomAdManager.ready.set(false);
        BottomAdManager.currentView = null;
        ShelfViewHolder.cachedHolder = null;
        // 拉取阅读流历史
        NovelShelfUtils.submitTask(new SetReaderEnabledTask(this),
                "startFetchReadFlowHistory", 3);
        NovelShelfManager.getInstance().clearState("", "");
        isHistoryFetching = false;
        ReaderAdViewProcessor.release();

        // 解除章节尾部广告的绑定
        Object lockObj = ChapterTailAdController.lockObject;
        if (lockObj != null) {
            ServiceLocator2.getInstance().unregister(lockObj);
        }

        NovelAdHvPlayer drawPlayer = NovelAdOverlayManager.adPlayer;
        // Release the player before clearing the reference so its resources are freed rather than
        // leaked.
        if (drawPlayer != null) {
            drawPlayer.release();// 释放视频播放器资源
        }
        NovelAdOverlayManager.adPlayer = null;
        NovelAdOverlayManager.adContainer = null;
        NovelAdOverlayManager.adListener = null;  // 标记广告监听为空
        NovelAdOverlayManager.adTitleView = null;
        NovelAdOverlayManager.adCallback = null;
        NovelAdOverlayManager.downloadBtnView = null;

        if (AdViewManager.instance != null) {
            AdViewManager.instance = null;
        }

        readerInitialized = false;
        ReaderSettings.bookType = -1;

        // 阅读流程埋点
        ReaderSettings reader = ReaderSettings.fromContext(mContext);
        if (reader != null) {
            String event;
            // Scroll mode 0 maps to "flip_none", 1 to "flip_htransition", 3 to "flip_vscroll"; 2
            // and any other value are reported as "flip_simulate".
            switch (reader.getScrollMode()) {
                case 0:
                    event = "flip_none";
                    break;
                case 1:
                    event = "flip_htransition";
                    break;
                case 3:
                    event = "flip_vscroll";
                    break;
                default:
                    event = "flip_simulate";
                    break;
            }
            NovelEventLogger.reportFlipEvent("reader", event, "click");
            // 阅读流程埋点
            StatsReporter2.reportStat("reader", event);
        }
        boolean isEnabled = false;
        // Settings are read again before each stat; a null result skips only that stat.
        reader = ReaderSettings.fromContext(mContext);
        if (reader != null) {
            isEnabled = reader.hasVolumeKeyPaging();
            // 阅读流程埋点
            StatsReporter2.reportStat("reader_setting",
                    (isEnabled ? "volume_flip_open" : "volume_flip_close"));
        }
        reader = ReaderSettings.fromContext(mContext);
        if (reader != null) {
            isEnabled = reader.isFullScreenFlipEnabled();
            // 阅读流程埋点
            StatsReporter2.reportStat("reader_setting",
                    (isEnabled ? "full_screen_flip_open" : "full_screen_flip_close"));
        }
        reader = ReaderSettings.fromContext(mContext);
        if (reader != null) {
            isEnabled = reader.isAutoDayNightEnabled();
            // 阅读流程埋点
            StatsReporter2.reportStat("reader_setting",
                    (isEnabled ? "autochange_day_night_open" : "autochange_day_night_close"));
        }
        NovelUtility.getSessionId();
        StatsReporter2.syncDelayedEvents();

        // 自动购买
        isEnabled = TextUtils.equals("1", null);
        // 阅读流程埋点
        StatsReporter2.reportStat("reader_setting",
                (isEnabled ? "auto_buy_open" : "auto_buy_close"));

        // -1 marks the chapter time and read state as unset for the next book.
        ReaderState.lastChapterTime = -1L;
        ReaderState.readState = -1;
        ReaderState.pendingAd = null;
        ConfigManager4.getInstance().clear();
    }

    @Override
    public boolean isNightMode() {
        SharedPrefs sharedPrefs = SharedPrefs.getPrefs("NOVEL_SP_APP");
        SharedPreferences mSharedPreference = sharedPrefs.sharedPreferences;
        // Returns false when the shared preferences are unavailable or the key was never written.
        return mSharedPreference != null && mSharedPreference.
                getBoolean("key_night_mode", false);
    }

    @Override
    public boolean shouldShowAd(int adType, ReaderBook bookInfo) {
        // For ad type 0, book type 4 always shows the ad and book type 0 always shows it; other
        // types hide it only when the book is downloadable and getChapterUrl() is empty.
        if (adType == 0) {
            int bookType = bookInfo.bookType;
            if (bookType == 4) {
                return true;
            }
            if (bookType != 0) {
                long bookIdLong = NovelUtility.parseBookId(bookInfo.bookId);
                boolean hasDownload = false;
                try {
                    // Any exception from the download lookup leaves hasDownload false and falls
                    // through to the url checks.
                    if (!TextUtils.isEmpty(SearchBoxDownloadDao.getInstance().queryBookDownload(bookIdLong).localPath)) {
                        hasDownload = true;
                    }
                } catch (Exception e) {
                    LogUtil.dumpStackTrace("ReaderManagerCallbackImpl");
                }
                if (!hasDownload) {
                    BookInfo mBookInfo = new BookInfo(null, null, 0, null, null);
                    mBookInfo.fromJson(bookInfo.extraJson);
                    String downloadInfo = mBookInfo.downloadInfo;
                    String downloadUrl = null;
                    if (!TextUtils.isEmpty(downloadInfo)) {
                        try {
                            // 从downloadInfo中解析下载链接
                            downloadUrl = Intent.parseUri(downloadInfo, 0).getStringExtra("download_url");
                        } catch (Exception e) {
                            if (DEBUG) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // Fallback order for the download url: downloadInfo in extraJson, then the
                    // stored book progress, then a "download_url" key directly in extraJson.
                    if (TextUtils.isEmpty(downloadUrl)) {
                        long bookIdLong2 = NovelUtility.parseBookId(bookInfo.bookId);
                        try {
                            BaseBookInfo bookInfo1 = SearchBoxDownloadDao.getInstance().getBookProgress(bookIdLong2);
                            // 数据库返回对象
                            if (bookInfo1 != null) {
                                String progressDownloadInfo = bookInfo1.downloadInfo;
                                if (!TextUtils.isEmpty(progressDownloadInfo)) {
                                    // 解析URL
                                    downloadUrl = Intent.parseUri(progressDownloadInfo, 0)
                                            .getStringExtra("download_url");
                                }
                            }
                        } catch (Exception e) {
                            if (DEBUG) {
                                e.printStackTrace();
                            }
                        }

                        String extraJson = bookInfo.extraJson;
                        // Here hasDownload comes from the raw json key alone; a parse failure
                        // counts as not downloadable.
                        if (TextUtils.isEmpty(downloadUrl) && !TextUtils.isEmpty(extraJson)) {
                            try {
                                JSONObject jsonObj = new JSONObject(extraJson);
                                hasDownload = !TextUtils.isEmpty(jsonObj.optString("download_url", ""));
                            } catch (JSONException e) {
                                e.printStackTrace();
                                hasDownload = false;
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(downloadUrl)) {
                        hasDownload = true;
                    }
                }
                if (hasDownload && TextUtils.isEmpty(getChapterUrl())) {
                    return false;
                }
            }
            return true;
        }
        // Ad type 1 shows only for book type 0; any other ad type returns false without touching
        // bookInfo, so bookInfo may be null only in that case.
        return adType == 1 && bookInfo.bookType == 0;
    }

    @Override
    public void onBookClosed(ReaderBook currentBook) {
        // currentBook must not be null; its sourceUrl is read before the hijack state is reset.
        HijackManager.getInstance().updateState(false, NovelJsBridge.reservedLabel, currentBook.sourceUrl);
        HijackManager.getInstance().reset();
        JsBridge.getInstance().currentUrl = "";
    }

    @Override
    public SwitchConfig buildSwitchConfig() {
        SwitchConfig config = new SwitchConfig();
        ItemState state = DefaultsHolder.companion;
        VipInfo vipInfo = state.vipInfo;
        // A missing or disabled VIP info disables the config and leaves label unset.
        if (vipInfo == null || !vipInfo.enabled) {
            config.enabled = false;
        } else {
            config.enabled = true;
            boolean showText = vipInfo.enabled;
            // 格式化
            int level = vipInfo.level;
            // Level 0 gives no label; showText always equals enabled here, so only the level
            // decides.
            config.label = (showText && level != 0) ? NovelUtils.fromLevel(level) : null;
        }
        config.dirty = NovelUtils3.getNetworkType();
        config.visible = state.hint;
        ProviderInfo providerInfo = ProviderRegistry.findProvider(NovelUtility.getLastCid());
        // Active only when a provider exists for the last cid and is marked valid.
        config.active = providerInfo != null && providerInfo.valid;
        if (ProviderRegistry.findProvider(NovelUtility.getLastCid()) != null) {
            long duration = ProviderRegistry.findProvider(NovelUtility.getLastCid()).duration;
        }
        return config;
    }

    @Override
    public void updateEnterDetailPageTime(ReaderBook book) {
        if (book == null) {
            return;
        }
        BookInfo bookInfo = new BookInfo(book);
        bookInfo.fromJson(book.extraJson);
        try {
            // Books with an empty id or book type 4 are not recorded.
            if (TextUtils.isEmpty(bookInfo.bookId) || bookInfo.mBookType == 4) {
                return;
            }
            long bookIdLong = NovelUtility.parseBookId(bookInfo.bookId);
            // First visit inserts a new book row stamped with the current time; later visits only
            // update the read time.
            if (SearchBoxDownloadDao.getInstance().getDownloadItem(bookIdLong, false) == null) {
                String bookName = bookInfo.title;
                String authorName = bookInfo.author;
                String iconUrl = bookInfo.coverImageUrl;
                String catName = bookInfo.cid;
                OnlineBookInfo book1 = new OnlineBookInfo();
                book1.id = bookIdLong;
                book1.title = bookName;
                book1.author = authorName;
                book1.coverUrl = iconUrl;
                book1.cid = catName;
                book1.lastReadTime = System.currentTimeMillis();
                SearchBoxDownloadDao.getInstance().insertBook(book1);
            } else {
                SearchBoxDownloadDao.getInstance().updateReadTime(System.currentTimeMillis(), bookIdLong);
            }
        } catch (Exception e) {
            Log.d("ReaderManagerCallbackImpl", "updateEnterDetailPageTime error:" + e.getMessage());
        }
    }

    @Override
    public void recordContentEvent(String pageName, long rankId, String content) {
        // The content is wrapped as {"content": ...}; if wrapping fails the raw string is sent
        // instead.
        JSONObject contentData = new JSONObject();
        try {
            contentData.put("content", content);
            content = contentData.toString();
        } catch (JSONException e) {
            LogUtil.logError(e.toString());
        }
        String jsonContent = content;
        // The event is dropped when no tracker instance exists.
        if (AnalyticsTracker.getInstance() != null) {
            AnalyticsTracker.getInstance().recordEvent(rankId, null, jsonContent, pageName);
        }
    }

    @Override
    public void onReaderBookChanged(ReaderBook book) {
        if (book == null) {
            return;
        }
        BannerAdManager.getInstance().slotType = book.bookId;
        BannerAdManager.getInstance().startCountDown(false);
        // 加载超文本词表
        AdDataManager adDataManager = AdDataManager.getInstance();
        // The word list is loaded only after the ad data manager has a context.
        if (adDataManager.context != null) {
            SharedPrefs sharedPrefs = SharedPrefs.getPrefs("NOVEL_SP_AD");
            SharedPreferences preferences = sharedPrefs.sharedPreferences;
            String abData = preferences == null ? "" : preferences.getString(
                    "key_hypertext_word_list", "");
            // The version stays empty when no word list is stored or the stored json cannot be
            // parsed, which the task receives as-is.
            String version = "";
            if (!TextUtils.isEmpty(abData)) {
                try {
                    JSONObject object = new JSONObject(abData);
                    version = object.optString("version");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            NovelBaseTask task = new WordListTask(adDataManager.context, version);
            // The saver gets the current stored list so the new data can be compared with or
            // merged into it.
            WordDataSaver callback = new WordDataSaver(adDataManager, abData);
            task.callback = callback;
            task.loadAsync();
        }
    }

    public static class NoOpCallback implements AdProvider {
        /**
         * The task argument is not used; this provider adds no behaviour.
         */
        public NoOpCallback(SetReaderEnabledTask task) {
        }
    }

}
