package com.baidu.searchbox.story;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import com.baidu.searchbox.discovery.novel.guide.NovelFloatGuideActivity;
import com.baidu.searchbox.discovery.novel.view.pay.PayPreviewManager;
import com.lanmelor.RewardManager;
import com.lanmelor.NovelUtility;
import com.lanmelor.AppEnvironment;
import com.lanmelor.SetReaderEnabledTask;
import com.lanmelor.BlurUtils;
import com.lanmelor.BookProgressUpdater;
import com.lanmelor.StringUtils3;
import com.lanmelor.PendingAdActions;
import com.lanmelor.LogUtil;
import com.lanmelor.AdDataManager;
import com.lanmelor.BaseBookInfo;
import com.lanmelor.BookHelper;
import com.lanmelor.BookQueries;
import com.lanmelor.AbstractConverter;
import com.lanmelor.NovelSharedPrefHelper;
import com.lanmelor.SearchBoxDownloadDao;
import com.lanmelor.ReaderStateHolder;
import com.lanmelor.AdProvider;
import com.lanmelor.ActivityLauncher;
import com.lanmelor.BookShelfManager;
import com.lanmelor.CursorUtils;
import com.lanmelor.CatalogRepository;
import com.lanmelor.CountdownHolder;
import com.lanmelor.FeatureSwitch;
import com.lanmelor.NovelAdRepository;
import com.lanmelor.ReaderAdFetcher;
import com.lanmelor.SdkManager;
import com.lanmelor.ReaderManagerRunnable;
import com.lanmelor.ReaderStatsLogger;
import com.lanmelor.ChapterView;
import com.lanmelor.ReaderDataRepository;
import com.lanmelor.ShelfBookItem;
import com.lanmelor.AdManager2;
import com.lanmelor.NovelShelfSync;

import java.io.Serializable;
import org.json.JSONObject;
import novel.novel.reader.model.NovelInfo;
import novel.novel.reader.book.BookInfo;
import novel.novel.reader.book.ReaderConfig;
import novel.novel.reader.db.table.BookColumns;
import novel.danmu.manager.DanmuManager;
import widget.widget.novel.widget.ActivityTracker;

/**
 * Reader callback for the book shelf and reader lifecycle. The static flags are shared by all
 * instances and are reset in initReader and onReaderDestroy.
 */
public class NovelCoreReaderManagerCallbackImpl extends AbstractConverter implements BookHelper {
    public static final boolean DEBUG = AppEnvironment.DEBUG;
    public static boolean ttsChecked = false;

    public long bookId;
    public BroadcastReceiver downloadReceiver;
    public PayPreviewManager payPreviewManager;
    public PayPreviewManager payPreviewManager2;
    public Context context;
    public BookProgressUpdater pendingTask;
    public static boolean chapterTailAdShown = false;
    public static boolean isDetailPending = false;
    public static boolean hasSentStats = false;

