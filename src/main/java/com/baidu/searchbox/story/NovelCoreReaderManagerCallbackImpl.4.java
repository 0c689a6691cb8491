package com.baidu.searchbox.story;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import com.lanmelor.NovelNewUserManager;
import com.lanmelor.NovelUtility;
import com.lanmelor.AppEnvironment;
import com.lanmelor.SetReaderEnabledTask;
import com.lanmelor.SharedPrefs;
import com.lanmelor.BlurUtils;
import com.lanmelor.NovelAdUtils;
import com.lanmelor.Marker7;
import com.lanmelor.ReaderPvTracker;
import com.lanmelor.BookProgressUpdater;
import com.lanmelor.StringUtils3;
import com.lanmelor.ReloadListener;
import com.lanmelor.NovelUtils;
import com.lanmelor.LogUtil;
import com.lanmelor.BaseBookInfo;
import com.lanmelor.BlurConfig;
import com.lanmelor.RecordStatusChecker;
import com.lanmelor.NovelAdVideoController;
import com.lanmelor.BookHelper;
import com.lanmelor.AbstractConverter;
import com.lanmelor.NovelAdOverlayManager;
import com.lanmelor.SearchBoxDownloadDao;
import com.lanmelor.FloatGuideFlag;
import com.lanmelor.ReadFlowConfig;
import com.lanmelor.NovelAdHelper;
import com.lanmelor.Placeholder;
import com.lanmelor.StageListener;
import com.lanmelor.ReadFlowData;
import com.lanmelor.ReaderAdViewProcessor;
import com.lanmelor.HijackManager;
import com.lanmelor.NovelBottomBar;
import com.lanmelor.AdProvider;
import com.lanmelor.ReadFlowManager;
import com.lanmelor.ReaderPageState;
import com.lanmelor.NovelShelfUtils;
import com.lanmelor.ServiceImpl;
import com.lanmelor.ReaderHelper;
import com.lanmelor.PageManager;
import com.lanmelor.ReaderResumeEvent;
import com.lanmelor.SdkManager;
import com.lanmelor.NovelShelfManager;
import com.lanmelor.ReaderStatsLogger;
import com.lanmelor.ReaderDownloadActivity;
import com.lanmelor.ChapterTailAdController;
import com.lanmelor.ConfigManager4;
import com.lanmelor.ReaderConstants;
import com.lanmelor.ReaderCallbackAdapter2;
import com.lanmelor.OnlineBookInfo;
import com.lanmelor.AnalyticsTracker;
import com.lanmelor.NovelMessageHandler;
import com.lanmelor.AdViewManager;
import com.lanmelor.NovelAdDetailController;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.novel.download.BaseReceiver;
import app.novel.core.model.BookInfo;
import app.novel.bookshelf.NovelBookShelfManager;

public class NovelCoreReaderManagerCallbackImpl extends AbstractConverter implements BookHelper {

    public BookInfo currentBook = null;
    public BookProgressUpdater pendingTask;
    public BroadcastReceiver downloadReceiver;
    public Context context;
    public PageManager pageManager;
    /**
     * Static, so it is shared by all instances; onDownloadComplete sets it.
     */
    public static boolean chapterTailAdShown = false;
    public long bookId;

