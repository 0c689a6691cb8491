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
import com.lanmelor.NetworkTask;
import com.lanmelor.OnlineBookInfo;
import com.lanmelor.ServiceLocator2;
import com.lanmelor.NovelJsBridge;
import com.lanmelor.NovelNewActManager;
import com.lanmelor.AnalyticsTracker;
import com.lanmelor.AdViewManager;
import com.lanmelor.DefaultsHolder;
import com.lanmelor.NovelAdDetailController;
import com.lanmelor.ListAdapter2;
import java.io.Serializable;
import org.json.JSONException;
import org.json.JSONObject;
import app.ad.model2.BookInfo;
import core.core.reader.model.ReaderBook;
import com.lanmelor.ReaderSettings;
import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import com.baidu.searchbox.discovery.novel.guide.NovelFloatGuideActivity;
import com.lanmelor.RewardManager;
import com.lanmelor.BlurUtils;
import com.lanmelor.StringUtils3;
import com.lanmelor.PendingAdActions;
import com.lanmelor.BookQueries;
import com.lanmelor.ReaderStateHolder;
import com.lanmelor.ActivityLauncher;
import com.lanmelor.BookShelfManager;
import com.lanmelor.CursorUtils;
import com.lanmelor.CountdownHolder;
import com.lanmelor.FeatureSwitch;
import com.lanmelor.ReaderAdFetcher;
import com.lanmelor.SdkManager;
import com.lanmelor.ReaderManagerRunnable;
import com.lanmelor.ChapterView;
import com.lanmelor.AdManager2;
import com.lanmelor.NovelShelfSync;
import novel.novel.reader.model.NovelInfo;
import com.lanmelor.novel.shelf.data.db.table.BookColumn;
import novel.danmu.manager.DanmuManager;
import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RemoteViews;
import com.example.novelaarmerge.R;
import com.lanmelor.AbstractComponent;
import com.lanmelor.AccountManager;
import com.lanmelor.AdInfo4;
import com.lanmelor.BookReader;
import com.lanmelor.CacheEntry;
import com.lanmelor.ChainableWrapper;
import com.lanmelor.ClickThrottle;
import com.lanmelor.ColorResolver;
import com.lanmelor.IntPairListener;
import com.lanmelor.InternalApi;
import com.lanmelor.JsonContentPostTask;
import com.lanmelor.NetworkStatus;
import com.lanmelor.NovelErrorReportTask;
import com.lanmelor.TtsJiliFactory;
import com.lanmelor.TtsTrailDialogTask;
import java.util.Map;
import app.novel.reader.ui.tts.data.entity.MultiRoleInfo;
import app.novel.core.business.tts.reward.data.TtsJiliData;
import app.novel.sdk.ui.widget.toast.ToastHelper;
import com.lanmelor.NovelNewUserManager;
import com.lanmelor.AdPolicy;
import com.lanmelor.Marker7;
import com.lanmelor.ReloadListener;
import com.lanmelor.BlurConfig;
import com.lanmelor.RecordStatusChecker;
import com.lanmelor.Host;
import com.lanmelor.NovelAdVideoController;
import com.lanmelor.FloatGuideFlag;
import com.lanmelor.ItemInfo2;
import com.lanmelor.NovelAdHelper;
import com.lanmelor.Placeholder;
import com.lanmelor.StageListener;
import com.lanmelor.ReadFlowData;
import com.lanmelor.NovelBottomBar;
import com.lanmelor.ReaderPageState;
import com.lanmelor.ServiceImpl;
import com.lanmelor.ReaderHelper;
import com.lanmelor.ReaderResumeEvent;
import com.lanmelor.ReaderConstants;
import com.lanmelor.ReaderCallbackAdapter2;
import com.lanmelor.NovelMessageHandler;
import org.json.JSONArray;
import app.novel.download.BaseReceiver;
import app.novel.bookshelf.NovelBookShelfManager;
import android.content.ComponentName;
import androidx.core.app.NotificationCompat;
import com.baidu.searchbox.discovery.novel.DiscoveryNovelDetailActivity;
import com.baidu.searchbox.lightbrowser.view.LightBrowserWebView;
import com.baidu.searchbox.noveladapter.browser.NovelLightBrowserWebViewWarpper;
import com.baidu.searchbox.noveladapter.videoplayer.NovelBaseVideoPlayer;
import com.baidu.util.Base64Encoder;
import com.lanmelor.AdSourceConfig;
import com.lanmelor.AdStatusCallback;
import com.lanmelor.BitmapCallback;
import com.lanmelor.BookDatabase2;
import com.lanmelor.BookLoadedEvent;
import com.lanmelor.CachedAd;
import com.lanmelor.CloudProgressPullTask;
import com.lanmelor.ImageLoaderProvider;
import com.lanmelor.ReadRecorder;
import com.lanmelor.Payload;
import com.lanmelor.ReadDurationDbHelper;
import com.lanmelor.ReaderParams;
import com.lanmelor.TransReaderConfig;
import com.lanmelor.WebLoadListener;
import java.lang.ref.WeakReference;
import app.common.ui.helper.ActivityTracker;
import app.ad.model2.BookInfo;
import app.ad.model2.ReaderManager;
import com.baidu.searchbox.discovery.novel.view.lottie.BdReaderRewardLottieView;
import com.baidu.searchbox.novel.reader.tts.widget.VoiceMenuFloatView;
import com.baidu.searchbox.novel.reader.tts.widget.speed.SpeedMenuView;
import com.baidu.searchbox.novel.reader.tts.widget.tone.ToneMenuView;
import com.baidu.searchbox.novel.reader.widget.BookmarkMenuView;
import com.baidu.searchbox.novel.reader.widget.NovelAddToBookShelfActionBarView;
import com.baidu.searchbox.novel.reader.widget.NovelAddToBookShelfView;
import com.baidu.searchbox.novel.reader.widget.NovelReaderCatalogueCoverImageView;
import com.baidu.searchbox.novel.reader.widget.NovelReaderMultyRoleTtsTopView;
import com.lanmelor.AdLoader2;
import com.lanmelor.ActionBarShelfListener;
import com.lanmelor.ConfigManager3;
import com.lanmelor.EventLogger;
import com.lanmelor.NovelShelfAddListener;
import com.lanmelor.NovelUtils4;
import com.lanmelor.PermissionCallback3;
import com.lanmelor.TtsLibLoadCallback;
import com.lanmelor.PiratedDialogRunnable;
import com.lanmelor.PortraitOnlyCheck;
import com.lanmelor.ReaderFlagResetTask;
import com.lanmelor.ReaderHelper2;
import com.lanmelor.SpeedMenuHolder;
import com.lanmelor.ThemeChangeEvent;
import com.lanmelor.ToneMenuHolder;
import com.lanmelor.WebSettingsWrapper;
import java.util.ArrayList;
import java.util.List;
import ad.sdk.core.model.bean.AdInfo;
import novel.danmu.view.DanmuSendView;
import android.view.ViewParent;
import android.widget.RelativeLayout;
import com.baidu.searchbox.discovery.novel.NovelHomeActivity;
import com.baidu.searchbox.novel.common.ui.bdview.customs.view.BadgeView;
import com.lanmelor.AdContainer;
import com.lanmelor.BookShelfDialogs;
import com.lanmelor.ChapterMarker;
import com.lanmelor.CleanupTask;
import com.lanmelor.CommentsListRequest;
import com.lanmelor.HostContext;
import com.lanmelor.PageKey;
import com.lanmelor.ToastUtils3;
import com.lanmelor.TtsConfig;
import android.app.NotificationManager;
import android.widget.ImageView;
import app.novel.bookshelf.ReaderMenuManager;
import novel.novel.reader.data.model.AdRewardInfo;
import com.lanmelor.PayState;
import app.novel.ad.bottombanner.BottomBannerAdContainerView;
import com.baidu.searchbox.novel.common.widget.NovelImageView;
import com.baidu.searchbox.reader.view.ReaderMenu;
import com.lanmelor.BannerCountDownManager;
import com.lanmelor.BookChangedTask;
import com.lanmelor.BuyClickListener;
import com.lanmelor.ContentLoader;
import com.lanmelor.MenuListener;
import com.lanmelor.NovelDetailLauncher;
import com.lanmelor.ResourceChecker;
import com.lanmelor.ShelfTracker;
import com.lanmelor.ThemeUtils2;
import com.lanmelor.TtsToastTask;
import com.lanmelor.ViewRefreshTask;
import com.lanmelor.ViewUpdateTask;
import com.lanmelor.VoiceTimeRequest;
import com.lanmelor.LegalNoticeRequest;
import com.lanmelor.UiScheduler;
import com.lanmelor.Callback6;
import com.lanmelor.ReaderUtility;
import android.widget.FrameLayout;
import android.view.Gravity;
import com.baidu.searchbox.novel.reader.widget.NovelReaderTopNoticeViewOptA;
import java.util.HashMap;

/**
 * Novel core reader manager call back implement
 */
public class NovelCoreReaderManagerCallbackImpl extends AbstractConverter implements BookHelper, BookReader, AdProvider {

    /**
     * Copies AppEnvironment.isDebug once at class load; it gates the stack traces printed in the
     * catch blocks and the debug logs of showNotificationIfChanged.
     */
    public static final boolean DEBUG = AppEnvironment.isDebug;

    /**
     * 书籍详情页
     */
    public static final String detailPageUrl = NovelUtils3.getBoxNovelUrl() +
            "/detail?action=novel&type=detail";

    /**
     * Cleared by resetReaderState together with ReaderSettings.bookType; nothing in this class
     * sets it to true.
     */
    public static boolean readerInitialized = false;
    /** Set once the read-flow history may be fetched; BookShelfManager starts no flow before. */
    public static boolean readerEnabled = false;
    /**
     * Returned by isFetching and set back to false by resetReaderState right after it queues the
     * read-flow history task.
     */
    public static boolean isHistoryFetching = false;
    /** NovelNewUserManager sends a finished new-user task to the guide screen while this is set. */
    public static boolean isGuideSkipped = false;
    /**
     * Once-per-session guard for onDownloadComplete: the first completion of a book whose type is
     * not 4 or 5 starts the shelf deadline with true and marks reading started, then sets this;
     * initReader clears it for the next session.
     */
    public static boolean chapterTailAdShown = false;
    /**
     * Set to true by both branches of openReader once the reader intent has been handed to
     * NovelUtils3.startIntent.
     */
    public static boolean isDetailPending = false;
    /**
     * Read only by checkTtsLib: while true, a TTS-library request shows the "installing" toast and
     * reports a quick click instead of starting model downloads.
     */
    public static boolean isAutoBuyEnabled = false;
    /**
     * Lets onBookLoaded call ReadRecorder.record only for the first loaded book after initReader
     * resets it to false.
     */
    public static boolean hasSentStats = false;
    /** Whether the book's membership or free-reading period is in effect (MembershipResultHandler sets it). */
    public static boolean jPrlwųjPrlw୮ų = false;
    /**
     * Handed to ServiceLocator2.setLock at the start of every checkTtsLib call.
     */
    public static final Object lock = new Object(); // 同步锁
    public long lastSavedTime;
    /**
     * getPayPreviewView keeps payPreviewManager for signed-out users and payPreviewManager2 for
     * signed-in ones, carrying the auto-buy state across when the sign-in state flips;
     * onReaderDestroy drops both.
     */
    public PayPreviewManager payPreviewManager, payPreviewManager2; // 支付预览管理器
    /**
     * The context resetReaderState passes to ReaderSettings.fromContext for the settings
     * statistics; the constructor fills context, not this field.
     */
    public Context mContext;
    /**
     * readerContainer, pageManager and clickHandler are filled by attachTransReader and torn down
     * together by onBookLoadFinished when the loaded book is marked hijacked.
     */
    public ViewGroup readerContainer; // 阅读容器
    public PageManager pageManager; // 页面管理器
    public NovelJsBridge clickHandler;
    /**
     * Set by openBook and setBookId; getReadFlowInfo reads the stored progress of this id, and
     * onReaderExit and onPageLeave stop its analytics timing.
     */
    public long bookId;
    public int pageIndex; // 当前页码
    /**
     * Created in the constructor, so saveReadProgress can hand it the progress intent without a
     * null check.
     */
    public BookProgressUpdater pendingTask;
    /**
     * Holds whatever setPageUrl stored; startReader's background task stores the opened book's id
     * string here, and reportEvent passes it on to AdPolicy.reportAdEvent.
     */
    public String chapterId;
    /**
     * onReaderDestroy unregisters this receiver from the application context and nulls it; nothing
     * in this class registers it.
     */
    public BroadcastReceiver downloadReceiver; // 下载广播接收器
    /**
     * Set by openBook; onBookChanged, refreshNotification, onReaderExit and onPageLeave do nothing
     * while it is null.
     */
    public BookInfo currentBook = null;
    /**
     * The LocalBook whose notification was last requested; showNotificationIfChanged compares its
     * url with the newly found book's url to decide whether to rebuild the notification.
     */
    public LocalBook downloadTask = null;

    /**
     * Answers flag queries with "1"/"0" strings: "ad_mode" is "1" when NovelAdRepository holds a
     * non-empty ad state for the current session id, "freezeState" mirrors ListAdapter2.guard, and
     * unknown types return null. A null type throws NullPointerException from the string switch.
     */
    @Override
    public String getFlag(String type) {
        switch (type) {
            case "ad_mode":
                return TextUtils.isEmpty(NovelAdRepository.INSTANCE.getAdState(
                        String.valueOf(NovelUtility.getSessionId()))) ? "0" : "1";
            case "auto_buy":
                NovelUtility.getPlaceholderUrl(NovelUtility.getSessionId());
                return null;
            case "freezeState":
                return ListAdapter2.guard.get() ? "1" : "0";
        }
        return null;
    }