    /**
     * Prepare book info, restoring the reading position stored as an "rps:" view position.
     */
    @Override
    public BookInfo prepareBookInfo(final BookInfo bookInfo) {
        if (bookInfo != null && !TextUtils.isEmpty(bookInfo.id)) {
            // Types 1, 2 and 3 look up the stored row by numeric book id, and type 4 by source
            // url. Any other type is returned unchanged.
            final boolean onlineOrVoice = bookInfo.type == 2 || bookInfo.type == 1 || bookInfo.type == 3;
            if (onlineOrVoice) {
                final long nid = NovelUtility.parseBookId(bookInfo.id);
                // An id that does not parse to a positive number skips the lookup, so no row is
                // inserted for it either.
                if (nid > 0) {
                    Cursor cursor = null;
                    try {
                        cursor = SearchBoxDownloadDao.getInstance().queryByGidAndType(nid);
                        if (cursor != null && cursor.moveToFirst()) {
                            int columnIndex = cursor.getColumnIndex(BookColumns.viewposition.name());

                            if (columnIndex >= 0) {
                                String viewPositionValue = cursor.getString(columnIndex);
                                if (!TextUtils.isEmpty(viewPositionValue)
                                        && viewPositionValue.startsWith("rps:")) {
                                    // Strips the 4-character "rps:" prefix. For example,
                                    // "rps:12_3456" gives chapter index 12 and position "3456".
                                    String pos = viewPositionValue.substring(4);
                                    String[] params = pos.split("_");
                                    // Exactly two parts are required, so a position that itself
                                    // contains "_" (such as "rps:1_2_3") is ignored.
                                    if (params != null && params.length == 2) {
                                        // The -1 sentinel leaves bookInfo untouched when the index
                                        // fails to parse.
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

                                        // Both values must be valid. A negative index or an empty
                                        // position keeps whatever bookInfo already held.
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
                            NovelInfo novelInfo = new NovelInfo(bookInfo.id,
                                    bookInfo.name, 1, null, bookInfo.extraInfo);
                            novelInfo.setExtraParams(bookInfo.extraParams);
                            ShelfBookItem item = new ShelfBookItem();
                            item.id = nid;
                            item.novelName = bookInfo.name;
                            int destType = 2;
                            item.latestChapter = novelInfo.latestChapter;
                            item.novelSrc = novelInfo.novelSrc;
                            item.url = novelInfo.url;
                            item.downloadInfo = novelInfo.downloadInfo;
                            item.author = novelInfo.author;
                            item.type = destType;
                            SearchBoxDownloadDao.getInstance().insert(item);
                        }
                    } catch (Exception e) {
                        if (DEBUG) {
                            e.printStackTrace();
                        }
                    } finally {
                        CursorUtils.closeCursor(cursor);
                    }
                }

            } else if (bookInfo.type == 4) {
                try {
                    // When the SDK config is present, its sourceUrl is used instead of
                    // bookInfo.id.
                    String sourceUrl = "";
                    SdkManager manager = SdkManager.getInstance();
                    if (manager.config != null) {
                        sourceUrl = manager.config.sourceUrl;
                    } else {
                        sourceUrl = bookInfo.id;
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
        // Returns the same instance that was passed in, updated in place.
        return bookInfo;
    }

    /**
     * Add book to shelf logic.
     */
    @Override
    public boolean addBookToShelf(final Context context, final BookInfo bookInfo,
                                  final boolean bookInitComplete) {
        // These run before the context and bookInfo checks, so they happen even when false is
        // returned.
        BookQueries.enabled = true;
        boolean isReaderSettingChanged = isBookChanged(bookInfo);

        if (isReaderSettingChanged) {
            NovelShelfSync.reportHijackChapter(bookInfo);
        }
        resetReaderState();

        // A non-Activity context or a null bookInfo ends with false and shows nothing.
        if (context != null && (context instanceof Activity) && bookInfo != null) {
            NovelInfo novelInfo = new NovelInfo(bookInfo);
            novelInfo.setExtraParams(bookInfo.extraParams);

            // update enterDetailPageTime
            try {
                // Type 4 books are skipped here. Any failure in this block is only logged and does
                // not stop the shelf flow.
                if (!TextUtils.isEmpty(novelInfo.id)
                        && novelInfo.type != 4) {
                    final long nid = NovelUtility.parseBookId(novelInfo.id);
                    // With no stored row, one is inserted stamped with the current time. Otherwise
                    // the existing id is passed to removeBooks with the current time.
                    if (SearchBoxDownloadDao.getInstance().getDownloadItem(nid, false) == null) {
                        // no record for this book yet
                        ShelfBookItem item = new ShelfBookItem();
                        item.id = nid;
                        item.novelName = novelInfo.name;
                        item.author = novelInfo.author;
                        item.url = novelInfo.url;
                        item.cid = novelInfo.cid;
                        item.lastReadTime = System.currentTimeMillis();
                        SearchBoxDownloadDao.getInstance().insert(item);
                    } else {
                        SearchBoxDownloadDao.getInstance().removeBooks(System.currentTimeMillis(), nid);
                    }
                }
            } catch (Exception e) {
                Log.d("ReaderManagerCallbackImpl", "updateEnterDetailPageTime error:"
                        + e.getMessage());
            }

            // Order matters. Books that are neither sourceType 2 nor type 4 or 5 always end here
            // with the dialog result and never reach the guide below.
            if (novelInfo.sourceType != 2 && novelInfo.type != 4 && novelInfo.type != 5) {
                // The broadcast is skipped while the Activity is finishing, but the dialog result
                // is still returned.
                if (context instanceof Activity && !((Activity) context).isFinishing()) {
                    Intent followIntent = new Intent("com.baidu.searchbox.discovery.novel.ACTION_NOVEL_FOLLOW_UPDATE");
                    followIntent.putExtra("key_novel_info", novelInfo);
                    followIntent.putExtra("key_novel_add_bookshelf", false);
                    followIntent.putExtra("key_novel_read", bookInitComplete);
                    followIntent.putExtra("key_timestamp", System.currentTimeMillis());
                    // Restricting the package keeps the broadcast inside this app.
                    followIntent.setPackage(context.getPackageName());
                    context.sendBroadcast(followIntent);
                }

                return showLegalDownloadAdDialog(bookInfo, bookInitComplete);
            }

            // For type 4 or 5, a stored item that is not marked "del" gets the dialog. Without a
            // config, or with no live item, the code falls through to the guide.
            if (novelInfo.type == 4 || novelInfo.type == 5) {
                SdkManager manager = SdkManager.getInstance();
                BaseBookInfo item = null;
                if (manager.config != null) {
                    item = SearchBoxDownloadDao.getInstance().findByTxtId(manager.config.sourceUrl);
                    if (item == null || TextUtils.equals(item.status, "del")) {
                        // do nothing
                    } else {
                        return showLegalDownloadAdDialog(bookInfo, bookInitComplete);
                    }
                }
            }

            // For sourceType 2, an unparsable id or a stored item of type 1 gets the dialog. Every
            // other case reaches the guide activity.
            if (novelInfo.sourceType == 2) {
                long gid = NovelUtility.parseBookId(bookInfo.id);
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

            Intent intent = new Intent(this.context, NovelFloatGuideActivity.class);
            intent.putExtra("bookinfo", bookInfo);
            intent.putExtra("is_book_inited", bookInitComplete);
            intent.putExtra("guide_type", "add_to_shelf_dlg");
            ActivityLauncher.startIntent(context, intent);
            // The guide was launched, so the caller treats the request as handled.
            return true;
        }

        return false;
    }

    /**
     * Initialize reader.
     */
    @Override
    public void initReader(Context context, Bundle data) {
        // One listener instance is installed on both ad components, replacing any listener left
        // over from the previous reader.
        NoOpCallback callback = new NoOpCallback(null);
        AdManager2.getInstance().listener = callback;
        ReaderAdFetcher.getInstance().listener = callback;
        chapterTailAdShown = false;

        FeatureSwitch.refreshFeature(context);
        ttsChecked = true;
        // Pending state is cancelled before the holder is marked inactive.
        if (ReaderStateHolder.getInstance().callback != null) {
            ReaderStateHolder.getInstance().callback.cancel();
        }
        ReaderStateHolder.active = false;
        if (ReaderStateHolder.pendingGet != null) {
            ReaderStateHolder.pendingGet = null;
        }

        NovelSharedPrefHelper.setEvaVideoState("unclick");
        NovelUtility.videoCallback = null;
        hasSentStats = false;
    }

    /**
     * Called when reader is destroyed.
     */
    @Override
    public void onReaderDestroy(Context context) {
        // The field is cleared after unregistering, so a second destroy call does not unregister
        // the same receiver again.
        BroadcastReceiver downloadReceiver = this.downloadReceiver;
        if (downloadReceiver != null) {
            this.context.unregisterReceiver(downloadReceiver);
            this.downloadReceiver = null;
        }

        clearPendingTask();

        // Ad resources and the blur cache are released only when the chapter view is not loaded
        // and blur is disabled.
        if (!ChapterView.getInstance().loaded
                && !BlurUtils.isBlurEnabled()) {
            releaseAdResources();
            BlurUtils.clearBlurCache();
        }

        if (payPreviewManager != null) {
            payPreviewManager = null;
        }

        PayPreviewManager payPreviewManager2 = this.payPreviewManager2;
        if (payPreviewManager2 != null) {
            // remove callback
            payPreviewManager2.clearListener();
            this.payPreviewManager2 = null;
        }

        // Listeners are dropped before the flow is reset, so the reset does not notify the closed
        // reader.
        BookShelfManager shelfManager = BookShelfManager.getInstance();
        shelfManager.flowListener = null;
        shelfManager.flowCallback = null;
        BookShelfManager.flowRunning = false;
        shelfManager.resetFlow();

        RewardManager.getInstance().clearInstance();

        NovelAdRepository adRepository = NovelAdRepository.INSTANCE;
        adRepository.clearAll();
        if (ReaderStateHolder.getInstance().callback != null) {
            ReaderStateHolder.getInstance().callback.cancel();
        }

        // The timer is cancelled before the holder is dropped, so no tick arrives after destroy.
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
        // Every pending ad request flag is reset, so the next reader session starts with none
        // queued.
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

        AdDataManager adDataManager = AdDataManager.getInstance();
        adDataManager.adCache.clear();
        adDataManager.adQueue.clear();
        // openReader sets this to the current source url, so it is cleared per session.
        adDataManager.context = null;

        DanmuManager.getInstance(AppEnvironment.getContext()).release();
    }

    @Override
    public void openReader(final Context context, Intent it, boolean isError) {
        // LiteReaderActivity intents are launched directly. All other intents go through
        // startReader and the feature check first.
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
            BookInfo current = CatalogRepository.INSTANCE.currentDisplay;
            if (current != null) {
                currentSourceUrl = current.id;
                // Opening a different book than the one currently displayed sends
                // "finish_bdreader".
                if (bookInfo != null && !TextUtils.equals(currentSourceUrl, bookInfo.id)) {
                    StringUtils3.sendEvent("finish_bdreader", null);
                }
            }
            // With no book on display, the incoming book's id is used.
            if (TextUtils.isEmpty(currentSourceUrl) && bookInfo != null) {
                currentSourceUrl = bookInfo.id;
            }
            AdDataManager.getInstance().context = currentSourceUrl;
            ReaderStatsLogger.start();
            ActivityLauncher.startIntent(context, it);
            isDetailPending = true;
            // Logging runs only when LogUtil.logEnabled is set. It reports the elapsed time since
            // ReaderStatsLogger.readStartTime.
            if (LogUtil.logEnabled) {
                Log.d("--xyl--", "破壳调用，-startTime--" + System.currentTimeMillis() + "-duration--" + (System.currentTimeMillis() - ReaderStatsLogger.readStartTime));
            }
        } else {
            // Every failure in this branch, including from startReader, is caught and only
            // printed.
            try {
                // start other reader
                startReader(it);
                // The feature refresh runs on the main thread: directly when already on it,
                // otherwise posted to the main looper.
                if (!FeatureSwitch.isEnabled(AppEnvironment.getContext())) {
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
                    BookInfo current = durHelper.currentDisplay;
                    if (current != null) {
                        currentSourceUrl = current.id;
                        if (bookInfo != null && !TextUtils.equals(currentSourceUrl, bookInfo.id)) {
                            // Unlike the lite branch, a changed book is signalled through the
                            // reader config key "finish_fbreader".
                            ReaderConfig.getInstance(AppEnvironment.getContext()).putReaderConfig("finish_fbreader", null);
                        }
                    }

                    JSONObject value = new JSONObject();
                    value.put("intentInfo", it.toUri(0));
                    if (bookInfo != null) {
                        value.put("bundleInfo", bookInfo.toJson().toString());
                        // The incoming book becomes the current display, so the next open compares
                        // against it.
                        durHelper.currentDisplay = bookInfo;
                    }

                    Context requestContext = context;

                    // After an error, the top tracked Activity is used when there is one;
                    // otherwise the caller's context is used.
                    if (isError && ActivityTracker.getTopActivity() instanceof Activity) {
                        requestContext = ActivityTracker.getTopActivity();
                    }
                    ActivityLauncher.startIntent(requestContext, it);
                    // Elapsed milliseconds since readStartTime are reported as a string.
                    ReaderStatsLogger.reportStep("start_reader_s1", "load_apk", "" + (System.currentTimeMillis() - ReaderStatsLogger.readStartTime), "", "");
                    isDetailPending = true;
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Listener that ignores its constructor argument and adds no behavior of its own. initReader
     * installs it in place of earlier ad listeners.
     */
    public static class NoOpCallback implements AdProvider {
        public NoOpCallback(SetReaderEnabledTask task) {
        }
    }
}