    /**
     * 统计阅读时长数据(history_duration 和 new_duration)
     * */
    @Override
    public JSONObject getReadFlowInfo() {
        JSONObject object = new JSONObject();
        new Placeholder();
        new Placeholder();
        ReadFlowConfig config = null;
        ReadFlowData data = null;
        long gid = ReadFlowManager.getInstance().gid;
        LogUtil.debug("ReadFlow", "prepare to get read history from db ,gid =" + gid);
        OnlineBookInfo history = SearchBoxDownloadDao.getInstance().getBookProgress(gid);
        // A null result is retried once. If both reads fail, both durations stay 0.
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
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject json = jsonArray.getJSONObject(i);
                        String account = null;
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
        // The reported history is the sum of both durations. A parse error stops the loop and
        // keeps any durations already read.
        long time = a + b;
        try {
            object.put("history", time);
            LogUtil.debug("ReadFlow", "get read history from db:" + a + b + "s");
            data = ReadFlowManager.getInstance().getReadFlowData();
            config = ReadFlowManager.getInstance().getReadFlowConfig();
            if(data != null){
                object.put("week_readtime", data.weekReadTime);

                // A nonzero config code overrides the week read time taken from the flow data.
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
            // Errors are only logged; the caller gets whatever keys were put before the failure.
            Log.e("get history flow error", e.getMessage());
        }
        return object;
    }

    @Override
    public void saveReadProgress(BookInfo o) {
        if (o == null) {
            return;
        }
        Intent intent = new Intent(context, BaseReceiver.class);
        intent.putExtra("book_info_current_chapter", o.currentChapter);
        intent.putExtra("book_info_id", o.id);
        intent.putExtra("book_info_read_progress", o.readProgress);
        // The position is encoded as "rps:<page>_<offset>", e.g. page 3 at offset 120 gives
        // "rps:3_120".
        intent.putExtra("book_info_read_position", "rps:" + o.readPageIndex + "_" + o.readOffset);
        intent.putExtra("book_info_type", o.type);
        intent.putExtra("book_info_current_chapter_type", o.currentChapterType);
        float progress = o.chapterProgress;
        // Only values just above 1.0 and below 1.01 are clamped, e.g. 1.005 becomes 1.0. Values of
        // 1.01 or more pass unchanged, and values at or below 1.0 are untouched.
        if (progress > 1.0F && progress < 1.01) {
            progress = 1.0F;
        }
        intent.putExtra("book_info_chapter_progress", progress);
        intent.putExtra("book_info_current_chapter_id", o.currentChapterId);
        LogUtil.info("saveReadProgress chapterProgress = " + o.chapterProgress);
        LogUtil.info("saveReadProgress chapterId = " + o.currentChapterId);

        // The book is added to the shelf before the progress intent is handed off. A failure here
        // is only logged, and the progress is still sent.
        if (o.saveRequired) {
            long parseBookId = NovelUtility.parseBookId(o.id);
            try {
                // it may be not on shelf, so add it if not found
                if (SearchBoxDownloadDao.getInstance().getBookById(Long.valueOf(parseBookId)) == null) {
                    NovelBookShelfManager.getInstance(context).addToShelf(o);
                }
            } catch (Exception e) {
                LogUtil.dumpStackTrace("ReaderManagerCallbackImpl");
            }
        }

        // pendingTask must be assigned before this method runs; it is used without a null check.
        pendingTask.updateReadProgress(context, intent);
    }

    /**
     * o must be non-null, because its current chapter is read for the event record.
     */
    @Override
    public void openBook(long id, BookInfo o, String appFrom, String pageFrom) {
        NovelNewUserManager.getInstance().initTtsTask();
        currentBook = o;
        bookId = id;
        final ReaderCallbackAdapter2 callback = new ReaderCallbackAdapter2(this, id);
        AnalyticsTracker.getInstance().addListener(callback);
        AnalyticsTracker.getInstance().recordEvent(id, o.currentChapter, appFrom, pageFrom);
        updateBookState(o, 3);
        // The guide is handled only while it has not been shown: it is shown when available and
        // dismissed otherwise.
        if (!FloatGuideFlag.guideShown) {
            if (FloatGuideFlag.guideAvailable) {
                FloatGuideFlag.showGuide();
            } else {
                FloatGuideFlag.dismissGuide();
            }
        }

        // Opening with the invalid id clears the shown flag, so the guide is evaluated again on
        // the next open.
        if (id == ReaderConstants.INVALID_ID) {
            FloatGuideFlag.guideShown = false;
        }
    }

    public final boolean isBookChanged(BookInfo model) {
        try {
            BookInfo last = SdkManager.getInstance().lastBook;

            // A missing previous book counts as a change. So does a different id, or a previous
            // book whose type is not 4. Any exception, including one from a null model, yields
            // false.
            if (last == null) {
                return true;
            }
            return (!TextUtils.equals(last.id, model.id) || last.type != 4);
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
        if (book == null) {
            return;
        }
        long bookId = NovelUtility.parseBookId(book.id);
        // Ids that parse to zero or below are ignored before any shelf, service or receiver work.
        if (bookId <= 0) {
            return;
        }
        if (!TextUtils.isEmpty(book.id)) {
            // The pending deadline is cancelled first. For a book of type 0 or 1 with stored
            // progress, a download record with status 0 is inserted and the deadline is scheduled
            // again.
            NovelShelfManager.getInstance().cancelDeadline(bookId, false);
            try {
                long parseBookId = NovelUtility.parseBookId(book.id);
                BaseBookInfo progress = SearchBoxDownloadDao.getInstance().getBookProgress(parseBookId);
                if (progress != null) {
                    int type = progress.type;
                    if (type == 1 || type == 0) {
                        OnlineBookInfo newBook = new OnlineBookInfo();
                        newBook.downloadStatus = 0;
                        newBook.id = parseBookId;
                        SearchBoxDownloadDao.getInstance().insertDownload(newBook);
                        NovelShelfManager.getInstance().scheduleDeadline(context, NovelUtility.parseBookId(book.id));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // chapterTailAdShown is static. Once it is set, this start is skipped for every instance
        // until the flag is cleared. It never runs for types 4 and 5.
        if (!chapterTailAdShown && book.type != 4 && book.type != 5) {
            NovelShelfManager.getInstance().startDeadline(context, bookId, true);
            NovelUtility.markReadStarted(context, true);
            chapterTailAdShown = true;
        }
        // The service is started only when the config is disabled and a service handle exists. The
        // cast requires that handle to be a ServiceImpl.
        if (!ConfigManager4.getInstance().isEnabled()) {
            Marker7 marker7 = AppEnvironment.getInstance().serviceHandle;
            if (marker7 != null) {
                ((ServiceImpl) marker7).startService();
            }
        }

        NovelShelfUtils.registerReceiver("reader_download_complete", ReaderDownloadActivity.class,
                new ReloadListener());
        ReaderPvTracker.getInstance().reportReaderShow(book.id);
    }

    @Override
    public void onViewAction(View view, int event) {
        // Only events 0 and 3 act; any other event is ignored.
        switch (event) {
            case 0:
                NovelAdUtils.resetAllAds();
                break;
            case 3:
                NovelAdUtils.resetAllAds();
                NovelAdDetailController.hideDetail(true);
                NovelAdVideoController.toggleVideoPlayback(true);
                break;
        }

    }

    @Override
    public String getChapterName(long chapterId) {
        return SearchBoxDownloadDao.getInstance().getAutoBuyText(chapterId);
    }

    /**
     * Returns null for every handled command except "need_show_ad", which gives "1" or "0".
     * Unknown commands return whatever the message handler returns.
     */
    @Override
    public String handleCommand(String command, String extra) {
        String params = null;
        try {
            // A null command throws on the switch, and the exception is caught, so the method
            // returns null.
            switch (command) {
                case "set_default_bottom_str":
                    NovelBottomBar.getInstance().defaultBottomStr = extra;
                    break;
                case "readerpv":
                    if (ReaderPvTracker.getInstance() != null) {
                        ReaderPvTracker.getInstance().reportShow(extra);
                    }
                    NovelAdHelper.onPageEvent(extra);
                    SharedPreferences spHudong = SharedPrefs.getPrefs("NOVEL_SP_HUDONG").preferences;
                    // A missing key reads as -1, so the first stored count is 0.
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
                case "start_reader_params":
                    try {
                        JSONObject object = new JSONObject(extra);
                        // Missing keys give 0 and false. Unparsable JSON leaves the previous
                        // values in place.
                        ReaderStatsLogger.chapterIndex = object.optInt("chapterIndex");
                        ReaderStatsLogger.useCache = object.optBoolean("useCache");
                    }catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case "beforelastpage":
                    ReaderHelper.loadLastPageCatalog(extra);
                    break;
                case "reader_on_pause":
                    pauseBannerCountDown();
                    NovelAdUtils.resetAllAds();
                    NovelAdDetailController.stopAndReport(true, false);
                    NovelAdVideoController.stopVideo(true, false);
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
                    if (AdViewManager.getInstance().chapterTailAd != null) {
                        AdViewManager.getInstance().chapterTailAd.setAdState(0);
                    }
                    break;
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
                        // Signed-in users get no state changes for this ad.
                        if (NovelUtility.isSignedIn()) {
                            break;
                        }
                        // extra maps 0 to stop, 1 to start, 2 to pause and 3 to resume. Other
                        // numbers are ignored, and non-numeric text is caught and logged.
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
                                // Only this ad shows these tips on resume; the chapter tail ad
                                // does not.
                                NovelUtils.showBuyFreeAdAuthTips();
                                break;
                        }
                    }catch (Exception e) {
                        LogUtil.logException(e);
                    }
                    break;
                case "onCanvasChapterTailAdStateChange":
                    try {
                        ChapterTailAdController cta = AdViewManager.getInstance().chapterTailAd;
                        if (cta == null) {
                            break;
                        }
                        StageListener listener = cta.stateListener;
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
                // These commands are consumed here so they never reach the default handler.
                case "reader_onScrollStateChanged":
                case "reader_on_turn_page":
                    break;
                case "need_show_ad":
                    if (NovelAdUtils.isAdAvailable(extra)) {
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
                case "show_last_page":
                    // Set when the last page is shown and cleared again when the reader resumes.
                    NovelAdHelper.showAdFlag = true;
                    break;
                case "rerader_on_resume":
                    NovelShelfUtils.postBusEvent(new ReaderResumeEvent());
                    NovelAdHelper.showAdFlag = false;
                    break;
                case "pirated_menu_closed":
                    HijackManager.getInstance().onMenuClosed();
                    break;
                default:
                    params = NovelMessageHandler.getInstance().handle(command, extra);
                    break;
            }
        }catch (Exception e) {
            LogUtil.logException(e);
        }
        return params;
    }

    public static class NoOpCallback implements AdProvider {

        /**
         * The task argument is ignored.
         */
        public NoOpCallback(SetReaderEnabledTask task) {
        }
    }
}