    /**
     * Clears the per-book caches synchronously before the background task is queued: the ad
     * repository, and the catalog repository's cached items, request and result with its running
     * flag off, so the next catalog query does not reuse the previous book's data. Parsing the
     * intent and preloading chapters then run inside the task submitted to NovelShelfUtils, so
     * this method returns before any of that work is done.
     */
    public void startReader(final Intent intent) {
        // Resets ReaderStatsLogger's start time, which the performance log in the task and
        // openReader's timing report both measure from.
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
                LogUtil.debug("ReaderStart", "s1:onReaderStart()");
                // A null intent leaves the task with nothing to do; the caches above have still
                // been cleared.
                if (intent != null) {
                    ReaderBook bookInfo = null; // 书籍信息
                    String action = intent.getAction(); // 获取intent的action
                    // Three intent shapes are handled: the JSON view action carries the book as a
                    // "book_json_info" string, ACTION_VIEW returns without preloading, and any
                    // other action must carry a serialized ReaderBook under "book_info"; an extra
                    // of another type leaves bookInfo null.
                    if ("com.baidu.searchbox.reader.action.VIEW_WITH_JSON".equals(action)) { // 如果是从json中获取
                        String bookJsonInfo = intent.getStringExtra("book_json_info"); // 获取json字符串
                        bookInfo = ReaderBook.parseFromJson(bookJsonInfo); // 从json中获取
                    } else if (TextUtils.equals(action, Intent.ACTION_VIEW)) {
                        return;
                    } else {
                        Serializable bookSerializableInfo = intent.getSerializableExtra("book_info"); // 从intent中获取
                        if (bookSerializableInfo != null && (bookSerializableInfo instanceof ReaderBook)) {
                            bookInfo = (ReaderBook) bookSerializableInfo; // 获取书籍信息
                        }
                    }
                    // Stops when no book was found, for example when the "book_info" extra is not
                    // a ReaderBook.
                    if (bookInfo == null) {
                        return;
                    }
                    long bookIdLong = NovelUtility.parseBookId(bookInfo.bookId); // 把字符串转为long
                    // parseBookId results of zero or below, such as for an id that is not a
                    // number, stop the preload.
                    if (bookIdLong <= 0) {
                        return;
                    }
                    int newBookType = bookInfo.bookType; // 获取书籍类型
                    long lastUpdateTime = NovelUtility.getLastUpdateTime(bookInfo); // 最后更新时间
                    // Exceptions from storing the id or starting the preload are only logged, so a
                    // failed preload never propagates out of the background task.
                    try {
                        // Stores the book id string into chapterId, where reportEvent later reads
                        // it.
                        NovelCoreReaderManagerCallbackImpl.setPageUrl(NovelCoreReaderManagerCallbackImpl.this,
                                bookInfo.bookId);
                        LogUtil.info("NovelPerformanceUbc", " onReaderStart" +
                                (System.currentTimeMillis() - ReaderStatsLogger.readStartTime));
                        // 预加载
                        DataServiceCallbackImpl.preloadChapterAsync(bookIdLong,
                                newBookType, "preload", lastUpdateTime, null);
                    } catch (Exception e) {
                        LogUtil.info("ReaderManagerCallbackImpl", "onReaderStart" + e.getMessage());
                    }
                }
            }
        }, "onReaderStart", 1);
    }

    /**
     * Reads the externally set night mode from the NOVEL_SP_APP store; when the store has no
     * SharedPreferences the answer is false.
     */
    @Override
    public boolean isExternalNightMode() {
        SharedPrefs sharedPrefs = SharedPrefs.getPrefs("NOVEL_SP_APP");
        SharedPreferences mSharedPreference = sharedPrefs.preferences;
        // 读取外部夜间模式配置
        return mSharedPreference != null && mSharedPreference.
                getBoolean("key_external_media_night_mode", false);
    }

    /**
     * Forwards the book's uid and four control strings to CatalogRepository, which reports back
     * through callback; a null book returns early and the callback is never called.
     */
    @Override
    public void onHijackRequest(ReaderBook currentBook, StatusCallback callback) {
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

    /**
     * Clears per-book session state held in static fields and singletons, then reports the current
     * reader settings as statistics. addBookToShelf runs it on every call, before its own checks.
     * Timers, players and registrations are cancelled, released or unregistered before their
     * references are nulled, so none of them outlives the only reference that could stop it.
     */
    public void resetReaderState() { // 重置阅读器状态
        // 重置last_eva_cid
        SharedPreferences.Editor edit = PreferenceManager
                .getDefaultSharedPreferences(AppEnvironment.getContext()).edit();
        // An empty string is stored rather than removing the key; apply writes the preference
        // asynchronously.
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
        if (scheduler != null) {
            scheduler.cancel();
        }
        TimedRetryScheduler.instance = null;

        NovelNewActManager.reset();

        // Marks the bottom ad as not ready and forgets its view, so the next book builds a new
        // one.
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
        // The chapter-tail ad's lock object is unregistered from ServiceLocator2 only when one
        // exists.
        if (lockObj != null) {
            ServiceLocator2.getInstance().unregister(lockObj);
        }

        // The ad player is released before the overlay's fields are nulled; nulling alone would
        // leave its resources held by an unreachable player.
        NovelAdHvPlayer drawPlayer = NovelAdOverlayManager.adPlayer;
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

        // readerInitialized false and bookType -1 together mark that no book is set up.
        readerInitialized = false;
        ReaderSettings.bookType = -1;

        // 阅读流程埋点
        ReaderSettings reader = ReaderSettings.fromContext(mContext);
        // Maps the scroll mode to a flip event: 0 gives "flip_none", 1 "flip_htransition", 3
        // "flip_vscroll", and any other value, such as 2, "flip_simulate". The event goes to both
        // NovelEventLogger and StatsReporter2.
        if (reader != null) {
            String event;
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
        // fromContext is asked again before each setting, and each block is skipped on its own
        // when it returns null, so a missing reader reports none of these settings.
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

        // -1 is the reset value for the last chapter time and the read state; the pending ad is
        // dropped with them.
        ReaderState.lastChapterTime = -1L;
        ReaderState.readState = -1;
        ReaderState.pendingAd = null;
        ConfigManager4.getInstance().clear();
    }

    /**
     * Reads "key_night_mode", the key setNightMode writes, from NOVEL_SP_APP; false when the store
     * has no SharedPreferences.
     */
    @Override
    public boolean isNightMode() {
        SharedPrefs sharedPrefs = SharedPrefs.getPrefs("NOVEL_SP_APP");
        SharedPreferences mSharedPreference = sharedPrefs.preferences;
        return mSharedPreference != null && mSharedPreference.
                getBoolean("key_night_mode", false);
    }

    /**
     * Decides for ad slots 0 and 1. Slot 0 returns true for book types 4 and 0; for other types it
     * returns false only when the book has a download source and getChapterUrl() is empty. A
     * download source is the first found of: a local path in the download record, a "download_url"
     * in the intent URI of extraJson's downloadInfo, the same in the stored progress row's
     * downloadInfo, or a "download_url" field in the raw extraJson. Slot 1 is true only for type 0
     * books; any other slot is false. Example: a type 1 book with a stored local path and an empty
     * chapter URL gives false.
     */
    @Override
    public boolean shouldShowAd(int adType, ReaderBook bookInfo) {
        if (adType == 0) {
            int bookType = bookInfo.bookType;
            if (bookType == 4) {
                return true;
            }
            if (bookType != 0) {
                long bookIdLong = NovelUtility.parseBookId(bookInfo.bookId);
                boolean hasDownload = false;
                try {
                    // Any exception from the local download lookup is logged and counts as no
                    // local download.
                    if (!TextUtils.isEmpty(SearchBoxDownloadDao.getInstance().queryBookDownload(bookIdLong).localPath)) {
                        hasDownload = true;
                    }
                } catch (Exception e) {
                    LogUtil.dumpStackTrace("ReaderManagerCallbackImpl");
                }
                if (!hasDownload) {
                    // This download BookInfo only serves to parse extraJson and expose its
                    // downloadInfo field.
                    app.novel.download.BookInfo mBookInfo = new app.novel.download.BookInfo(null, null, 0, null, null);
                    mBookInfo.fromJson(bookInfo.extraJson);
                    String downloadInfo = mBookInfo.downloadInfo;
                    String downloadUrl = null;
                    if (!TextUtils.isEmpty(downloadInfo)) {
                        // downloadInfo is an intent URI string; parseUri rebuilds the intent so
                        // its "download_url" extra can be read, and a parse failure leaves
                        // downloadUrl null.
                        try {
                            // 从downloadInfo中解析下载链接
                            downloadUrl = Intent.parseUri(downloadInfo, 0).getStringExtra("download_url");
                        } catch (Exception e) {
                            if (DEBUG) {
                                e.printStackTrace();
                            }
                        }
                    }
                    if (TextUtils.isEmpty(downloadUrl)) {
                        // Falls back to the downloadInfo stored in the book's progress row when
                        // the book's own extras gave no URL.
                        long bookIdLong2 = NovelUtility.parseBookId(bookInfo.bookId);
                        try {
                            OnlineBookInfo bookInfo1 = SearchBoxDownloadDao.getInstance().getBookProgress(bookIdLong2);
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
                        // Last fallback, used only while there is still no URL: a non-empty
                        // "download_url" in extraJson sets hasDownload directly, and malformed
                        // JSON sets it to false.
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
                    // A URL from either intent URI counts as a download source.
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
        return adType == 1 && bookInfo.bookType == 0;
    }

    /**
     * Clears the hijack state recorded for the book's source URL, resets HijackManager and empties
     * the JS bridge's current URL. The book must be non-null, since its sourceUrl is read first.
     */
    @Override
    public void onBookClosed(ReaderBook currentBook) {
        HijackManager.getInstance().updateState(false, NovelJsBridge.reservedLabel, currentBook.sourceUrl);
        HijackManager.getInstance().reset();
        JsBridge.getInstance().currentUrl = "";
    }

    /**
     * Builds the switch state from shared singletons: enabled only with VIP info present and
     * enabled, and a label only when its level is non-zero. Example: enabled VIP info at level 0
     * gives enabled true with a null label; absent VIP info gives enabled false. The active and
     * multi-role flags both come from the MultiRoleInfo registered for the last chapter id and are
     * false when none is registered.
     */
    @Override
    public SwitchConfig buildSwitchConfig() {
        SwitchConfig config = new SwitchConfig();
        ItemState state = DefaultsHolder.companion;
        VipInfo vipInfo = state.vipInfo;
        if (vipInfo == null || !vipInfo.enabled) {
            config.enabled = false;
        } else {
            config.enabled = true;
            boolean showText = vipInfo.enabled;
            // 格式化
            int level = vipInfo.level;
            config.label = (showText && level != 0) ? NovelUtils.fromLevel(level) : null;
        }
        config.dirty = NovelUtils3.getNetworkType();
        config.visible = state.hint;
        MultiRoleInfo providerInfo = ProviderRegistry.findProvider(NovelUtility.getLastCid());
        config.active = providerInfo != null && providerInfo.valid;
        config.multiRoleEnabled = providerInfo != null && providerInfo.supported;
        if (ProviderRegistry.findProvider(NovelUtility.getLastCid()) != null) {
            long duration = ProviderRegistry.findProvider(NovelUtility.getLastCid()).duration;
        }
        return config;
    }

    /**
     * Records that the book's detail page was entered: when the download DB has no item for the
     * book, a row is inserted with its title, author, cover, cid and the current time as last read
     * time; otherwise only the stored read time is updated. Null books, empty ids and type 4 books
     * are ignored, and any DB exception is only logged.
     */
    @Override
    public void updateEnterDetailPageTime(ReaderBook book) {
        if (book == null) {
            return;
        }
        // The download BookInfo takes title, author, cover and cid from the book's extraJson.
        app.novel.download.BookInfo bookInfo = new app.novel.download.BookInfo(null, null, book.bookType, null, null);
        bookInfo.bookId = book.bookId;
        bookInfo.fromJson(book.extraJson);
        try {
            if (TextUtils.isEmpty(bookInfo.bookId) || bookInfo.bookType == 4) {
                return;
            }
            long bookIdLong = NovelUtility.parseBookId(bookInfo.bookId);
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

    /**
     * Wraps the text as {"content": text} before recording, and if building the JSON fails the raw
     * text is sent instead. Example: "abc" is recorded as {"content":"abc"}. Nothing is recorded
     * while AnalyticsTracker has no instance.
     */
    @Override
    public void recordContentEvent(String pageName, long rankId, String content) {
        JSONObject contentData = new JSONObject();
        try {
            contentData.put("content", content);
            content = contentData.toString();
        } catch (JSONException e) {
            LogUtil.error(e.toString());
        }
        String jsonContent = content;
        if (AnalyticsTracker.getInstance() != null) {
            AnalyticsTracker.getInstance().recordEvent(rankId, null, jsonContent, pageName);
        }
    }

    /**
     * Points the banner at the new book and restarts its countdown, then, only while AdDataManager
     * has a scope (openReader sets it, onReaderDestroy clears it), requests the hypertext word
     * list. The cached list's "version" goes with the request, and WordDataSaver receives the
     * AdDataManager and the cached JSON for the reply. Missing preferences or a malformed cached
     * list send an empty version.
     */
    @Override
    public void onReaderBookChanged(ReaderBook book) {
        if (book == null) {
            return;
        }
        BannerAdManager.getInstance().slotType = book.bookId;
        BannerAdManager.getInstance().startCountDown(false);
        // 加载超文本词表
        AdDataManager adDataManager = AdDataManager.getInstance();
        if (adDataManager.scope != null) {
            SharedPrefs sharedPrefs = SharedPrefs.getPrefs("NOVEL_SP_AD");
            SharedPreferences preferences = sharedPrefs.preferences;
            String abData = preferences == null ? "" : preferences.getString(
                    "key_hypertext_word_list", "");
            String version = "";
            if (!TextUtils.isEmpty(abData)) {
                try {
                    JSONObject object = new JSONObject(abData);
                    version = object.optString("version");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            NetworkTask task = new WordListTask(adDataManager.scope, version);
            WordDataSaver callback = new WordDataSaver(adDataManager, abData);
            task.callback = callback;
            task.loadAsync();
        }
    }

    /**
     * Declares no members of its own, and its constructor ignores the task it is given; initReader
     * installs an instance as the listener of both AdManager2 and ReaderAdFetcher.
     */
    public static class NoOpCallback implements AdProvider {
        public NoOpCallback(SetReaderEnabledTask task) {
        }
    }
    /**
     * Set to true by initReader; nothing in this class reads it.
     */
    public static boolean ttsChecked = false;
    /**
     * The application context stored by the constructor; broadcasts, pending intents, toasts and
     * shelf helpers in this class use it.
     */
    public Context context;

    /**
     * Prepare book info, restoring the reading position stored as an "rps:" view position.
     */
    @Override
    public BookInfo prepareBookInfo(final BookInfo bookInfo) {
        // Restores the saved reading position into the given book and returns the same object. The
        // stored value has the form "rps:<chapterIndex>_<position>", as saveReadProgress writes
        // it: "rps:12_3456" sets chapterIndex 12 and chapterPosition "3456". A value without the
        // prefix, with other than two parts after splitting on "_", with a non-numeric or negative
        // index, or with an empty position leaves the book unchanged. Null books, empty ids and
        // types other than 1 to 4 are returned untouched.
        if (bookInfo != null && !TextUtils.isEmpty(bookInfo.bookId)) {
            // Types 1, 2 and 3 are looked up in the download DB by numeric gid; type 4 is looked
            // up by text id.
            final boolean onlineOrVoice = bookInfo.type == 2 || bookInfo.type == 1 || bookInfo.type == 3;
            if (onlineOrVoice) {
                final long nid = NovelUtility.parseBookId(bookInfo.bookId);
                // Ids that do not parse to a positive number are not looked up.
                if (nid > 0) {
                    Cursor cursor = null;
                    try {
                        cursor = SearchBoxDownloadDao.getInstance().queryByGidAndType(nid);
                        if (cursor != null && cursor.moveToFirst()) {
                            // getColumnIndex returns -1 when the column is absent, which skips the
                            // restore.
                            int columnIndex = cursor.getColumnIndex(BookColumn.viewposition.name());

                            if (columnIndex >= 0) {
                                String viewPositionValue = cursor.getString(columnIndex);
                                if (!TextUtils.isEmpty(viewPositionValue)
                                        && viewPositionValue.startsWith("rps:")) {
                                    // Drops the four-character "rps:" prefix; a position that
                                    // itself contains "_" splits into more than two parts and is
                                    // ignored.
                                    String pos = viewPositionValue.substring(4);
                                    String[] params = pos.split("_");
                                    if (params != null && params.length == 2) {
                                        int chapterIndex = -1;
                                        String position = null;
                                        try {
                                            // On NumberFormatException chapterIndex stays -1 and
                                            // position stays null, so the check below rejects the
                                            // value.
                                            chapterIndex = Integer.valueOf(params[0]);
                                            position = params[1];
                                        } catch (NumberFormatException e) {
                                            if (DEBUG) {
                                                e.printStackTrace();
                                            }
                                        }

                                        if (chapterIndex >= 0 && !TextUtils.isEmpty(position)) {
                                            bookInfo.chapterIndex = chapterIndex;
                                            bookInfo.chapterPosition = position;
                                        }
                                    }
                                }
                            }
                        }
                        // fix bookFileInfo if not exist
                        if (cursor != null && cursor.getCount() == 0) {
                            // With no row for the book, a type 2 row is inserted from a NovelInfo
                            // built with the book's id, name and extra info, so a later lookup
                            // finds it.
                            NovelInfo novelInfo = new NovelInfo(bookInfo.id,
                                    bookInfo.name, 1, null, bookInfo.extraInfo);
                            novelInfo.setExtraParams(bookInfo.extraParams);
                            OnlineBookInfo item = new OnlineBookInfo();
                            item.id = nid;
                            item.novelName = bookInfo.name;
                            int destType = 2;
                            item.latestChapter = novelInfo.latestChapter;
                            item.novelSrc = novelInfo.novelSrc;
                            item.url = novelInfo.url;
                            item.downloadInfo = novelInfo.downloadInfo;
                            item.author = novelInfo.author;
                            item.type = destType;
                            SearchBoxDownloadDao.getInstance().insertBook(item);
                        }
                    } catch (Exception e) {
                        if (DEBUG) {
                            e.printStackTrace();
                        }
                    } finally {
                        // Runs on every path, including exceptions, so the cursor is always
                        // closed.
                        CursorUtils.closeCursor(cursor);
                    }
                }

            } else if (bookInfo.type == 4) {
                try {
                    String sourceUrl = "";
                    SdkManager manager = SdkManager.getInstance();
                    // With an SDK config, its sourceUrl names the offline book; without one, the
                    // book id is used as the text id.
                    if (manager.config != null) {
                        sourceUrl = manager.config.sourceUrl;
                    } else {
                        sourceUrl = bookInfo.bookId;
                    }

                    BaseBookInfo offlineDownloadItem = SearchBoxDownloadDao.getInstance().
                            findByTxtId(sourceUrl);
                    if (offlineDownloadItem != null) {
                        String pos = offlineDownloadItem.readPosition;
                        if (!TextUtils.isEmpty(pos) && pos.startsWith("rps:")) {
                            pos = pos.substring(4);
                            String[] params = pos.split("_");
                            if (params != null && params.length == 2) {
                                int chapterIndex = -1;
                                String position = null;
                                try {
                                    chapterIndex = Integer.valueOf(params[0]);
                                    position = params[1];
                                } catch (NumberFormatException e) {
                                    if (DEBUG) {
                                        e.printStackTrace();
                                    }
                                }

                                if (chapterIndex >= 0 && !TextUtils.isEmpty(position)) {
                                    bookInfo.chapterIndex = chapterIndex;
                                    bookInfo.chapterPosition = position;
                                }
                            }
                        }
                    }

                } catch (Exception e) {
                    if (DEBUG) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return bookInfo;
    }

    /**
     * Add book to shelf logic.
     */
    @Override
    public boolean addBookToShelf(final Context context, final BookInfo bookInfo,
                                  final boolean bookInitComplete) {
        // Sets BookQueries.enabled, reports a hijack chapter when isBookChanged says so, and
        // resets the reader session before any check, so even a call that returns false has reset
        // the state. The return value tells whether a dialog or guide screen was launched.
        BookQueries.enabled = true;
        boolean isReaderSettingChanged = isBookChanged(bookInfo);

        if (isReaderSettingChanged) {
            NovelShelfSync.reportHijackChapter(bookInfo);
        }
        resetReaderState();

        // Only an Activity context with a book goes further; any other call returns false.
        if (context != null && (context instanceof Activity) && bookInfo != null) {
            NovelInfo novelInfo = new NovelInfo(bookInfo);
            novelInfo.setExtraParams(bookInfo.extraParams);

            // update enterDetailPageTime
            try {
                // Type 4 books and empty ids skip the read-time bookkeeping; exceptions from it
                // are only logged and the routing below still runs.
                if (!TextUtils.isEmpty(novelInfo.id)
                        && novelInfo.type != 4) {
                    final long nid = NovelUtility.parseBookId(novelInfo.id);
                    // With no stored row, one is inserted stamped with the current time. Otherwise
                    // the stored row's read time is updated to the current time.
                    if (SearchBoxDownloadDao.getInstance().getDownloadItem(nid, false) == null) {
                        // no record for this book yet
                        OnlineBookInfo item = new OnlineBookInfo();
                        item.id = nid;
                        item.novelName = novelInfo.name;
                        item.author = novelInfo.author;
                        item.url = novelInfo.url;
                        item.cid = novelInfo.cid;
                        item.lastReadTime = System.currentTimeMillis();
                        SearchBoxDownloadDao.getInstance().insertBook(item);
                    } else {
                        SearchBoxDownloadDao.getInstance().updateReadTime(System.currentTimeMillis(), nid);
                    }
                }
            } catch (Exception e) {
                Log.d("ReaderManagerCallbackImpl", "updateEnterDetailPageTime error:"
                        + e.getMessage());
            }

            // Routing: a sourceType other than 2 with a type other than 4 or 5 broadcasts a follow
            // update and returns whether the legal download dialog opened. Types 4 and 5 open that
            // dialog when the SDK config's offline item exists and is not marked "del". sourceType
            // 2 opens it when the gid does not parse to a positive number or its download item has
            // type 1. Every other case reaches the add-to-shelf guide and returns true. Example: a
            // sourceType 2 book whose item has type 0 gets the guide.
            if (novelInfo.sourceType != 2 && novelInfo.type != 4 && novelInfo.type != 5) {
                // The broadcast is skipped for a finishing Activity, but the dialog decision still
                // runs.
                if (context instanceof Activity && !((Activity) context).isFinishing()) {
                    Intent followIntent = new Intent("com.baidu.searchbox.discovery.novel.ACTION_NOVEL_FOLLOW_UPDATE");
                    followIntent.putExtra("key_novel_info", novelInfo);
                    followIntent.putExtra("key_novel_add_bookshelf", false);
                    followIntent.putExtra("key_novel_read", bookInitComplete);
                    followIntent.putExtra("key_timestamp", System.currentTimeMillis());
                    // setPackage confines the broadcast to receivers in this app.
                    followIntent.setPackage(context.getPackageName());
                    context.sendBroadcast(followIntent);
                }

                return showLegalDownloadAdDialog(bookInfo, bookInitComplete);
            }

            if (novelInfo.type == 4 || novelInfo.type == 5) {
                SdkManager manager = SdkManager.getInstance();
                BaseBookInfo item = null;
                if (manager.config != null) {
                    item = SearchBoxDownloadDao.getInstance().findByTxtId(manager.config.sourceUrl);
                    if (item == null || TextUtils.equals(item.operateStatus, "del")) {
                        // do nothing
                    } else {
                        return showLegalDownloadAdDialog(bookInfo, bookInitComplete);
                    }
                }
            }

            if (novelInfo.sourceType == 2) {
                long gid = NovelUtility.parseBookId(bookInfo.bookId);
                if (gid <= 0) {
                    return showLegalDownloadAdDialog(bookInfo, bookInitComplete);
                } else {
                    // check by gid
                    BaseBookInfo item = SearchBoxDownloadDao.getInstance().getDownloadItem(gid, false);
                    if (item != null && item.type == 1) {
                        return showLegalDownloadAdDialog(bookInfo, bookInitComplete);
                    }
                }
            }

            // The guide intent is built against the application context but started with the
            // caller's Activity.
            Intent intent = new Intent(this.context, NovelFloatGuideActivity.class);
            intent.putExtra("bookinfo", bookInfo);
            intent.putExtra("is_book_inited", bookInitComplete);
            intent.putExtra("guide_type", "add_to_shelf_dlg");
            NovelUtils3.startIntent(context, intent);
            return true;
        }

        return false;
    }

    /**
     * Initialize reader.
     */
    @Override
    public void initReader(Context context, Bundle data) {
        // Installs a fresh NoOpCallback as the ad listener of both AdManager2 and ReaderAdFetcher,
        // replacing whatever listener a previous session left.
        NoOpCallback callback = new NoOpCallback(null);
        AdManager2.getInstance().listener = callback;
        ReaderAdFetcher.getInstance().listener = callback;
        // Cleared so the first onDownloadComplete of this session starts the shelf deadline again.
        chapterTailAdShown = false;

        FeatureSwitch.refreshFeature(context);
        ttsChecked = true;
        // The state holder's pending callback is cancelled before active and the pending getter
        // are cleared; onReaderDestroy repeats the same sequence.
        if (ReaderStateHolder.getInstance().callback != null) {
            ReaderStateHolder.getInstance().callback.cancel();
        }
        ReaderStateHolder.active = false;
        if (ReaderStateHolder.pendingGet != null) {
            ReaderStateHolder.pendingGet = null;
        }

        // Resets the reward-video state to "unclick" and drops the video callback, as
        // resetReaderState does for the reward callback.
        NovelSharedPrefHelper.setEvaVideoState("unclick");
        NovelUtility.videoCallback = null;
        // Cleared so onBookLoaded records the read once for this session.
        hasSentStats = false;
    }

    /**
     * Called when reader is destroyed.
     */
    @Override
    public void onReaderDestroy(Context context) {
        // The receiver is unregistered from the application context it is held against; the
        // context argument is not used here.
        BroadcastReceiver downloadReceiver = this.downloadReceiver;
        if (downloadReceiver != null) {
            this.context.unregisterReceiver(downloadReceiver);
            this.downloadReceiver = null;
        }

        clearPendingTask();

        // Ad resources and the blur cache are released only when the chapter view has not loaded
        // and blur is off.
        if (!ChapterView.getInstance().loaded
                && !BlurUtils.isBlurEnabled()) {
            releaseAdResources();
            BlurUtils.clearBlurCache();
        }

        if (payPreviewManager != null) {
            payPreviewManager = null;
        }

        // The signed-in pay preview has its listener cleared before the reference is dropped.
        PayPreviewManager payPreviewManager2 = this.payPreviewManager2;
        if (payPreviewManager2 != null) {
            // remove callback
            payPreviewManager2.clearListener();
            this.payPreviewManager2 = null;
        }

        // The read flow's trigger is dropped before the read time is synced, as the shelf does when
        // it resumes, so the sync does not notify the closed reader.
        BookShelfManager shelfManager = BookShelfManager.getInstance();
        shelfManager.triggeredCallback = null;
        shelfManager.statSource = null;
        shelfManager.skipLimitCheck = false;
        shelfManager.refresh(false);

        RewardManager.getInstance().clearInstance();

        NovelAdRepository adRepository = NovelAdRepository.INSTANCE;
        adRepository.clearAll();
        if (ReaderStateHolder.getInstance().callback != null) {
            ReaderStateHolder.getInstance().callback.cancel();
        }

        // The countdown timer is cancelled before its holder is dropped, so no tick or finish
        // callback runs after the reader is gone.
        CountdownHolder countdownHolder = CountdownHolder.instance;
        if (countdownHolder != null) {
            CountDownTimer timer = countdownHolder.timer;
            if (timer != null) {
                timer.cancel();
            }
        }
        CountdownHolder.instance = null;

        ReaderStateHolder.active = false;
        if (ReaderStateHolder.pendingGet != null) {
            ReaderStateHolder.pendingGet = null;
        }
        // Every pending ad flag is cleared, so the next reader session starts with no ad waiting
        // to show.
        PendingAdActions.bannerPending = false;
        PendingAdActions.interstitialPending = false;
        PendingAdActions.rewardPending = false;
        PendingAdActions.videoPending = false;
        PendingAdActions.splashPending = false;
        PendingAdActions.chapterEndPending = false;
        PendingAdActions.chapterStartPending = false;
        PendingAdActions.insertPending = false;
        PendingAdActions.floatPending = false;
        PendingAdActions.popupPending = false;
        adRepository.clearAll();

        // Clearing the scope makes onReaderBookChanged skip the word-list request until openReader
        // sets a scope again.
        AdDataManager adDataManager = AdDataManager.getInstance();
        adDataManager.adCache.clear();
        adDataManager.pendingLoads.clear();
        adDataManager.scope = null;

        DanmuManager.getInstance(AppEnvironment.getContext()).release();
    }

    @Override
    public void openReader(final Context context, Intent it, boolean isError) {
        // Two launch paths. An intent for the lite reader activity records the ad scope, starts
        // the read statistics and is launched as is. Any other intent goes through startReader
        // first, enables the pay preview, refreshes the feature switch on the main thread and
        // remembers the book as the catalog's current query before launching. Both paths put a
        // "finish_*" reader config when the intent's book differs from the catalog's current
        // query, and both set isDetailPending. A null intent takes the second path and launches
        // nothing.
        if (it != null && (it.getComponent() != null
                && "com.baidu.searchbox.reader.litereader.view.LiteReaderActivity".equals(it.getComponent().getClassName()))) {
            String currentSourceUrl = null;
            BookInfo bookInfo = null;
            if (it.getExtras() != null) {
                Serializable obj = it.getSerializableExtra("book_info");
                if (obj != null) {
                    bookInfo = (BookInfo) obj;
                }
            }
            BookInfo current = CatalogRepository.INSTANCE.currentQuery;
            if (current != null) {
                currentSourceUrl = current.bookId;
                // Only a different book puts the finish config; the same book or an empty current
                // query does not.
                if (bookInfo != null && !TextUtils.equals(currentSourceUrl, bookInfo.bookId)) {
                    ReaderManager.getInstance(AppEnvironment.getContext()).putReaderConfig("finish_bdreader", null);
                }
            }
            // Without a current query the scope falls back to the incoming book's id.
            if (TextUtils.isEmpty(currentSourceUrl) && bookInfo != null) {
                currentSourceUrl = bookInfo.bookId;
            }
            AdDataManager.getInstance().scope = currentSourceUrl;
            ReaderStatsLogger.start();
            NovelUtils3.startIntent(context, it);
            isDetailPending = true;
            if (LogUtil.logEnabled) {
                Log.d("--xyl--", "破壳调用，-startTime--" + System.currentTimeMillis() + "-duration--" + (System.currentTimeMillis() - ReaderStatsLogger.readStartTime));
            }
        } else {
            try {
                // start other reader
                startReader(it);
                // The full reader shows a chapter not yet bought in its pay panel: one pay
                // preview (getPayPreviewView) serves it.
                payPreviewEnabled = true;
                // The feature switch is refreshed on the main looper: directly when already on it,
                // otherwise through a ReaderManagerRunnable posted to a main-thread Handler.
                if (!FeatureSwitch.isFeatureEnabled(AppEnvironment.getContext())) {
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        FeatureSwitch.refreshFeature(AppEnvironment.getContext());
                    } else {
                        final Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(new ReaderManagerRunnable(this));
                    }
                }
                if (it != null) {
                    BookInfo bookInfo = null;
                    String currentSourceUrl = null;
                    if (it.getExtras() != null) {
                        Serializable obj = it.getSerializableExtra("book_info");
                        if (obj != null) {
                            bookInfo = (BookInfo) obj;
                        }
                    }
                    ReaderDataRepository durHelper = CatalogRepository.INSTANCE;
                    BookInfo current = durHelper.currentQuery;
                    if (current != null) {
                        currentSourceUrl = current.bookId;
                        if (bookInfo != null && !TextUtils.equals(currentSourceUrl, bookInfo.bookId)) {
                            ReaderManager.getInstance(AppEnvironment.getContext()).putReaderConfig("finish_fbreader", null);
                        }
                    }

                    JSONObject value = new JSONObject();
                    value.put("intentInfo", it.toUri(0));
                    if (bookInfo != null) {
                        value.put("bundleInfo", bookInfo.toJson().toString());
                        // Storing the book as currentQuery lets the next openReader call compare
                        // against it.
                        durHelper.currentQuery = bookInfo;
                    }

                    Context requestContext = context;

                    // On an error launch the top Activity, when there is one, starts the reader
                    // instead of the given context.
                    if (isError && ActivityTracker.getTopActivity() instanceof Activity) {
                        requestContext = ActivityTracker.getTopActivity();
                    }
                    NovelUtils3.startIntent(requestContext, it);
                    // Reports the milliseconds elapsed since the read start time, as a string,
                    // under the step "start_reader_s1".
                    ReaderStatsLogger.reportStep("start_reader_s1", "load_apk", "" + (System.currentTimeMillis() - ReaderStatsLogger.readStartTime), "", "");
                    isDetailPending = true;
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds one notification layout (layoutId) for a playing book. To pick a readable title color
     * it inflates a sample decorated notification and asks ClickThrottle for its title text color;
     * -1 is used when none is found or inflating fails. A sample color whose HSV value is above
     * 0.65 counts as light, and the title is drawn white; otherwise black. Example: -1 has value
     * 1.0, so the title is white; a black sample has value 0, so the title is black. playState 3
     * shows the pause icon and broadcasts the pause action; any other state shows play.
     */
    @SuppressLint("PrivateResource")
    public final RemoteViews buildNotificationViews(final Context context,
                                                    BookInfo bookInfo,
                                                    int playState, Bitmap bitmap, int layoutId) {
        boolean isDark;
        float[] textColorHsv = new float[3];
        // Cleared first so a color found by an earlier build is not reused.
        ClickThrottle.textColor = null;
        try {
            LinearLayout linearLayout = new LinearLayout(context);
            RemoteViews contentRemoteViews = new Notification.Builder(context).setContentTitle("SOME_SAMPLE_TEXT")
                    .setStyle(new Notification.DecoratedCustomViewStyle()).createContentView();
            View contentView = contentRemoteViews.apply(context, linearLayout);
            // Look up the text color the system uses for notification titles
            if (!ClickThrottle.findSampleTextColor((ViewGroup) contentView)) {
                ClickThrottle.textColor = -1;
            }
            // The sample views are only needed for the lookup and are detached afterwards.
            linearLayout.removeAllViews();
        } catch (Exception e2) {
            if (AppEnvironment.isDebug) {
                e2.printStackTrace();
            }
            ClickThrottle.textColor = -1;
        }
        Color.colorToHSV(ClickThrottle.textColor, textColorHsv);
        if (textColorHsv[2] > 0.65f) {
            isDark = true;
        } else {
            isDark = false;
        }
        // The layout's title and chapter title come from the book, and the poster is the bitmap as
        // given.
        RemoteViews customView = new RemoteViews(context.getPackageName(), layoutId);
        customView.setTextViewText(R.id.title, bookInfo.bookName);
        customView.setTextViewText(R.id.chapterTitle, bookInfo.chapterName);
        customView.setTextColor(R.id.title, isDark ? Color.parseColor("#FFFFFF") : Color.parseColor("#000000"));
        customView.setImageViewBitmap(R.id.poster, bitmap);
        Intent playBtnIntent;
        if (playState == 3) {
            customView.setImageViewResource(R.id.playBtn, R.drawable.novel_novel_voice_noti_pause);
            playBtnIntent = new Intent("com.baidu.searchbox.novel.voice_pause");
        } else {
            customView.setImageViewResource(R.id.playBtn, R.drawable.novel_novel_voice_noti_play);
            playBtnIntent = new Intent("com.baidu.searchbox.novel.voice_play");
        }
        // FLAG_UPDATE_CURRENT: a later build replaces the extras of the existing pending intent
        // rather than creating a new one.
        PendingIntent playBtnIntentPending = PendingIntent.getBroadcast(this.context, 0, playBtnIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        customView.setOnClickPendingIntent(R.id.playBtn, playBtnIntentPending);
        // Request code 0 is shared with the play button, but the different action keeps the two
        // pending intents apart.
        PendingIntent closeIntentPending = PendingIntent.getBroadcast(context, 0, new Intent("com.baidu.searchbox.novel.close_noti"), PendingIntent.FLAG_UPDATE_CURRENT);
        customView.setOnClickPendingIntent(R.id.close, closeIntentPending);
        return customView;
    }

    /**
     * Answers keyed queries in two steps: the action string is mapped to a code, then each code
     * computes its value. Return types differ by action (String, Set, Integer, Boolean, a wrapper
     * object or a drawable), so callers cast by the action they sent. A null or empty action and
     * any unknown action return null.
     */
    @Override
    public Object handleCommand(String action, Object obj) {
        if (!TextUtils.isEmpty(action)) {
            int maker;
            switch (action) {
                case "GET_LEGAL_READER_MR_TTS_CONFIG":
                    maker = 0;
                    break;
                case "GET_HUDONG_CACHE_CID_MAP":
                    maker = 1;
                    break;
                case "GET_NOVEL_RES_COLOR":
                    maker = 2;
                    break;
                case "START_BD_ACT_READ_TIME_TASK":
                    maker = 3;
                    break;
                case "DANMU_IS_USER_OPEN":
                    maker = 4;
                    break;
                case "GET_LEGAL_READER_TTS_CONFIG":
                    maker = 5;
                    break;
                case "COMMENT_IS_ONLINE":
                    maker = 6;
                    break;
                case "IS_DEVICE_HAS_NOTCH":
                    maker = 7;
                    break;
                case "GET_NOVEL_RES_DRAWABLE":
                    maker = 8;
                    break;
                case "CHECK_CAN_SHOW_LEGAL_BANNER_AD":
                    maker = 9;
                    break;
                case "DANMU_IS_ONLINE":
                    maker = 10;
                    break;
                case "CHECK_CAN_PLAY_LEGAL_TTS":
                    maker = 11;
                    break;
                case "GET_ENCODE_READER_TTS_CONFIG":
                    maker = 12;
                    break;
                default:
                    maker = -1;
                    break;
            }

            switch (maker) {
                // A fixed JSON object with display name, online id and model name for the
                // multi-role voice.
                case 0:
                    return "        " +
                            "{\n" +
                            "            \"display_name\":\"多角色朗读\",\n" +
                            "            \"online_id\":6000,\n" +
                            "            \"model_name\":\"yyjw\"\n" +
                            "        }\n";
                // The key set of InternalApi's cache map, or null when no map exists.
                case 1: {
                    Map<String, CacheEntry> cacheMap = InternalApi.hudongCacheMap;
                    if (cacheMap == null) {
                        return null;
                    }
                    return cacheMap.keySet();
                }
                case 2: {
                    // Non-String arguments, including null, give color 0 without a lookup.
                    if (obj == null || !(obj instanceof String)) {
                        return 0;
                    }
                    String themeColor = (String) obj;
                    // getIdentifier returns 0 for an unknown name; an exception also leaves 0,
                    // which is passed on to ColorResolver.
                    int id = 0;
                    try {
                        id = AppEnvironment.getContext().getResources()
                                .getIdentifier(themeColor, "color", AppEnvironment.getContext().getPackageName());
                    } catch (Exception e) {
                        // Falls back to resource id 0
                    }
                    return ColorResolver.getColorById(id);
                }
                case 3: {
                    // AbstractComponent.init runs only when the new wrapper has a container; the
                    // wrapper is returned either way.
                    ChainableWrapper boxAsync = new ChainableWrapper();
                    if (boxAsync.container == null) {
                        return boxAsync;
                    }
                    AbstractComponent.init();
                    return boxAsync;
                }
                // Defaults to true when the store or key is missing; NOTIFY_SET_DANMU_USER_OPEN
                // writes this key.
                case 4: {
                    SharedPreferences sharedPrefs = SharedPrefs.getPrefs("NOVEL_SP_HUDONG").preferences;
                    if (sharedPrefs == null) {
                        return true;
                    }
                    return sharedPrefs.getBoolean("KEY_DANMU_IS_USER_OPEN", true);
                }
                // The legal-book TTS config, the same value checkTtsLib reads when onlyOpenTts is
                // true.
                case 5:
                    return ColorResolver.getLegalTtsConfig();
                // Defaults to false when the store or key is missing.
                case 6: {
                    SharedPreferences sharedPrefs2 = SharedPrefs.getPrefs("NOVEL_SP_HUDONG").preferences;
                    if (sharedPrefs2 == null) {
                        return false;
                    }
                    return sharedPrefs2.getBoolean("KEY_COMMENT_ONLINE", false);
                }
                // Reports whether the screen has a notch. The vendor ROM name is found first, from
                // Build.MANUFACTURER and a vendor-specific system property; four ROM names then
                // have their own probe, by reflection or a package-manager feature, and a failing
                // probe answers false. Any other ROM answers true only for one exact Build.MODEL
                // value.
                case 7: {
                    Context appContext = AppEnvironment.getContext();
                    String romName = ColorResolver.manufacturer;
                    // ROM detection runs only while ColorResolver.manufacturer is unset. A vendor match
                    // stores it there, so later calls skip the property reads.
                    if (romName == null) {
                        // Detect the vendor ROM from its system properties and cache the result
                        String manufacturer = Build.MANUFACTURER.toLowerCase();
                        switch (manufacturer) {
                            case "smartisan":
                                // The property value is also stored in ColorResolver.displayName,
                                // even when empty; an empty value falls through to
                                // resolveManufacturer.
                                if (!TextUtils.isEmpty(ColorResolver.displayName = ColorResolver.getSystemProperty("ro.smartisan.version"))) {
                                    ColorResolver.manufacturer = "SMARTISAN";
                                    romName = "SMARTISAN";
                                    break;
                                }
                                romName = ColorResolver.resolveManufacturer();
                                break;
                            case "gionee":
                                if (!TextUtils.isEmpty(ColorResolver.displayName = ColorResolver.getSystemProperty("ro.gn.sv.version"))) {
                                    ColorResolver.manufacturer = "GIONEE";
                                    romName = "GIONEE";
                                    break;
                                }
                                romName = ColorResolver.resolveManufacturer();
                                break;
                            case "huawei":
                                if (!TextUtils.isEmpty(ColorResolver.displayName = ColorResolver.getSystemProperty("ro.build.version.emui"))) {
                                    ColorResolver.manufacturer = "EMUI";
                                    romName = "EMUI";
                                    break;
                                }
                                romName = ColorResolver.resolveManufacturer();
                                break;
                            case "xiaomi":
                                if (!TextUtils.isEmpty(ColorResolver.displayName = ColorResolver.getSystemProperty("ro.miui.ui.version.name"))) {
                                    ColorResolver.manufacturer = "MIUI";
                                    romName = "MIUI";
                                    break;
                                }
                                romName = ColorResolver.resolveManufacturer();
                                break;
                            case "oppo":
                                if (!TextUtils.isEmpty(ColorResolver.displayName = ColorResolver.getSystemProperty("ro.build.version.opporom"))) {
                                    ColorResolver.manufacturer = "OPPO";
                                    romName = "OPPO";
                                    break;
                                }
                                romName = ColorResolver.resolveManufacturer();
                                break;
                            case "vivo":
                                if (!TextUtils.isEmpty(ColorResolver.displayName = ColorResolver.getSystemProperty("ro.vivo.os.version"))) {
                                    ColorResolver.manufacturer = "VIVO";
                                    romName = "VIVO";
                                    break;
                                }
                                romName = ColorResolver.resolveManufacturer();
                                break;
                            case "meizu":
                                // This case tests Build.DISPLAY instead of a system property and
                                // leaves displayName untouched.
                                if (Build.DISPLAY.toUpperCase().contains("FLYME")) {
                                    ColorResolver.manufacturer = "FLYME";
                                    romName = "FLYME";
                                    break;
                                }
                                romName = ColorResolver.resolveManufacturer();
                                break;
                            case "nubia":
                                if (!TextUtils.isEmpty(ColorResolver.displayName = ColorResolver.getSystemProperty("ro.build.rom.id"))) {
                                    ColorResolver.manufacturer = "NUBIA";
                                    romName = "NUBIA";
                                    break;
                                }
                                romName = ColorResolver.resolveManufacturer();
                                break;
                            default:
                                romName = ColorResolver.resolveManufacturer();
                                break;
                        }
                    }
                    // The comparisons are exact, so a name from resolveManufacturer other than
                    // these four ends at the model check.
                    if (TextUtils.equals(romName, "EMUI")) {
                        boolean hasNotch;
                        try {
                            Class<?> notchUtilClass = appContext.getClassLoader()
                                    .loadClass("com.huawei.android.util.HwNotchSizeUtil");
                            // The static method is reached through reflection, so the class is
                            // needed only at run time; on devices without it the exception path
                            // answers false.
                            hasNotch = (Boolean) notchUtilClass.getMethod("hasNotchInScreen").invoke(notchUtilClass);
                        } catch (Exception e) {
                            e.printStackTrace();
                            hasNotch = false;
                        }
                        return hasNotch;
                    }
                    if (TextUtils.equals(romName, "MIUI")) {
                        boolean hasNotch;
                        try {
                            Class<?> propertiesClass = appContext.getClassLoader().loadClass("android.os.SystemProperties");
                            // Reads an integer system property with default 0; only the value 1
                            // counts as a notch.
                            hasNotch = ((Integer) propertiesClass.getMethod("getInt", String.class, int.class)
                                    .invoke(propertiesClass, "ro.miui.notch", Integer.valueOf(0))).intValue() == 1;
                        } catch (Exception e) {
                            e.printStackTrace();
                            hasNotch = false;
                        }
                        return hasNotch;
                    }
                    if (TextUtils.equals(romName, "OPPO")) {
                        return appContext.getPackageManager()
                                .hasSystemFeature("com.oppo.feature.screen.heteromorphism");
                    }
                    if (TextUtils.equals(romName, "VIVO")) {
                        boolean hasNotch;
                        try {
                            Class<?> featureClass = appContext.getClassLoader().loadClass("android.util.FtFeature");
                            // Asks the vendor feature class whether feature 32 is supported.
                            hasNotch = (Boolean) featureClass.getMethod("isFeatureSupport", int.class)
                                    .invoke(featureClass, 32);
                        } catch (Exception e) {
                            e.printStackTrace();
                            hasNotch = false;
                        }
                        return hasNotch;
                    }
                    return "ONEPLUS A6000".equals(Build.MODEL);
                }
                case 8: {
                    // Non-String arguments and lookup failures return null.
                    if (obj == null || !(obj instanceof String)) {
                        return null;
                    }
                    String iconName = (String) obj;
                    try {
                        return ColorResolver.getDrawableByName(iconName);
                    } catch (Exception e2) {
                        return null;
                    }
                }
                // Defaults to true when the store or key is missing.
                case 9: {
                    SharedPreferences sharedPrefs3 = SharedPrefs.getPrefs("NOVEL_SP_READER").preferences;
                    if (sharedPrefs3 == null) {
                        return true;
                    }
                    return sharedPrefs3.getBoolean("key_can_show_legal_banner_ad", true);
                }
                // Defaults to false when the store or key is missing.
                case 10: {
                    SharedPreferences sharedPrefs4 = SharedPrefs.getPrefs("NOVEL_SP_HUDONG").preferences;
                    if (sharedPrefs4 == null) {
                        return false;
                    }
                    return sharedPrefs4.getBoolean("KEY_DANMU_ONLINE", false);
                }
                // Returns FALSE when it opened the TTS reward dialog, TRUE when TTS may play. The
                // dialog opens only when the feature switch is off, the chapter's reward time is
                // positive, the device is online and the current time is past the stored expiry.
                // Example: expiry 1000 and now 2000 opens the dialog; a missing store gives -1,
                // which any current time passes.
                case 11: {
                    String lastCid = NovelUtility.getLastCid();
                    int i = 0;
                    String ttsParams = null;
                    // A non-JSON argument means not playing and no TTS params.
                    if (obj instanceof JSONObject) {
                        JSONObject jsonObject = (JSONObject) obj;
                        boolean isPlaying = jsonObject.optBoolean("isTtsPlaying");
                        ttsParams = jsonObject.optString("ttsParams");
                        i = isPlaying ? 1 : 0;
                    }
                    TtsJiliData ttsJiliData = TtsJiliFactory.create(lastCid);
                    ttsJiliData.playing = i != 0;
                    // context here is the instance field, the application context.
                    if (!FeatureSwitch.isFeatureEnabled(context) && ttsJiliData.rewardTime > 0L && NetworkStatus.isOnline()) {
                        long curTime = System.currentTimeMillis();
                        SharedPreferences sharedPrefs5 = SharedPrefs.getPrefs("NOVEL_SP_READER").preferences;
                        long nextTime = sharedPrefs5 != null ? sharedPrefs5.getLong("key_legal_tts_reward_play_expire_time", -1L) : -1L;
                        if (curTime > nextTime) {
                            Intent intent = new Intent(ActivityTracker.getTopActivity(), NovelFloatGuideActivity.class);
                            intent.putExtra("guide_type", "show_tts_jili_dialog");
                            intent.putExtra("is_fullscreen", true);
                            intent.putExtra("ttsJiliData", ttsJiliData);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            ActivityTracker.getTopActivity().startActivity(intent);
                            // When TTS was playing and both the params and the reward data's TTS
                            // data are present, a JsonContentPostTask runs 1500 ms later. new
                            // Handler() binds to the calling thread's Looper, so this thread must
                            // have one.
                            if (i != 0 && !TextUtils.isEmpty(ttsParams) && !TextUtils.isEmpty(ttsJiliData.ttsData)) {
                                new Handler().postDelayed(new JsonContentPostTask(ttsJiliData, ttsParams), 1500L);
                            }
                            return Boolean.FALSE;
                        }
                    }
                    return Boolean.TRUE;
                }
                // The encoded-book TTS config, the same value checkTtsLib reads when onlyOpenTts
                // is false.
                case 12:
                    return ColorResolver.getEncodeTtsConfig();
                default:
                    return null;
            }
        }
        return null;
    }


    @Override
    public void reportError(BookInfo bookInfo, AdInfo4 adInfo4) {
        // Needs both the book and the ad info; the report task is started and the toast shown at
        // once, without waiting for the report's result.
        if (bookInfo != null && adInfo4 != null) {
            app.novel.download.BookInfo info = new app.novel.download.BookInfo(bookInfo);
            info.fromJson(bookInfo.extraJson);
            new NovelErrorReportTask(info, adInfo4).execute();
            ToastHelper.show(this.context, R.string.novel_error_report_sent).setCancelable(false);
        }
    }

    @Override
    public void onContentReady(int type, IntPairListener callback, boolean z) {
        // Reloads ConfigManager4 and stores callback as the reward-video callback. When z is set
        // or the user is signed in, message 1000 goes to InternalApi with the type and the
        // MultiRoleInfo found for the user id; otherwise the trial dialog task is handed to
        // CursorUtils.postMainOrDelayed with 500 ms.
        ConfigManager4.getInstance().reload();
        NovelUtility.videoRewardCallback = callback;
        MultiRoleInfo multiRoleInfo = ProviderRegistry.findProvider(AccountManager.getInstance().getUserId());
        if (z || NovelUtility.isSignedIn()) {
            Bundle bundle = new Bundle();
            bundle.putInt("bundle_type", type);
            bundle.putSerializable("entity", multiRoleInfo);
            InternalApi.sendMessage(1000, bundle);
            return;
        }
        CursorUtils.postMainOrDelayed(new TtsTrailDialogTask(this, type), 500L);
    }

    /**
     * 统计阅读时长数据(history_duration 和 new_duration)
     * */
    @Override
    public JSONObject getReadFlowInfo() {
        // Builds the read-flow JSON. "history" is the sum of history_duration and new_duration
        // from the entry for the current uid in the JSON array stored in the book's progress row
        // (its downloadUrl field). Example:
        // [{"account":"u1","history_duration":120,"new_duration":30}] with uid "u1" gives 150. The
        // week read time and flow assets come from BookShelfManager. Errors are caught, so the
        // object is returned with whatever fields were set before the failure.
        JSONObject object = new JSONObject();
        new Placeholder();
        new Placeholder();
        ItemInfo2 config = null;
        ReadFlowData data = null;
        long gid = bookId;
        LogUtil.debug("ReadFlow", "prepare to get read history from db ,gid =" + gid);
        OnlineBookInfo history = SearchBoxDownloadDao.getInstance().getBookProgress(gid);
        // A null read is tried once more; with still no row the durations stay 0.
        if (history == null) {
            LogUtil.debug("ReadFlow", "get read history from db fail!!!" + history);
            // do it again
            history = SearchBoxDownloadDao.getInstance().getBookProgress(gid);
            if (history == null) {
                LogUtil.debug("ReadFlow", "get read history from db fail again!!!" + history);
            }
        }

        long a = 0;
        long b = 0;
        if (history != null) {
            LogUtil.debug("ReadFlow",
                    StringUtils3.newBuilder("get read history from db succeed!!!").append(history.downloadUrl).toString());
            try {
                String s = history.downloadUrl;
                if (!TextUtils.isEmpty(s)) {
                    JSONArray jsonArray = new JSONArray(s);
                    // getString throws for an entry without "account", which ends the loop through
                    // the catch with the durations found so far; when several entries match, the
                    // last one wins.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject json = jsonArray.getJSONObject(i);
                        String account = NovelUtility.getUid();
                        if (TextUtils.equals(account, json.getString("account"))) {
                            a = json.optLong("history_duration");
                            b = json.optLong("new_duration");
                        }
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        long time = a + b;
        try {
            object.put("history", time);
            LogUtil.debug("ReadFlow", "get read history from db:" + a + b + "s");
            data = BookShelfManager.getInstance().getReadFlowData();
            config = BookShelfManager.getInstance().getReadFlowConfig();
            if(data != null){
                object.put("week_readtime", data.weekReadTime);

                // A non-zero code in the read-flow config overrides the week read time taken from
                // the data.
                if (config != null && config.code != 0) {
                    object.put("week_readtime", config.code);
                }
                object.put("max_exchanged_readtime", data.maxExchangedReadTime);
                object.put("floating_congrat_bg", data.floatingCongratBg);
                object.put("floating_carnival_bg", data.floatingCarnivalBg);
                object.put("default_img", data.defaultImg);
                object.put("acts", data.acts);
                object.put("cmd", data.cmd);
            }
        } catch (Exception e) {
            Log.e("get history flow error", e.getMessage());
        }
        return object;
    }

    @Override
    public void saveReadProgress(BookInfo o) {
        // Hands the book's progress to BookProgressUpdater as an intent aimed at BaseReceiver. The
        // position is written as "rps:<readPageIndex>_<readOffset>", the form prepareBookInfo
        // parses: page 5, offset 120 gives "rps:5_120". A null book is ignored.
        if (o == null) {
            return;
        }
        Intent intent = new Intent(context, BaseReceiver.class);
        intent.putExtra("book_info_current_chapter", o.currentChapter);
        intent.putExtra("book_info_id", o.bookId);
        intent.putExtra("book_info_read_progress", o.readProgress);
        intent.putExtra("book_info_read_position", "rps:" + o.readPageIndex + "_" + o.readOffset);
        intent.putExtra("book_info_type", o.type);
        intent.putExtra("book_info_current_chapter_type", o.currentChapterType);
        float progress = o.chapterProgress;
        // Chapter progress just over 1, such as 1.005, is clamped to 1.0; 1.01 and above pass
        // unchanged.
        if (progress > 1.0F && progress < 1.01) {
            progress = 1.0F;
        }
        intent.putExtra("book_info_chapter_progress", progress);
        intent.putExtra("book_info_current_chapter_id", o.currentChapterId);
        LogUtil.debug("saveReadProgress chapterProgress = " + o.chapterProgress);
        LogUtil.debug("saveReadProgress chapterId = " + o.currentChapterId);

        // When saving is required and the book has no download item, it is added to the shelf
        // first; a failure there is logged and the progress is still handed on.
        if (o.saveRequired) {
            long parseBookId = NovelUtility.parseBookId(o.bookId);
            try {
                // it may be not on shelf, so add it if not found
                if (SearchBoxDownloadDao.getInstance().getDownloadItem(parseBookId, false) == null) {
                    NovelBookShelfManager.getInstance(context).addToShelf(o);
                }
            } catch (Exception e) {
                LogUtil.dumpStackTrace("ReaderManagerCallbackImpl");
            }
        }

        // The intent goes to BookProgressUpdater together with the application context rather than
        // being sent from here.
        pendingTask.updateReadProgress(context, intent);
    }

    @Override
    public void openBook(long id, BookInfo o, String appFrom, String pageFrom) {
        // Makes the book current for this callback and AccountManager, installs a
        // ReaderCallbackAdapter2 for the id and records the open event; the book must be non-null,
        // since its current chapter is read. The float guide is shown or dismissed only while
        // guideShown is false, and the invalid id resets guideShown so the next openBook decides
        // again.
        NovelNewUserManager.getInstance().initTtsTask();
        currentBook = o;
        AccountManager.currentBook = o;
        bookId = id;
        final ReaderCallbackAdapter2 callback = new ReaderCallbackAdapter2(this, id);
        AnalyticsTracker.getInstance().setAdapter(callback);
        AnalyticsTracker.getInstance().recordEvent(id, o.currentChapter, appFrom, pageFrom);
        updateBookState(o, 3);
        if (!FloatGuideFlag.guideShown) {
            if (FloatGuideFlag.guideAvailable) {
                FloatGuideFlag.showGuide();
            } else {
                FloatGuideFlag.dismissGuide();
            }
        }

        if (id == ReaderConstants.INVALID_ID) {
            FloatGuideFlag.guideShown = false;
        }
    }

    public final boolean isBookChanged(BookInfo model) {
        // True when SdkManager has no last book, when the ids differ, or when the last book is not
        // type 4; false for the same id with a last type 4 book, and on any exception. Example:
        // last book "a" of type 4 with model "a" gives false, model "b" gives true, and a last
        // type 2 book with the same id gives true.
        try {
            BookInfo last = SdkManager.getInstance().lastBook;

            if (last == null) {
                return true;
            }
            return (!TextUtils.equals(last.bookId, model.bookId) || last.type != 4);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 下载完成后更新书架状态并注册下载完成监听
     *
     * @param book BookInfo
     */
    @Override
    public void onDownloadComplete(BookInfo book) {
        // Ignores null books and ids that parse to zero or below.
        if (book == null) {
            return;
        }
        long bookId = NovelUtility.parseBookId(book.bookId);
        if (bookId <= 0) {
            return;
        }
        // The current shelf deadline is cancelled; for progress rows of type 0 or 1 a download
        // record with status 0 is inserted and the deadline restarted with false. Exceptions are
        // printed and the rest of the method still runs.
        if (!TextUtils.isEmpty(book.bookId)) {
            NovelShelfManager.getInstance().cancelDeadline(bookId, false);
            try {
                long parseBookId = NovelUtility.parseBookId(book.bookId);
                OnlineBookInfo progress = SearchBoxDownloadDao.getInstance().getBookProgress(parseBookId);
                if (progress != null) {
                    int type = progress.type;
                    if (type == 1 || type == 0) {
                        OnlineBookInfo newBook = new OnlineBookInfo();
                        newBook.downloadStatus = 0;
                        newBook.id = parseBookId;
                        SearchBoxDownloadDao.getInstance().insertDownload(newBook);
                        NovelShelfManager.getInstance().startDeadline(context, NovelUtility.parseBookId(book.bookId), false);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Once per session and only for types other than 4 and 5: starts the deadline with true
        // and marks reading started.
        if (!chapterTailAdShown && book.type != 4 && book.type != 5) {
            NovelShelfManager.getInstance().startDeadline(context, bookId, true);
            NovelUtility.markReadStarted(context, true);
            chapterTailAdShown = true;
        }
        // The service is started only when ConfigManager4 is not enabled and the settings carry a
        // service handle.
        if (!ConfigManager4.getInstance().isEnabled()) {
            Marker7 marker7 = AppEnvironment.createSettings().serviceHandle;
            if (marker7 != null) {
                ((ServiceImpl) marker7).startService();
            }
        }

        // resetReaderState unregisters this listener again.
        NovelShelfUtils.register("reader_download_complete", Payload.class,
                new ReloadListener());
        ReaderPvTracker.getInstance().reportReaderShow(book.bookId);
    }

    @Override
    public void onViewAction(View view, int event) {
        // Event 0 resets the current ad state; event 3 also dismisses the ad and toggles video
        // playback. Other events are ignored.
        switch (event) {
            case 0:
                resetCurrentAdState();
                break;
            case 3:
                resetCurrentAdState();
                ListAdapter2.dismissAd(true);
                Host.toggleVideoPlayback(true);
                break;
        }

    }

    @Override
    public String getChapterName(long chapterId) {
        // The text comes from the download DB's auto-buy lookup for the given id.
        return SearchBoxDownloadDao.getInstance().getAutoBuyText(chapterId);
    }

    @Override
    public String handleCommand(String command, String extra) {
        // Handles the reader's string commands and returns a string only for "need_show_ad" ("1"
        // for a paid chapter, "0" otherwise) and for commands passed on to NovelMessageHandler;
        // every other command returns null. Any exception, including the NullPointerException a
        // null command raises in the string switch, is logged and the value set so far is
        // returned.
        String params = null;
        try {
            switch (command) {
                case "set_default_bottom_str":
                    NovelBottomBar.getInstance().defaultBottomStr = extra;
                    break;
                // Counts chapter turns in NOVEL_SP_HUDONG: the stored count (-1 when absent) is
                // read and stored plus one, and when the blur page count is positive and divides
                // the value read, the count is reset to 1 with blur enabled. Example with count 5:
                // reading -1 stores 0 (-1 % 5 is -1), reading 0 resets to 1 and enables blur,
                // reads 1 to 4 only increment, and reading 5 resets to 1 and enables blur again.
                case "readerpv":
                    if (ReaderPvTracker.getInstance() != null) {
                        ReaderPvTracker.getInstance().reportShow(extra);
                    }
                    NovelAdHelper.onPageEvent(extra);
                    SharedPreferences spHudong = SharedPrefs.getPrefs("NOVEL_SP_HUDONG").preferences;
                    int turnCount = -1;
                    if (spHudong != null) {
                        turnCount = spHudong.getInt("KEY_DANMU_CHAPTER_TURN_COUNT", -1);
                    }
                    SharedPrefs.getPrefs("NOVEL_SP_HUDONG").putInt("KEY_DANMU_CHAPTER_TURN_COUNT", turnCount + 1);
                    BlurConfig blurConfig = BlurUtils.getBlurConfig();
                    int count = 0;
                    if (blurConfig != null && blurConfig.bundle != null && blurConfig.bundle.itemPage != null) {
                        count = blurConfig.bundle.itemPage.count;
                    }
                    // 翻章次数达到配置间隔时重置计数
                    if (count > 0 && (turnCount%count == 0)) {
                        SharedPrefs.getPrefs("NOVEL_SP_HUDONG").putInt("KEY_DANMU_CHAPTER_TURN_COUNT", 1);
                        BlurUtils.blurEnabled = true;
                    }
                    break;
                // Missing fields default to 0 and false; malformed JSON is only printed and leaves
                // the previous values.
                case "start_reader_params":
                    try {
                        JSONObject object = new JSONObject(extra);
                        ReaderStatsLogger.chapterIndex = object.optInt("chapterIndex");
                        ReaderStatsLogger.useCache = object.optBoolean("useCache");
                    }catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case "beforelastpage":
                    ReaderHelper.loadLastPageCatalog(extra);
                    break;
                // Pauses the banner countdown, resets the current ad and stops the detail ad, the
                // video ad and the overlay.
                case "reader_on_pause":
                    pauseBannerCountDown();
                    resetCurrentAdState();
                    ListAdapter2.stopAndReport(true, false);
                    Host.pauseAndTrack(true, false);
                    NovelAdOverlayManager.hideOverlay(true, false);
                    break;
                case "checkAd":
                    NovelAdHelper.onPageEvent(extra);
                    break;
                case "resetad":
                    if (AdViewManager.getInstance().currentAdState != null) {
                       AdViewManager.getInstance().currentAdState.resetAdState();
                    }
                    break;
                case "resetChapterTailAdData":
                    if (AdViewManager.getInstance().currentChapterAd != null) {
                        AdViewManager.getInstance().currentChapterAd.setAdState(0);
                    }
                    break;
                // Forwards a canvas state code to the current ad's stage listener: "0" stop, "1"
                // start, "2" pause, "3" resume plus the buy-free-ad tips. Nothing happens without
                // an ad, without a listener or for a signed-in user; other numbers are ignored and
                // a non-number is logged.
                case "onCanvasAdStateChange":
                    try {
                        ReaderAdViewProcessor adState = AdViewManager.getInstance().currentAdState;
                        if (adState == null) {
                            break;
                        }
                        StageListener listener = adState.stateListener;
                        if (listener == null) {
                            break;
                        }
                        if (NovelUtility.isSignedIn()) {
                            break;
                        }
                        switch (Integer.parseInt(extra)) {
                            case 0:
                                listener.onStop();
                                break;
                            case 1:
                                listener.onStart();
                                break;
                            case 2:
                                listener.onPause();
                                break;
                            case 3:
                                listener.onResume();
                                NovelUtils.showBuyFreeAdAuthTips();
                                break;
                        }
                    }catch (Exception e) {
                        LogUtil.logException(e);
                    }
                    break;
                // Same mapping for the chapter-tail ad's listener, without the tips on resume.
                case "onCanvasChapterTailAdStateChange":
                    try {
                        ChapterTailAdController cta = AdViewManager.getInstance().currentChapterAd;
                        if (cta == null) {
                            break;
                        }
                        StageListener listener = cta.stageListener;
                        if (listener == null) {
                            break;
                        }
                        if (NovelUtility.isSignedIn()) {
                            break;
                        }
                        switch (Integer.parseInt(extra)) {
                            case 0:
                                listener.onStop();
                                break;
                            case 1:
                                listener.onStart();
                                break;
                            case 2:
                                listener.onPause();
                                break;
                            case 3:
                                listener.onResume();
                                break;
                        }
                    }catch (Exception e) {
                        LogUtil.logException(e);
                    }
                    break;
                // Accepted and ignored, so they do not reach NovelMessageHandler.
                case "reader_onScrollStateChanged":
                case "reader_on_turn_page":
                    break;
                case "need_show_ad":
                    if (AdPolicy.isPaidChapter(extra)) {
                        params = "1";
                    } else {
                        params = "0";
                    }
                    break;
                case "setCurPageId":
                    ReaderPageState.getInstance().setPageId(extra);
                    break;
                case "record_status_check_message":
                    RecordStatusChecker.getInstance().check(extra);
                    break;
                // show_last_page sets NovelAdHelper.showAdFlag, and the resume command spelled
                // "rerader_on_resume" clears it after posting ReaderResumeEvent.
                case "show_last_page":
                    NovelAdHelper.showAdFlag = true;
                    break;
                case "rerader_on_resume":
                    NovelShelfUtils.postBusEvent(new ReaderResumeEvent());
                    NovelAdHelper.showAdFlag = false;
                    break;
                case "pirated_menu_closed":
                    HijackManager.getInstance().onMenuClosed();
                    break;
                // Unlisted commands go to NovelMessageHandler, whose answer is returned.
                default:
                    params = NovelMessageHandler.getInstance().handle(command, extra);
                    break;
            }
        }catch (Exception e) {
            LogUtil.logException(e);
        }
        return params;
    }
    /**
     * Set by openReader's full-reader path; getPayPreviewView creates the signed-out pay preview
     * only while it is true.
     */
    public static boolean payPreviewEnabled = false;
    /**
     * The playback status last passed to showNotificationIfChanged; a different status forces a
     * rebuild. Starts at 0.
     */
    public int lastStatus;

    /**
     * Builds the voice-playback notification with a compact view and a big view, both from
     * buildNotificationViews with different layouts. The views are assigned on the built
     * Notification itself, together with maximum priority. Tapping it starts this package's splash
     * activity as a launcher intent.
     */
    @SuppressLint({"NewApi", "PrivateResource"})
    public final Notification buildNotification(Context context, BookInfo bookInfo, int status, Bitmap bitmap) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setContentTitle(bookInfo.notifyTitle).setWhen(System.currentTimeMillis());
        builder.setSmallIcon(R.drawable.novel_notification_icon_m);

        RemoteViews views = buildNotificationViews(context, bookInfo, status, bitmap, R.layout.novel_voice_play_notification_v14);
        builder.setPriority(NotificationCompat.PRIORITY_MAX);
        builder.setContent(views);

        Intent intent = new Intent("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.LAUNCHER");
        // startActivity needs NEW_TASK from a non-Activity context. RESET_TASK_IF_NEEDED brings an
        // existing task forward.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        intent.setComponent(new ComponentName(this.context, "com.baidu.searchbox.SplashActivity"));
        PendingIntent contentIntent = PendingIntent.getActivity(this.context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(contentIntent);
        Notification n = builder.build();
        n.contentView = views;

        RemoteViews bigViews = buildNotificationViews(context, bookInfo, status, bitmap, R.layout.novel_voice_play_notification);
        n.priority = Notification.PRIORITY_MAX;
        n.bigContentView = bigViews;

        return n;
    }

    /**
     * Types 1 and 2 open the same multi-role dialog for the last chapter's MultiRoleInfo and
     * differ only in canShowRewardAd (true for 1, false for 2); both store the listener and type
     * in NovelUtility first. Other types do nothing.
     */
    @Override
    public void showTtsMultiRolesGuide(int guideType, IntPairListener onClickListener) {
        Intent intent = null;
        if (guideType == 1) {
            NovelUtility.videoRewardCallback = onClickListener;
            NovelUtility.ttsGuideType = guideType;
            MultiRoleInfo multiRoleInfo = ProviderRegistry.findProvider(NovelUtility.getLastCid());
            intent = new Intent(ActivityTracker.getTopActivity(), NovelFloatGuideActivity.class);
            intent.putExtra("guide_type", "show_tts_multi_roles_dialog");
            intent.putExtra("is_fullscreen", true);
            intent.putExtra("ttsMultiRolesInfoData", multiRoleInfo);
            intent.putExtra("canShowRewardAd", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else if (guideType == 2) {
            NovelUtility.videoRewardCallback = onClickListener;
            NovelUtility.ttsGuideType = guideType;
            MultiRoleInfo multiRoleInfo = ProviderRegistry.findProvider(NovelUtility.getLastCid());
            intent = new Intent(ActivityTracker.getTopActivity(), NovelFloatGuideActivity.class);
            intent.putExtra("guide_type", "show_tts_multi_roles_dialog");
            intent.putExtra("is_fullscreen", true);
            intent.putExtra("ttsMultiRolesInfoData", multiRoleInfo);
            intent.putExtra("canShowRewardAd", false);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (intent != null) {
            ActivityTracker.getTopActivity().startActivity(intent);
        }
    }

    @Override
    public void onBookLoaded(BookInfo bookInfo) {
        // Ignores null books and gids whose DB id is zero or below. For types other than 4 and 5
        // it calls removeFromShelf for the id, then refreshes reward state and the shelf, flushes
        // read durations and posts BookLoadedEvent. A pending reward-enter flag is cleared, and
        // ReadRecorder records the book once per session.
        if (bookInfo == null) {
            return;
        }
        long bookDbId = NovelUtility.getBookDbId(bookInfo.gid);
        if (bookDbId <= 0L) {
            return;
        }
        int type = bookInfo.type;
        if (type != 4 && type != 5) {
            NovelShelfManager.getInstance().removeFromShelf(context, bookDbId, false);
        }
        NovelUtility.showRewardTip(context);
        RewardManager.getInstance().canReadFree(null);
        RewardManager.getInstance().refreshState();

        ReaderManager manager = ReaderManager.getInstance(AppEnvironment.getContext());
        // This block runs only while the reader reports "is_ad_showing" as "1" and the user is
        // signed in: each ad player that is playing (the detail ad's and the video ad's) is paused.
        if (manager != null && TextUtils.equals("1", manager.queryText("is_ad_showing"))) {
            resetCurrentAdState();
            if (NovelUtility.isSignedIn()) {
                ListAdapter2.stopAndReport(false, false);
                Host.pauseAndTrack(false, false);
            }
        }
        BookShelfManager.getInstance().refresh(false);
        ReadDurationDbHelper.flush();
        NovelShelfUtils.postBusEvent(new BookLoadedEvent());

        SharedPreferences preferences = SharedPrefs.getPrefs("NOVEL_SP_READER").preferences;
        boolean flag = preferences != null && preferences.getBoolean("key_reward_enter_action", false);
        if (flag) {
            String.valueOf(bookDbId);
            SharedPrefs.getPrefs("NOVEL_SP_READER").putBoolean("key_reward_enter_action", false);
        }
        if (!hasSentStats) {
            hasSentStats = true;
            ReadRecorder.record(context, bookInfo.gid, bookInfo.enableFlag);
        }
    }

    @Override
    public View getPayPreviewView(Context context, AdInfo4 config) {
        // Returns the pay preview view for a chapter, or null for a null context or config, an
        // empty place name, or a preview that declines the data. Signed-in users always get a new
        // manager in payPreviewManager2, carrying the auto-buy state of the existing managers
        // (payPreviewManager2's when both exist, since it is read second). Signed-out users drop
        // payPreviewManager2, keeping its state, and reuse or lazily create payPreviewManager
        // while payPreviewEnabled is set. Example: after signing out mid-book, the signed-in
        // preview's auto-buy state moves to the signed-out one.
        if (context == null || config == null) {
            return null;
        }
        if (TextUtils.isEmpty(config.placeName)) {
            return null;
        }
        if (NovelUtility.isSignedIn()) {
            PayPreviewManager temp8;
            Object stateTemp8 = null;
            if (payPreviewManager != null) {
                stateTemp8 = payPreviewManager.getAutoBuyEnabled();
            }
            if (payPreviewManager2 != null) {
                stateTemp8 = payPreviewManager2.getAutoBuyEnabled();
            }
            temp8 = new PayPreviewManager(context);
            payPreviewManager2 = temp8;
            if (stateTemp8 != null) {
                temp8.applyAutoBuyState(stateTemp8);
            }
            if (payPreviewManager2.updateDataToView(config)) {
                return payPreviewManager2.getInflatedView();
            }
        } else {
            PayPreviewManager temp9;
            Object stateTemp9 = null;
            if (payPreviewManager2 != null) {
                stateTemp9 = payPreviewManager2.getAutoBuyEnabled();
                payPreviewManager2 = null;
            }
            // Without payPreviewEnabled and with no existing manager, the signed-out branch
            // returns null.
            if (payPreviewManager == null && payPreviewEnabled) {
                temp9 = new PayPreviewManager(context);
                payPreviewManager = temp9;
            }
            if (stateTemp9 != null && payPreviewManager != null) {
                payPreviewManager.applyAutoBuyState(stateTemp9);
            }
            if (payPreviewManager != null && payPreviewManager.updateDataToView(config)) {
                return payPreviewManager.getInflatedView();
            }
        }
        return null;
    }

    @Override
    public void handleAdStatus(boolean status, BookInfo bookInfo) {
        // With a book and status true, the cloud progress is pulled and AdStatusCallback handles
        // the reply; any other call only resets the ad cache.
        if (bookInfo != null && status) {
            NetworkTask task = new CloudProgressPullTask(bookInfo);
            task.callback = new AdStatusCallback(
                    this, status, bookInfo);
            task.start();
        } else {
            StatsReporter2.resetAdCache();
        }
    }

    @Override
    public void attachTransReader(Context context, BookInfo bookInfo, LinearLayout container) {
        // Embeds the trans reader page: a new web-view wrapper supplies the page manager, a new JS
        // bridge object is bound to it under a fixed interface name, the wrapper is registered
        // with a load listener and the service handle, and the page view is added to the
        // container. JsBridge keeps only a weak reference to the bridge, so clickHandler holds the
        // strong one until onBookLoadFinished destroys it. The page loads only when the book has
        // transParams, as base URL, "?", the params and TransReaderConfig.urlSuffix.
        if (container == null || bookInfo == null || context == null) {
            return;
        }
        readerContainer = container;
        NovelLightBrowserWebViewWarpper lightBrowserWebViewWarpper = new NovelLightBrowserWebViewWarpper(context);
        pageManager = lightBrowserWebViewWarpper.getPageManager();
        clickHandler = null;
        clickHandler = new NovelJsBridge(context, pageManager);

        JsBridge jsBridge = JsBridge.getInstance();
        NovelJsBridge exter = clickHandler;
        WeakReference<NovelJsBridge> oldExtner = jsBridge.bridgeRef;
        // An older bridge reference is cleared before the new one replaces it.
        if (oldExtner != null && oldExtner.get() != null) {
            jsBridge.bridgeRef.clear();
        }
        jsBridge.bridgeRef = new WeakReference<>(exter);

        WebLoadListener loadListener = new WebLoadListener(this);
        pageManager.bindJsBridge(clickHandler, "Bdbox_android_novel");
        AppEnvironment.createSettings().registerWebView(lightBrowserWebViewWarpper, loadListener, 2);
        Marker7 serviceHandle = AppEnvironment.createSettings()
                .serviceHandle;
        if (serviceHandle != null) {
            LightBrowserWebView webView = lightBrowserWebViewWarpper.getWebView();
            ((ServiceImpl) serviceHandle).attachView(webView);
        }
        container.addView(pageManager.view);

        String transParams = bookInfo.transParams;
        if (!TextUtils.isEmpty(transParams)) {
            String transUrl = "https://reader.example/novel/transdk";
            if (!TextUtils.isEmpty(transUrl)) {
                String url = TransReaderConfig.urlSuffix;
                pageManager.loadUrl(transUrl + "?" + transParams + url);
            }
        }
    }

    @Override
    public void onShelfDataChanged(String action, String data) {
        // action and data are not used; every change simply notifies the shelf.
        NovelShelfUtils.notifyShelfChanged();
    }

    @Override
    public void openNovelDetail(BookInfo bookInfo) {
        // Opens the book detail page as a POST to detailPageUrl with body
        // data={"gid":...,"fromaction":"reader","frombox":true} and toolbar ids ["3"], then sends
        // the open event. A null book is ignored.
        if (bookInfo == null) {
            return;
        }
        Intent intent = new Intent(context, DiscoveryNovelDetailActivity.class);
        JSONObject jsonParams = new JSONObject();
        try {
            jsonParams.put("gid", bookInfo.gid);
            jsonParams.put("fromaction", "reader");
            jsonParams.put("frombox", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String postData = StringUtils3.newBuilder("data=").append(jsonParams.toString()).toString();
        String novelTitle = bookInfo.novelTitle;
        intent.putExtra("key_request_url", detailPageUrl);
        intent.putExtra("key_request_method", "post");
        intent.putExtra("key_request_postdata", postData);
        intent.putExtra("key_novel_title", novelTitle);
        intent.putExtra("key_need_params", true);

        JSONObject obj = new JSONObject();
        JSONArray toolIds = new JSONArray();
        toolIds.put("3");
        try {
            obj.put("toolids", toolIds);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        intent.putExtra("toolbaricons", obj.toString());
        // The stored context is the application context, so NEW_TASK is needed to start an
        // Activity from it.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        ReaderParams.getInstance().sendOpenEvent();
    }

    @Override
    public int getContentType(int page) {
        // Returns the value of the session's cached ad at this page when its type is "content",
        // else 0.
        CachedAd ad = NovelAdRepository.INSTANCE.getAdAt(String.valueOf(NovelUtility.getSessionId()),
                page);
        if (ad != null && ad.type.equals("content")) {
            return ad.value;
        }
        return 0;
    }

    // Key of the form pirated_<base64 title>_<base64 author>
    @Override
    public String buildPiratedKey(String title, String author) {
        // Empty or null parts fall back to "default_pirated_title" or "default_pirated_author";
        // getBytes uses the platform default charset. Example: an empty author gives
        // "pirated_<encoded title>_default_pirated_author".
        byte[] titleBytes = null;
        byte[] authorBytes = null;
        if (!TextUtils.isEmpty(title)) {
            titleBytes = Base64Encoder.encode(title.getBytes());
        }
        if (!TextUtils.isEmpty(author)) {
            authorBytes = Base64Encoder.encode(author.getBytes());
        }

        StringBuilder keyBuilder = new StringBuilder();
        String titleStr = titleBytes != null ? new String(titleBytes) : "default_pirated_title";
        String authorStr = authorBytes != null ? new String(authorBytes) : "default_pirated_author";
        keyBuilder.append("pirated_").append(titleStr).append("_").append(authorStr);
        return keyBuilder.toString();
    }

    public final boolean showLegalDownloadAdDialog(BookInfo bookInfo, boolean bookInited) {
        // Opens the legal download ad dialog over the top Activity only when StatsReporter2 has a
        // banner config, and returns whether it did; addBookToShelf returns this value, so without
        // a config it returns false and shows nothing.
        boolean canShowBanner = StatsReporter2.getBannerConfig(true) != null;
        if (canShowBanner) {
            Intent intent = new Intent(ActivityTracker.getTopActivity(), NovelFloatGuideActivity.class);
            intent.putExtra("guide_type", "show_legal_append_download_ad_dlg");
            intent.putExtra("bookinfo", bookInfo);
            intent.putExtra("is_book_inited", bookInited);
            intent.putExtra("is_fullscreen", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ActivityTracker.getTopActivity().startActivity(intent);
            return true;
        }
        return false;
    }

    public void showNotificationIfChanged(BookInfo bookInfo, int status) {
        // Requests the playback notification only when something changed: on the first call, when
        // the remembered book's non-null url differs from the found one, or when the status
        // differs. The bitmap for the book's url is then loaded and handed to BitmapCallback with
        // the book and status. Example: two calls for the same book with status 1 load the bitmap
        // once. Null books, unknown gids and empty urls load nothing.
        if (bookInfo == null) {
            return;
        }
        LocalBook task = BookDatabase2.getInstance().findBookByGid(bookInfo.gid);
        if (task == null) {
            return;
        }
        String url = task.url;
        boolean needUpdate = false;
        if (downloadTask != null) {
            // A remembered book with a null url is never replaced by this check, though a status
            // change can still force the update.
            if (downloadTask.url != null && !downloadTask.url.equals(url)) {
                if (DEBUG) {
                    Log.d("ReaderManagerCallbackImpl", " bookInfo , will show notification");
                }
                downloadTask = task;
                needUpdate = true;
            }
        } else {
            if (DEBUG) {
                Log.d("ReaderManagerCallbackImpl", " bookInfo changed , will show notification");
            }
            downloadTask = task;
            needUpdate = true;
        }
        if (lastStatus != status) {
            if (DEBUG) {
                Log.d("ReaderManagerCallbackImpl", " status changed , will show notification");
            }
            needUpdate = true;
            // lastStatus is updated even when the url is empty and nothing is loaded.
            lastStatus = status;
        }
        if (!TextUtils.isEmpty(url) && needUpdate) {
            if (DEBUG) {
                Log.d("ReaderManagerCallbackImpl", "show play Notification ");
            }
            ImageLoaderProvider.getInstance().loadBitmap(context, url, new BitmapCallback(this, bookInfo, status));
        }
    }
    /**
     * Cleared by onBookLoadFinished; nothing in this class sets it to true.
     */
    public static boolean loadingBook = false;

    @Override
    public void resetTtsState() {
        // Clears the banner's started count-down and its current ad together, so the next book
        // starts the banner afresh.
        BannerAdManager.countDownStarted = false;
        BannerAdManager bannerAdManager = BannerAdManager.getInstance();
        if (bannerAdManager.adInfo != null) {
            bannerAdManager.adInfo = null;
        }
        ConfigManager4.getInstance();
    }

    @Override
    public String getNextSegmentFromRequest() {
        // Pops the next queued ad segment and returns its info, or "" when there is no loader or
        // nothing is queued. An empty or null queue triggers a load and this call returns "".
        // Example: queue [A, B] returns A's info without loading; queue [A] starts a load and
        // returns A's info.
        String ad = "";
        AdLoader2 tmp = ConfigManager3.getInstance().helper;
        if (tmp != null) {
            List<AdInfo> nextAdsSegment = tmp.adList;
            AdInfo item = null;
            if (nextAdsSegment != null && nextAdsSegment.size() > 0) {
                // the last queued segment is taken, so ask for more first
                if (tmp.adList.size() == 1) {
                    tmp.load();
                }
                item = tmp.adList.remove(0);
            } else {
                tmp.load();
            }
            if (item != null) {
                ad = item.info;
            }
        }
        return ad;
    }

    @Override
    public void onBookLoadFinished(boolean successfully, boolean netErr, String bookUrl, BookInfo bookInfo) {
        // Reports a hijack chapter when isBookChanged is true, clears loadingBook, and for a
        // hijacked book tears down the trans reader page built by attachTransReader. The pirated
        // dialog runnable is posted to the UI thread on every call, with the load outcome, URL and
        // book.
        boolean dataChanged = isBookChanged(bookInfo);
        if (dataChanged) {
            NovelShelfSync.reportHijackChapter(bookInfo);
        }
        loadingBook = false;

        if (bookInfo != null) {
            if (bookInfo.hijacked) {
                HijackManager.getInstance().onBookHijacked(bookUrl);
                // The web view stops loading and its settings are disabled before its history is
                // cleared, the manager released and the view destroyed; pageManager is then null,
                // so getPageManager returns null afterwards.
                if (pageManager != null) {
                    if (pageManager.webView != null) {
                        pageManager.webView.stopLoading();
                    }
                    final WebSettingsWrapper settingsExt = pageManager.getSettingsHolder().settings;
                    if (settingsExt != null) {
                        settingsExt.setEnabled(false);
                    }

                    if (pageManager.webView != null) {
                        pageManager.webView.clearHistory();
                    }
                    pageManager.release();
                    if (pageManager.webView != null) {
                        pageManager.webView.removeAllViews();
                    }
                    if (pageManager.webView != null) {
                        pageManager.webView.destroy();
                    }
                    pageManager = null;
                }

                if (clickHandler != null) {
                    clickHandler.destroy();
                    clickHandler = null;
                }
                if (readerContainer != null) {
                    readerContainer.removeAllViews();
                    readerContainer = null;
                }
            }
        }
        NovelShelfUtils.runOnUi(new PiratedDialogRunnable(this, bookInfo, bookUrl, successfully, netErr));
    }

    @Override
    public void checkTtsLib(final boolean onlyOpenTts, final Runnable success) {
        // Every call first sets lock on ServiceLocator2.
        ServiceLocator2.getInstance().setLock(lock);
        final PermissionCallback3 callback = new TtsLibLoadCallback(this, success, onlyOpenTts);
        // While isAutoBuyEnabled is true only the toast and the quick-click report happen; no
        // download starts and no reset task is queued.
        if (isAutoBuyEnabled) {
            ToastHelper.makeText(context, context.getString(R.string.novel_download_speech_lib_is_installing)).show(false);
            try {
                JSONObject errorinfo = new JSONObject();
                errorinfo.put("errorinfo", "quick click button");
                RecordStatusChecker.getInstance().report("tts", "-4", "2", "check tts lib finish", errorinfo);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            String autoDownloadConfig;
            // onlyOpenTts picks the legal-book TTS config, otherwise the encoded-book config; both
            // are read as JSON arrays of objects carrying "model_name".
            if (onlyOpenTts) {
                autoDownloadConfig = ColorResolver.getLegalTtsConfig();
            } else {
                autoDownloadConfig = ColorResolver.getEncodeTtsConfig();
            }
            if (!TextUtils.isEmpty(autoDownloadConfig)) {
                try {
                    List<String> modeNames = new ArrayList<>();
                    final JSONArray list = new JSONArray(autoDownloadConfig);
                    // Non-object items and empty names are skipped; only a non-empty list is
                    // uploaded, with callback wrapping the success runnable.
                    if (list.length() > 0) {
                        for (int i = 0; i < list.length(); i++) {
                            JSONObject object = list.optJSONObject(i);
                            if (object != null) {
                                String name = object.optString("model_name", "");
                                if (!TextUtils.isEmpty(name)) {
                                    modeNames.add(name);
                                }
                            }
                        }
                        if (modeNames.size() > 0) {
                            if (AnalyticsTracker.getInstance() != null) {
                                AnalyticsTracker.getInstance().uploadFiles(modeNames, callback);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Queued 5000 ms later even when the config is empty or malformed.
            NovelShelfUtils.runOnUiDelayed(new ReaderFlagResetTask(this), 5000L);
        }
    }

    @Override
    public View createCustomView(String key, Object extra) {
        // Builds the view for a key, or null for an empty key, an unknown key or an unusable
        // extra. Tone and speed menus are shown as soon as they are created, and the bookmark menu
        // is displayed only when extra is the View to attach to. Danmu views depend on
        // NOVEL_SP_HUDONG: the show view needs the feature online and the user switch on (on by
        // default), the send view only the feature online.
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        View customView = null;
        switch (key) {
            case "GET_CHAPTER_TAIL_AD_VIEW":
                if (extra != null && extra instanceof JSONObject) {
                    JSONObject adInfo = (JSONObject) extra;
                    boolean onlyShowJiliText = adInfo.optBoolean("onlyShowJiliText");
                    String params = adInfo.optString("params");
                    String dataId = adInfo.optString("dataId");
                    customView = AdViewManager.getInstance().getChapterEndAdView(onlyShowJiliText, params, dataId);
                }
                return customView;
            case "GET_TTS_PLAYINT_ANIM_VIEW":
                customView = new NovelReaderMultyRoleTtsTopView(AppEnvironment.getContext());
                return customView;
            case "GET_VOICE_MENU_VIEW":
                // ConfigManager4 is reset before each new voice menu.
                ConfigManager4.getInstance().reset();
                customView = new VoiceMenuFloatView(AppEnvironment.getContext());
                return customView;
            case "GET_TONE_MENU_VIEW":
                ToneMenuView toneMenu = ToneMenuHolder.getInstance().createToneMenuView();
                customView = toneMenu;
                toneMenu.show();
                return customView;
            case "GET_REWARD_PLAYINT_ANIM_VIEW":
                customView = new BdReaderRewardLottieView(AppEnvironment.getContext());
                return customView;
            case "GET_NOVEL_DANMU_SHOW_VIEW":
                SharedPreferences preferences = SharedPrefs.get("NOVEL_SP_HUDONG").preferences;
                boolean isOnLind = preferences != null && preferences.getBoolean("KEY_DANMU_ONLINE", false);
                if (isOnLind) {
                    SharedPreferences userPreferences = SharedPrefs.get("NOVEL_SP_HUDONG").preferences;
                    boolean isUserOpenDanmu = userPreferences == null || userPreferences.getBoolean("KEY_DANMU_IS_USER_OPEN", true);
                    if (isUserOpenDanmu) {
                        customView = DanmuManager.getInstance(AppEnvironment.getContext()).createView();
                    }
                }
                return customView;
            case "GET_NOVEL_DANMU_SEND_VIEW":
                SharedPreferences preferences1 = SharedPrefs.get("NOVEL_SP_HUDONG").preferences;
                boolean isOnLind1 = preferences1 != null && preferences1.getBoolean("KEY_DANMU_ONLINE", false);
                customView = isOnLind1 ? new DanmuSendView(AppEnvironment.getContext(), new PortraitOnlyCheck()) : null;
                return customView;
            case "GET_TTS_SPEED_MENU_VIEW":
                SpeedMenuView speedMenu = SpeedMenuHolder.getInstance().createSpeedMenuView();
                customView = speedMenu;
                speedMenu.show();
                return customView;
            case "MAIN_MENU_VIEW_ADD_TO_BOOK_SHELF_VIEW":
                if (extra != null && extra instanceof BookInfo) {
                    NovelAddToBookShelfView addToBookShelfView = new NovelAddToBookShelfView(AppEnvironment.getContext());
                    customView = addToBookShelfView;
                    addToBookShelfView.setBook((BookInfo) extra).setAddToBookShelfListener(new NovelShelfAddListener());
                }
                return customView;
            case "MAIN_MENU_VIEW_ADD_TO_BOOK_SHELF_ACTION_BAR_VIEW":
                if (extra != null && extra instanceof BookInfo) {
                    NovelAddToBookShelfActionBarView addToBookShelfActionBarView = new NovelAddToBookShelfActionBarView(AppEnvironment.getContext());
                    customView = addToBookShelfActionBarView;
                    addToBookShelfActionBarView.setBook((BookInfo) extra).setActionListener(new ActionBarShelfListener());
                }
                return customView;
            case "GET_ROUND_IMAGE_VIEW":
                NovelReaderCatalogueCoverImageView imageView = new NovelReaderCatalogueCoverImageView(AppEnvironment.getContext(), null);
                if (extra instanceof String) {
                    imageView.setImageUrl((String) extra);
                }
                customView = imageView;
                return customView;
            case "GET_MORE_MENU_VIEW":
                BookmarkMenuView bookmarkMenuView = new BookmarkMenuView(AppEnvironment.getContext());
                customView = bookmarkMenuView;
                if (extra instanceof View) {
                    bookmarkMenuView.setAttachView((View) extra);
                    bookmarkMenuView.displayMenu();
                }
                return customView;
            default:
                break;
        }
        return customView;
    }

    /** The reader asks for a custom view (its menus) by key under this name. */
    @Override
    public View getView(String key, View extra) {
        return createCustomView(key, extra);
    }

    /** The same, for the views the reader asks for with JSON arguments (chapter-end comment). */
    @Override
    public View getView(String key, JSONObject extra) {
        return createCustomView(key, extra);
    }

    /** The same, for the views the reader's menus ask for under this name (the tone menu). */
    @Override
    public View findView(String key, Object extra) {
        return createCustomView(key, extra);
    }

    /** The reader asks for a value by key under this name. */
    @Override
    public Object callBridgeForResult(String action, String arg) {
        // The cast selects handleCommand(String, Object), the keyed query table; without it the
        // more specific String overload, the command table, would be called.
        return handleCommand(action, (Object) arg);
    }

    /** The reader's string queries (ReaderUtility.queryBridge, "need_show_ad") are its string commands. */
    @Override
    public String query(String command, String extra) {
        // Here the String overload is the one chosen, since both arguments are Strings.
        return handleCommand(command, extra);
    }

    @Override
    public void reportEvent(String event) {
        // The ad type of the event's cached ad for the current book, or 0 when none is cached,
        // goes with chapterId to AdPolicy.
        CachedAd cache = NovelAdRepository.INSTANCE.getCachedAd(String.valueOf(NovelUtility.getCurrentBookId()), event);
        int adType = cache != null ? cache.adType : 0;
        AdPolicy.reportAdEvent(chapterId, event, adType);
    }

    @Override
    public void onTtsStateChanged(boolean isShowing, boolean isPlaying) {
        ReaderHelper2.setTtsState(isShowing, isPlaying);
        // A ThemeChangeEvent is posted only when isPlaying is true.
        if (isPlaying) {
            NovelShelfUtils.post(new ThemeChangeEvent());
        }
    }

    /** The reader sends its NOTIFY_* events through sendEvent; handleNotification handles them. */
    @Override
    public void sendEvent(String name, Object obj) {
        handleNotification(name, obj);
    }

    @Override
    public void handleNotification(String name, Object obj) {
        // Dispatches reader notifications by name; null or empty names and unknown names are
        // ignored. In the lifecycle and statistics cases a payload of the wrong type skips the
        // work.
        if (TextUtils.isEmpty(name))
            return;
        switch (name) {
            case "NOTIFY_READER_ON_RESUME":
                // Marks ConfigManager4 active and keeps only a weak reference to the Activity;
                // HostContext failures are logged and ReaderParams is still told.
                if (obj instanceof Activity) {
                    Activity act = (Activity) obj;
                    ConfigManager4 configManager = ConfigManager4.getInstance();
                    configManager.active = true;
                    configManager.activityRef = new WeakReference<>(act);
                    System.currentTimeMillis();
                    try {
                        HostContext.getInstance().onResume(act);
                    } catch (Exception e) {
                        LogUtil.debug(e.toString());
                    }
                    ReaderParams.getInstance().onReaderResume();
                }
                break;
            case "NOTIFY_READER_ON_START":
                if (obj instanceof Activity) {
                    Activity act = (Activity) obj;
                    ConfigManager4.getInstance().active = true;
                    try {
                        HostContext.getInstance().onStart(act);
                    } catch (Exception e) {
                        LogUtil.debug(e.toString());
                    }
                    ReaderParams.getInstance().onReaderStart();
                }
                break;
            case "NOTIFY_READER_ON_PAUSE":
                if (obj instanceof Activity) {
                    Activity act = (Activity) obj;
                    ConfigManager4.getInstance().onPause(act);
                }
                break;
            case "NOTIFY_READER_ON_STOP":
                if (obj instanceof Activity) {
                    Activity act = (Activity) obj;
                    ConfigManager4.getInstance().onStop();
                    try {
                        HostContext.getInstance().onStop(act);
                    } catch (Exception e) {
                        LogUtil.debug(e.toString());
                    }
                    ReaderParams.getInstance().onReaderStop();
                }
                break;
            // Each TTS statistics case reads isLegal, cid and gid from a JSONObject payload: legal
            // books report a "novel" event without ids, other books a "novel_encode" event with
            // gid and cid. A payload that is not a JSONObject reports nothing.
            case "NOTIFY_STAT_TTS_BTN_SHOW":
                if (obj != null && obj instanceof JSONObject) {
                    JSONObject jsonObject = (JSONObject)obj;
                    boolean isLegal = jsonObject.optBoolean("isLegal");
                    String cid = jsonObject.optString("cid");
                    String gid = jsonObject.optString("gid");
                    if (isLegal) {
                        NovelShelfUtils.reportCommonEvent("novel", "show", "reader_setting",
                                "main_navigation", null);
                    } else {
                        NovelShelfUtils.reportBookEvent("novel_encode", "show", "reader_setting",
                                "listenbutton", null, gid, cid);
                    }
                }
                break;
            case "NOTIFY_STAT_TTS_BTN_CLICK":
                if (obj != null && obj instanceof JSONObject) {
                    JSONObject jsonObject = (JSONObject)obj;
                    boolean isLegal = jsonObject.optBoolean("isLegal");
                    String cid = jsonObject.optString("cid");
                    String gid = jsonObject.optString("gid");
                    if (isLegal) {
                        NovelShelfUtils.reportCommonEvent("novel", "click", "reader_setting",
                                "open_tts", null);
                    } else {
                        NovelShelfUtils.reportBookEvent("novel_encode", "click", "reader_setting",
                                "listenbutton", null, gid, cid);
                    }
                }
                break;
            case "NOTIFY_STAT_TTS_PANEL_SHOW":
                if (obj != null && obj instanceof JSONObject) {
                    JSONObject jsonObject = (JSONObject)obj;
                    boolean isLegal = jsonObject.optBoolean("isLegal");
                    String cid = jsonObject.optString("cid");
                    String gid = jsonObject.optString("gid");
                    if (isLegal) {
                        NovelShelfUtils.reportCommonEvent("novel", "show", "reader_setting",
                                "tts_setting", null);
                    } else {
                        NovelShelfUtils.reportBookEvent("novel_encode", "show", "reader_setting",
                                "tts_setting", null, gid, cid);
                    }
                }
                break;
            case "NOTIFY_STAT_TTS_YUSU_CLICK":
                if (obj != null && obj instanceof JSONObject) {
                    JSONObject jsonObject = (JSONObject)obj;
                    boolean isLegal = jsonObject.optBoolean("isLegal");
                    String cid = jsonObject.optString("cid");
                    String gid = jsonObject.optString("gid");
                    if (isLegal) {
                        NovelShelfUtils.reportCommonEvent("novel", "click", "reader_setting",
                                "tts_tone_speed", null);
                    } else {
                        NovelShelfUtils.reportBookEvent("novel_encode", "click", "reader_setting",
                                "tts_tone_speed", null, gid, cid);
                    }
                }
                break;
            case "NOTIFY_STAT_TTS_YINSE_CLICK":
                if (obj != null && obj instanceof JSONObject) {
                    JSONObject jsonObject = (JSONObject)obj;
                    boolean isLegal = jsonObject.optBoolean("isLegal");
                    String cid = jsonObject.optString("cid");
                    String gid = jsonObject.optString("gid");
                    String yisneValue = jsonObject.optString("yinseValue");
                    if (isLegal) {
                        NovelShelfUtils.reportCommonEvent("novel", "click", "reader_setting",
                                yisneValue, null);
                    } else {
                        NovelShelfUtils.reportBookEvent("novel_encode", "click", "reader_setting",
                                yisneValue, null, gid, cid);
                    }
                }
                break;
            case "NOTIFY_STAT_TTS_YINZHI_CLICK":
                if (obj != null && obj instanceof JSONObject) {
                    JSONObject jsonObject = (JSONObject)obj;
                    boolean isLegal = jsonObject.optBoolean("isLegal");
                    String cid = jsonObject.optString("cid");
                    String gid = jsonObject.optString("gid");
                    String yisneValue = jsonObject.optString("yinzhiValue");
                    if (isLegal) {
                        NovelShelfUtils.reportCommonEvent("novel", "click", "reader_setting",
                                yisneValue, null);
                    } else {
                        NovelShelfUtils.reportBookEvent("novel_encode", "click", "reader_setting",
                                yisneValue, null, gid, cid);
                    }
                }
                break;
            case "NOTIFY_STAT_TTS_DINGSHI_CLICK":
                if (obj != null && obj instanceof JSONObject) {
                    JSONObject jsonObject = (JSONObject)obj;
                    boolean isLegal = jsonObject.optBoolean("isLegal");
                    String cid = jsonObject.optString("cid");
                    String gid = jsonObject.optString("gid");
                    String dingshiValue = jsonObject.optString("dingshiValue");
                    if (isLegal) {
                        NovelShelfUtils.reportCommonEvent("novel", "click", "reader_setting",
                                dingshiValue, null);
                    } else {
                        NovelShelfUtils.reportBookEvent("novel_encode", "click", "reader_setting",
                                dingshiValue, null, gid, cid);
                    }
                }
                break;
            case "NOTIFY_STAT_TTS_EXIT_BTN_CLICK":
                if (obj != null && obj instanceof JSONObject) {
                    JSONObject jsonObject = (JSONObject)obj;
                    boolean isLegal = jsonObject.optBoolean("isLegal");
                    String cid = jsonObject.optString("cid");
                    String gid = jsonObject.optString("gid");
                    if (isLegal) {
                        NovelShelfUtils.reportCommonEvent("novel", "click", "reader_setting",
                                "close_tts", null);
                    } else {
                        NovelShelfUtils.reportBookEvent("novel_encode", "click", "reader_setting",
                                "close_tts", null, gid, cid);
                    }
                    // Leaving TTS also clears the selected voice, but only for a JSON payload.
                    TtsConfig.getInstance().selectedVoice = "";
                }
                break;
            case "NOTIFY_STAT_TTS_MULTI_ROLE_BTN_SHOW":
                if (obj != null && obj instanceof JSONObject) {
                    JSONObject jsonObject = (JSONObject)obj;
                    boolean isLegal = jsonObject.optBoolean("isLegal");
                    String cid = jsonObject.optString("cid");
                    String gid = jsonObject.optString("gid");
                    if (isLegal) {
                        NovelShelfUtils.reportCommonEvent("novel", "show", "reader_setting",
                                "AIrole", null);
                    } else {
                        NovelShelfUtils.reportBookEvent("novel_encode", "show", "reader_setting",
                                "AIrole", null, gid, cid);
                    }
                }
                break;
            case "NOTIFY_STAT_TTS_MULTI_ROLE_BTN_CLICK":
                if (obj != null && obj instanceof JSONObject) {
                    JSONObject jsonObject = (JSONObject)obj;
                    boolean isLegal = jsonObject.optBoolean("isLegal");
                    String cid = jsonObject.optString("cid");
                    String gid = jsonObject.optString("gid");
                    if (isLegal) {
                        NovelShelfUtils.reportCommonEvent("novel", "click", "reader_setting",
                                "AIrole", null);
                    } else {
                        NovelShelfUtils.reportBookEvent("novel_encode", "click", "reader_setting",
                                "AIrole", null, gid, cid);
                    }
                }
                break;

            // These three report without reading the payload.
            case "NOTIFY_STAT_TTS_MULTI_ROLE_VIP_ICON_SHOW":
                NovelShelfUtils.reportCommonEvent("novel", "show", "reader_setting",
                        "AIrole_vipicon", null);
                break;

            case "NOTIFY_STAT_TTS_MULTI_ROLE_VIP_ICON_CLICK":
                NovelShelfUtils.reportCommonEvent("novel", "click", "reader_setting",
                        "AIrole_vipicon", null);
                break;

            case "NOTIFY_STAT_TTS_MULTI_ROLE_VIP_BANNER_SHOW":
                NovelShelfUtils.reportCommonEvent("novel", "show", "reader_setting",
                        "AIrole_vipbanner", null);
                break;

            // Reported under the "ttstone" page rather than "reader_setting".
            case "NOTIFY_STAT_TTS_MULTI_ROLE_YINSE_USER_CLICK":
                if (obj != null && obj instanceof JSONObject) {
                    JSONObject jsonObject = (JSONObject)obj;
                    boolean isLegal = jsonObject.optBoolean("isLegal");
                    String cid = jsonObject.optString("cid");
                    String gid = jsonObject.optString("gid");
                    String yinseValue = jsonObject.optString("yinseValue");
                    if (isLegal) {
                        NovelShelfUtils.reportCommonEvent("novel", "click", "ttstone",
                                yinseValue, null);
                    } else {
                        NovelShelfUtils.reportBookEvent("novel_encode", "click", "ttstone",
                                yinseValue, null, gid, cid);
                    }
                }
                break;

            case "NOTIFY_LEGAL_READER_XIAJIA_CHAPTER_SHOW":
                NovelShelfUtils.reportBookCidEvent("novel", "offline", null, "fail", null);
                break;
            case "NOTIFY_LEGAL_READER_XIAJIA_CHAPTER_NEXT_CLICK":
                NovelShelfUtils.reportBookCidEvent("novel", "click", "offline", "fail", null);
                break;

            case "NOTIFY_SHOW_MID_TOAST":
                if (obj != null && obj instanceof String) {
                    NovelUtils4.showMiddleToast((String) obj);
                }
                break;

            // The payload is optional here: without a JSONObject the event is still reported with
            // null gid and cid.
            case "NOTIFY_HIJACK_READER_HUANFAN_CHAPTER_SHOW":
                String gidShow = null;
                String cidShow = null;
                if (obj != null && obj instanceof JSONObject) {
                    JSONObject jsonObject = (JSONObject)obj;
                    gidShow = jsonObject.optString("gid");
                    cidShow = jsonObject.optString("cid");
                }
                NovelShelfUtils.reportBookEvent("novel_hijack", "show", "yellow", null, null, gidShow, cidShow);
                break;
            case "NOTIFY_HIJACK_READER_HUANFAN_CHAPTER_SOURCE_CLICK":
                String gidClick = null;
                String cidClick = null;
                if (obj != null && obj instanceof JSONObject) {
                    JSONObject jsonObject = (JSONObject)obj;
                    gidClick = jsonObject.optString("gid");
                    cidClick = jsonObject.optString("cid");
                }
                NovelShelfUtils.reportBookEvent("novel_hijack", "click", "yellow", null, null, gidClick, cidClick);
                break;
            case "NOTIFY_HIJACK_READER_HUANFAN_CATALOG_SHOW":
                String gidCata = null;
                String cidCata = null;
                if (obj != null && obj instanceof JSONObject) {
                    JSONObject jsonObject = (JSONObject)obj;
                    gidCata = jsonObject.optString("gid");
                    cidCata = jsonObject.optString("cid");
                }
                // Reported only once per chapter
                if (!ChapterMarker.isMarked(cidCata)) {
                    ChapterMarker.mark(cidCata);
                    NovelShelfUtils.reportBookEvent("novel_hijack", "show", "yellowmenu", null, null, gidCata, cidCata);
                }
                break;
            // Show and preload differ only in the second argument to loadAd: true for show, false
            // for preload.
            case "NOTIFY_SHOW_HYPERTEXT_WORD_AD":
                if (obj instanceof String) {
                    AdDataManager.getInstance().loadAd((String) obj, true);
                }
                break;
            case "NOTIFY_PRELOAD_HYPERTEXT_WORD_AD":
                if (obj instanceof String) {
                    AdDataManager.getInstance().loadAd((String) obj, false);
                }
                break;

            case "NOTIFY_PRELOAD_HUDONG_DATA":
                // Needs either danmu or comments to be online
                SharedPreferences pref = SharedPrefs.getPrefs("NOVEL_SP_HUDONG").preferences;
                boolean danmuOnline = false;
                if (pref != null) {
                    danmuOnline = pref.getBoolean("KEY_DANMU_ONLINE", false);
                }
                if (!danmuOnline) {
                    SharedPreferences prefAll = SharedPrefs.getPrefs("NOVEL_SP_HUDONG").preferences;
                    if (prefAll == null || !prefAll.getBoolean("KEY_COMMENT_ONLINE", false)) {
                        return;
                    }
                }
                // Each item of "array" becomes a PageKey with its index as bookId and "si"/"ei" as
                // offsets: [{"si":0,"ei":120}] gives one key (0, 0, 120). A missing array throws
                // inside the try and only prints the stack trace; an empty cid requests nothing.
                try {
                    if (obj != null && obj instanceof JSONObject) {
                        String cid = ((JSONObject) obj).optString("cid");
                        if (TextUtils.isEmpty(cid)) {
                            return;
                        }
                        String bookId = StatsReporter2.toBookKey(cid);
                        JSONArray jsonArray = ((JSONObject) obj).optJSONArray("array");
                        List<PageKey> pageKeyList = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject json = jsonArray.optJSONObject(i);
                            if (json != null) {
                                PageKey pageKey = new PageKey();
                                pageKey.bookId = i;
                                pageKey.startOffset = json.optInt("si");
                                pageKey.endOffset = json.optInt("ei");
                                pageKeyList.add(pageKey);
                            }
                        }
                        CommentsListRequest commentsListRequest = new CommentsListRequest(bookId, cid, pageKeyList);
                        commentsListRequest.loadAsync();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;


            // Turning the switch off also releases the danmu manager at once.
            case "NOTIFY_SET_DANMU_USER_OPEN":
                if (obj != null && obj instanceof Boolean) {
                    boolean danmuSwitch = (Boolean) obj;
                    SharedPrefs.getPrefs("NOVEL_SP_HUDONG").putBoolean("KEY_DANMU_IS_USER_OPEN", danmuSwitch);
                    if (!danmuSwitch) {
                        DanmuManager.getInstance(AppEnvironment.getContext()).release();
                    }
                }
                break;

            // Danmu loads only when the feature is online, the user switch is on (on by default)
            // and the payload is a JSONObject.
            case "NOTIFY_SHOW_PAGE_DANMU":
                SharedPreferences prefOnline = SharedPrefs.getPrefs("NOVEL_SP_HUDONG").preferences;
                if (prefOnline == null ? false : prefOnline.getBoolean("KEY_DANMU_ONLINE", false)) {
                    SharedPreferences prefUser = SharedPrefs.getPrefs("NOVEL_SP_HUDONG").preferences;
                    if (prefUser == null ? true : prefUser.getBoolean("KEY_DANMU_IS_USER_OPEN", true)) {
                        if (obj != null && obj instanceof JSONObject) {
                            DanmuManager.getInstance(AppEnvironment.getContext()).loadDanmu(
                                    ((JSONObject) obj).optBoolean("clearDanmu"),
                                    ((JSONObject) obj).optString("cid"),
                                    ((JSONObject) obj).optInt("si"),
                                    ((JSONObject) obj).optInt("ei")
                            );
                        }
                    }
                }
                break;
            case "NOTIFY_CLEAR_PAGE_DANMU":
                try {
                    NovelShelfUtils.runCleanup(new CleanupTask());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // Both stop actions run the same steps.
            case "NOTIFY_LEGAL_STOP_VIDEO_AD":
            case "NOTIFY_ILLEGAL_STOP_VIDEO_AD":
                ListAdapter2.dismissAd(true);
                Host.toggleVideoPlayback(true);
                NovelAdOverlayManager.resetAdState(true);
                break;
            case "NOTIFY_DESTROY_BD_ACT_READ_TIME_TASK":
                if (obj != null && obj instanceof AdContainer) {
                    AdContainer adContainer = (AdContainer) obj;
                    adContainer.create();
                }
                break;
            case "SHOW_ADD_TO_BOOK_SHELF_SUCCESS_TOAST_OR_DLG":
                String shelfGidNum = null;
                String shelfCidNum = null;
                if (obj != null && obj instanceof JSONObject) {
                    JSONObject jsonObject = (JSONObject)obj;
                    shelfGidNum = jsonObject.optString("gid");
                    shelfCidNum = jsonObject.optString("cid");
                }
                BookShelfDialogs.showAddToShelfDialog(false, null, "reader_setting", null, shelfGidNum, shelfCidNum);
                break;
            case "NOTIFY_MENU_MORE_DISMISS":
                if (obj instanceof BookmarkMenuView) {
                    ((BookmarkMenuView) obj).showMenu();
                }
                break;
            // The comment count is taken from the icon's tag; a badge is attached only when the
            // tag is a String and the icon sits in a RelativeLayout.
            case "NOTIFY_SHOW_COMMENT_BADGE":
                if (!(obj instanceof View))
                    break;
                View iconView = (View) obj;
                Object commentNumber = iconView.getTag();
                ViewParent parent = iconView.getParent();
                if (!(commentNumber instanceof String) || !(parent instanceof RelativeLayout)) {
                    break;
                }
                String badgeTip = (String) commentNumber;
                RelativeLayout iconParent = (RelativeLayout) parent;
                BadgeView badgeView = new BadgeView(AppEnvironment.getContext());
                badgeView.setType(BadgeView.Type.SMALL_TEXT);
                badgeView.setBadgeCount(badgeTip);
                badgeView.attachTo(iconView, iconParent, BadgeView.Style.ICON_SMALL_TXT_NORMAL);
                break;
            case "NOTIFY_FETCH_LEGAL_READER_TOP_NOTICE":
                // The reader asks for the book's legal notice (obj: its gid); the answer shows at
                // the reader's top for 5 s (NOTIFY_CANCEL_LEGAL_READER_TOP_NOTICE takes it away).
                LegalNoticeRequest noticeRequest = new LegalNoticeRequest(String.valueOf(obj));
                // onSuccess passes the notice through UiScheduler.post, so showLegalNotice builds
                // its view from a posted runnable rather than inside the request callback.
                noticeRequest.callback = new Callback6<JSONObject>() {
                    @Override
                    public void onSuccess(Object notice) {
                        UiScheduler.post(new Runnable() {
                            @Override
                            public void run() {
                                showLegalNotice((JSONObject) notice);
                            }
                        });
                    }
                };
                noticeRequest.loadAsync();
                break;
            case "NOTIFY_CANCEL_LEGAL_READER_TOP_NOTICE":
                // Only dismisses when a toast is showing.
                if (ToastUtils3.hasToast()) {
                    ToastUtils3.dismissToast();
                }
                break;
            case "NOTIFY_ILLEGAL_SHOW_STOP_TTS_FOR_GO_BOOK_SHELF_DLG":
                // Uses the current Activity both as the intent's context and to start it.
                Intent intent = new Intent(ActivityTracker.getCurrentActivity(), NovelFloatGuideActivity.class);
                intent.putExtra("guide_type", "stop_tts_for_goto_book_shelf_dlg");
                intent.putExtra("is_fullscreen", true);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ActivityTracker.getCurrentActivity().startActivity(intent);
                break;
            case "NOTIFY_JUMP_2_BOOK_SHELF":
                NovelHomeActivity.launch(AppEnvironment.getContext(), "reader", NovelHomeActivity.Tab.BOOKSHELF);
                break;
            default:
                break;
        }
    }
    public static boolean sNeedRefresh = false;
    public static boolean sNeedReset = false;
    public static final Object LOCK = new Object();
    /**
     * onReaderExit stops the timing and removes the record kept under this id; nothing in this
     * class assigns it.
     */
    public long chapterCid;

    /** Shows a book's legal notice (title, desc) at the top of the open reader. */
    public void showLegalNotice(JSONObject notice) {
        // Nothing is shown unless the reader context is an Activity that is not finishing; the
        // view is laid out full width at the top with an enter animation.
        Context reader = ReaderUtility.getContext();
        if (!(reader instanceof Activity) || ((Activity) reader).isFinishing()) {
            return;
        }
        NovelReaderTopNoticeViewOptA view = new NovelReaderTopNoticeViewOptA(reader, null);
        view.titleView.setText(notice.optString("title"));
        view.descView.setText(notice.optString("desc"));
        ToastUtils3.showToastForAnimator(ToastUtils3.getContentView((Activity) reader), view, 5,
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP), R.anim.toast_enter);
    }

    /**
     * The engine's voice roles' trial ran out (duration: ms listened; time: when): the roles go
     * off, the reader shows the message, and the novel API is told the time listened.
     */
    @Override
    public void reportVoiceTime(long duration, long time, String message) {
        // The AI-role checkbox preference is turned off before the toast and the report request.
        SharedPrefs.getInstance("NOVEL_SP_READER").putBoolean("key_tts_ai_checkbox_checked", false);
        ToastHelper.makeText(AppEnvironment.getContext(), message).show(false);
        new VoiceTimeRequest(duration, time).loadAsync();
    }

    @Override
    public void showToast(String type, String text) {
        // Only "normal", "highlight" and "bottom_normal" show a toast; other types are ignored.
        if (TextUtils.equals(type, "normal")) {
            ToastHelper.makeText(context, text).show(false);
        } else if (TextUtils.equals(type, "highlight")) {
            ToastHelper.makeText(context, text).showHighlight();
        } else if (TextUtils.equals(type, "bottom_normal")) {
            ToastHelper.makeText(context, text).showAtBottom();
        }
    }

    @Override
    public void setNightMode(boolean nightMode) {
        // isNightMode reads this key back.
        SharedPrefs.getInstance("NOVEL_SP_APP").putBoolean("key_night_mode", nightMode);
    }

    public NovelCoreReaderManagerCallbackImpl(Context context) {
        // Keeps the application context rather than the given one, so the callback holds no
        // Activity; a null context throws here.
        this.context = context.getApplicationContext();
        this.pendingTask = new BookProgressUpdater();
    }

    /** BookHelper and AdProvider both ask the callback for its instance: it is its own. */
    @Override
    public NovelCoreReaderManagerCallbackImpl getInstance() {
        return this;
    }

    public static Context getContext(NovelCoreReaderManagerCallbackImpl impl) {
        // Static accessors for collaborators that are handed this instance.
        return impl.context;
    }

    public static PageManager getPageManager(NovelCoreReaderManagerCallbackImpl impl) {
        return impl.pageManager;
    }

    public static void pauseBannerCountDown() {
        // Clears the reward chapter callback, then, only when a countdown timer exists, cancels it
        // and marks the manager paused; the remaining time is left in place and logged.
        RewardManager.getInstance().setRewardChapterCallback(null);
        BannerCountDownManager manager = BannerCountDownManager.getInstance();
        CountDownTimer countDownTimer = manager.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            manager.paused = true;
            LogUtil.debug("bannerCountDown",
                    StringUtils3.newBuilder("pause, leftTime =").append(manager.leftTime.get()).toString());
        }
    }

    public static String setPageUrl(NovelCoreReaderManagerCallbackImpl impl, String chapterId) {
        // Stores the value in chapterId and returns it; startReader passes the book id.
        impl.chapterId = chapterId;
        return chapterId;
    }

    @Override
    public String getSourcePage() {
        return NovelAdHelper.sourcePage;
    }

    @Override
    public boolean shouldShowGuide(Context context, BookInfo bookInfo) {
        return false;
    }

    public final String getNoNetHint(int direction) {
        // Direction 0 gives the "online is better" hint, 1 the "no network, cannot change mode"
        // hint, anything else "".
        if (direction == 0) {
            return AppEnvironment.getContext().getString(R.string.novel_tts_change_to_online_better);
        }
        if (direction != 1) {
            return "";
        }
        return AppEnvironment.getContext().getString(R.string.novel_tts_no_net_cannot_change_mode);
    }

    @Override
    public String getUserId() {
        return NovelUtility.getUid();
    }

    @Override
    public long getReadStartTime() {
        return ReaderStatsLogger.readStartTime;
    }

    @Override
    public boolean checkFileReady(String url, String version) {
        return ResourceChecker.isFileReady(url, version);
    }

    @Override
    public void onStatEvent(String page, String ext, String name, String area, String nid, String channel,
            HashMap<String, String> map) {
        StatsReporter2.reportEvent(page, ext, name, area, nid, channel, map);
    }

    @Override
    public boolean onPageStart() {
        // Records the page start and always returns false.
        StatsReporter2.recordPageStart();
        return false;
    }

    @Override
    public void onBookChanged() {
        // Status 1 is passed to the notification check before BookChangedTask is posted to the UI
        // thread; nothing happens without a current book.
        BookInfo bookInfo = this.currentBook;
        if (bookInfo != null) {
            showNotificationIfChanged(bookInfo, 1);
            NovelShelfUtils.runOnUiThread(new BookChangedTask(this));
        }
    }

    @Override
    public ReaderMenu buildReaderMenu(BookInfo bookInfo) {
        return ReaderMenuManager.getInstance(this.context).createMenu(bookInfo);
    }

    /**
     * Posts a ViewUpdateTask carrying the slot and the view to the UI thread.
     */
    @Override
    public void updateViewAsync(String adSlot, View nativeAd) {
        NovelShelfUtils.runOnUiThread(new ViewUpdateTask(this, adSlot, nativeAd));
    }

    @Override
    public boolean isAutoPlay() {
        return false;
    }

    @Override
    public int getFontLevel() {
        return NovelUtility.getFontSize();
    }

    /**
     * Cancels the notification posted under the same id by showVoiceNotification.
     */
    public void cancelVoiceNotification() {
        ((NotificationManager) this.context.getSystemService("notification")).cancel(R.id.novel_voice_play_notification_id);
    }

    @Override
    public boolean interceptTouch(float x, float y) {
        return false;
    }

    @Override
    public void onAdShow(String type) {
        if (TextUtils.isEmpty(type)) {
            return;
        }
        if (type.hashCode() == -1396342996) {
            type.equals("banner");
        }
    }

    public void openHomeActivity(Context context) {
        NovelHomeActivity.start(context, "reader", NovelHomeActivity.HomeTab.RECOMMEND);
    }

    @Override
    public void refreshNotification() {
        BookInfo bookInfo = this.currentBook;
        if (bookInfo != null) {
            showNotificationIfChanged(bookInfo, 1);
        }
    }

    @Override
    public boolean shouldShowShelfGuide(Context context, BookInfo bookInfo) {
        return false;
    }

    @Override
    public void requestFile(String url, MenuListener listener) {
        ResourceChecker.checkFileReady(url, listener);
    }

    @Override
    public boolean isShelfEnabled() {
        // A shelf notice is showing over the reader.
        return ShelfTracker.toastViewRef != null && ShelfTracker.toastViewRef.get() != null;
    }

    @Override
    public int getCurrentMode() {
        return JsBridge.getInstance().currentMode;
    }

    @Override
    public boolean isInShelf(BookInfo bookInfo) {
        // Looks up the shelf by bookInfo.id; isBookInShelf does the same for a raw id.
        return NovelBookShelfManager.getInstance(this.context).isOnShelf(bookInfo.id);
    }

    @Override
    public void refreshViewAsync(String adSlot, View view) {
        // Both arguments are ignored; a ViewRefreshTask is posted to the UI thread.
        NovelShelfUtils.runOnUiThread(new ViewRefreshTask());
    }

    @Override
    public void onReaderExit() {
        // Only with a current book and an inactive chapter view: stops timing and drops the
        // analytics records of the book and of chapterCid, flushes, requests the notification with
        // status 1 and resets the float guide. onPageLeave does the same without dropping records
        // or flushing.
        if (this.currentBook != null && !ChapterView.getInstance().isActive()) {
            AnalyticsTracker.getInstance().stopTiming(this.bookId);
            AnalyticsTracker.getInstance().removeRecord(this.bookId);
            AnalyticsTracker.getInstance().stopTiming(this.chapterCid);
            AnalyticsTracker.getInstance().removeRecord(this.chapterCid);
            AnalyticsTracker.getInstance().flush();
            showNotificationIfChanged(this.currentBook, 1);
            FloatGuideFlag.resetState();
            FloatGuideFlag.resetGuide();
        }
    }

    @Override
    public View createAdView(String s, String s1, String s2) {
        return AdViewManager.getInstance().getAdView(s, s1, s2);
    }

    @Override
    public ImageView createImageView(Context context) {
        return new NovelImageView(context);
    }

    @Override
    public void setBookId(long bookId) {
        this.bookId = bookId;
    }

    @Override
    public void updateReadTime(long l, long l1) {
        // Adds read time to BookShelfManager's read flow; onChapterRead starts a flow and
        // setBookFlag ends one.
        BookShelfManager.getInstance().addReadFlow(l, l1);
    }

    @Override
    public void setBookFlag(long l, boolean z) {
        BookShelfManager.getInstance().endFlow(l, z);
    }

    @Override
    public void openShareMenu(Context context, String bookInfo) {
        Intent intent = new Intent(context, ReaderPluginInvokeShareMenuActivity.class);
        intent.putExtra("share_book_info", bookInfo);
        context.startActivity(intent);
    }

    @Override
    public void onChapterEvent(String s, String s1, int i) {
        DataServiceCallbackImpl.notifyChapterEvent(NovelUtility.getAppContext(), s, s1, i);
    }

    @Override
    public boolean isReadFlowEnabled() {
        return readerEnabled;
    }

    @Override
    public void openHome(Context context) {
        // The context argument is ignored; the home screen opens from the application context.
        openHomeActivity(this.context);
    }

    @Override
    public void dispatchEvent(Object event) {
        TtsConfig.getInstance().dispatch(event);
    }

    @Override
    public void onAdClick(String type) {
        if (TextUtils.isEmpty(type)) {
            return;
        }
        if (type.hashCode() == -1396342996) {
            type.equals("banner");
        }
    }

    @Override
    public boolean isBookInShelf(long id) {
        return NovelBookShelfManager.getInstance(AppEnvironment.getContext()).isOnShelf(id);
    }

    @Override
    public void showRewardSuccessDialog(Context context) {
        AdRewardInfo rewardAdData = new AdRewardInfo();
        // The free-ad time is stored in minutes (default 15) and sent as seconds: 15 gives "900".
        // The dialog starts from the application context.
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(AppEnvironment.getContext());
        if (defaultSharedPreferences != null) {
            int minutes = defaultSharedPreferences.getInt("reward_video_free_ad_time", 15);
            rewardAdData.type = "time";
            rewardAdData.value = "" + minutes * 60;
        }
        Intent intent = new Intent(AppEnvironment.getContext(), NovelFloatGuideActivity.class);
        intent.putExtra("guide_type", "reward_ad_success_dialog");
        intent.putExtra("is_fullscreen", true);
        intent.putExtra("reward_ad_data_info", rewardAdData);
        // FLAG_ACTIVITY_NEW_TASK: started from the application context
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppEnvironment.getContext().startActivity(intent);
    }

    @Override
    public void notifyTtsState(boolean z) {
        // Passes z as the showing flag and true as playing, so onTtsStateChanged always posts the
        // theme event.
        onTtsStateChanged(z, true);
    }

    @Override
    public View getAdView(String s, String s1) {
        return AdViewManager.getInstance().createView(s, s1);
    }

    @Override
    public boolean onRewardCheck(String s) {
        // The check's result is taken before the reward state is reset, so the reset never changes
        // the answer.
        boolean result = RewardManager.getInstance().checkReward(s);
        RewardManager.getInstance().resetState();
        return result;
    }

    @Override
    public View.OnClickListener createBuyClickListener(Context context, PayState payState, BookInfo bookInfo,
            AdSourceConfig sourceConfig) {
        return new BuyClickListener(this, payState, context, sourceConfig, bookInfo);
    }

    @Override
    public boolean handleScheme(String s) {
        TextUtils.isEmpty(s);
        return false;
    }

    public void showVoiceNotification(BookInfo bookInfo, int i, Bitmap bitmap) {
        // The notification is ongoing and cannot be cleared by the user, and posting it under a
        // fixed id replaces any earlier one; a RuntimeException from notify is swallowed.
        NotificationManager systemService = (NotificationManager) this.context.getSystemService("notification");
        Notification notification = buildNotification(this.context, bookInfo, i, bitmap);
        if (notification != null) {
            notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR;
            notification.when = 0L;
            try {
                systemService.notify(R.id.novel_voice_play_notification_id, notification);
            } catch (RuntimeException e) {
                if (DEBUG) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void dismissVoiceNotification() {
        // Kept while the chapter view is active; otherwise cancelled and the blur cache cleared.
        if (ChapterView.getInstance().isActive()) {
            return;
        }
        cancelVoiceNotification();
        BlurUtils.clearCache();
    }

    @Override
    public void showTtsMessage(int direction) {
        // The hint text for direction is resolved now and shown by TtsToastTask on the UI thread.
        NovelShelfUtils.runOnUiThread(new TtsToastTask(this, getNoNetHint(direction)));
    }

    @Override
    public void reportStat(String ext, String name, String extra) {
        // The key is stored on the launcher even when it has no content loader; with one, the
        // loader gets the key and reports.
        NovelDetailLauncher launcher = NovelDetailLauncher.getInstance();
        launcher.currentKey = ext;
        ContentLoader contentLoader = launcher.contentLoader;
        if (contentLoader != null) {
            contentLoader.setKey(ext);
            launcher.contentLoader.report(ext, name, extra);
        }
    }

    @Override
    public void openLink(Context context, String src, JSONObject params) {
        // params is not used.
        NovelUtility.openScheme(context, src);
    }

    @Override
    public void onPageLeave() {
        BookInfo bookInfo = this.currentBook;
        if (bookInfo != null && !ChapterView.getInstance().isActive()) {
            AnalyticsTracker.getInstance().stopTiming(this.bookId);
            showNotificationIfChanged(bookInfo, 1);
            FloatGuideFlag.resetState();
            FloatGuideFlag.resetGuide();
        }
    }

    @Override
    public View createBottomBanner(boolean ownPage) {
        // ownPage is not used; the banner is always built with true.
        return new BottomBannerAdContainerView(true);
    }

    @Override
    public void onChapterRead(long l, boolean z, String s) {
        BookShelfManager.getInstance().startFlow(l, z, s);
    }

    @Override
    public String getStatPage() {
        return NovelAdHelper.statPage;
    }

    @Override
    public int clearPriority() {
        // Always returns 0; the tracker's cache is cleared when one exists.
        if (AnalyticsTracker.getInstance() == null) {
            return 0;
        }
        AnalyticsTracker.getInstance().clearCache();
        return 0;
    }

    @Override
    public void loadAds(String page, String source) {
        // Both arguments are ignored; the shared ad loader loads when one exists.
        AdLoader2 adLoader = ConfigManager3.getInstance().helper;
        if (adLoader != null) {
            adLoader.load();
        }
    }

    @Override
    public long getReadTime() {
        return BookShelfManager.getInstance().totalReadTime.longValue();
    }

    @Override
    public boolean onTailEvent(String url) {
        // Opens the URL with source "readertail" and always reports the event handled.
        NovelUtility.openSchemeWithSource(this.context, url, "readertail");
        return true;
    }

    @Override
    public boolean isFetching() {
        return isHistoryFetching;
    }

    /** Resets the state of the ad view the reader shows now, when there is one. */
    static void resetCurrentAdState() {
        ReaderAdViewProcessor adState = AdViewManager.getInstance().currentAdState;
        if (adState != null) {
            adState.resetAdState();
        }
    }
}
