/*
 * Static helpers that reach the live reader through process-wide singletons (AppState.presenter,
 * ZLibrary.Instance(), ReaderManager, AdManager2, PirateBookLoader) and answer null, false, 0 or
 * an empty string when a link in that chain is missing. Host-facing calls go through
 * getNovelBridge, which looks up the BookHelper callback from the presenter's context, so they do
 * nothing before a presenter exists. dispatchAction takes named host actions and hands them to the
 * reader activity, the lite activity, the catalog store or the ad managers. Ad pacing shares
 * mutable static counters: countPageTurn advances pageCounter, isSampleTick reads it together with
 * pageTurnThreshold and sampleInterval, and shouldShowChapterAd combines that tick with the ad
 * batch size. Many methods branch on ShiftPageViewController.isDisplayReady(); when it is true,
 * page and ad state come from the shift controller's list view instead of ChapterInfo and
 * AdManager2.
 */
package com.lanmelor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import app.reader.presenter.ReaderPresenter;
import app.core.model.core.core.LoadFailure;
import reader.model.ChapterComponent;
import com.lanmelor.ChapterInfo;
import reader.model.PageItem;
import app.core.model.core.model.ParagraphItem;
import app.core.model.model.view.core.AndroidZLibrary;
import app.core.model.view.page.PageDirection;
import app.core.model.view.page.PageLayout;

import com.baidu.searchbox.reader.litereader.view.LiteReaderActivity;
import com.example.novelaarmerge.R;

import app.ad.model2.ReaderManager;
import core.core.reader.lite.ReaderSession;
import core.core.reader.lite.model.AutoDownloadPolicy;
import app.reader.menu.settings.PayPanel;
import app.reader.holder.ReaderEvent;
import app.reader.holder.ServiceHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.geometerplus.android.fbreader.FBReader;
import org.geometerplus.fbreader.book.Book;
import org.geometerplus.fbreader.fbreader.HyperLinkTextManager;
import org.geometerplus.fbreader.fbreader.VoicePlayManager;
import org.geometerplus.zlibrary.core.library.ZLibrary;
import org.geometerplus.zlibrary.ui.android.view.ZLAndroidWidget;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ReaderUtility {
    /**
     * Added to the extra params under the key "feeditem", but only when it is non-empty, so the
     * empty default adds nothing.
     */
    public static String feedItem = "";
    /**
     * When set, getExtraParams merges this provider's map into extraParams on every call.
     */
    public static ParamProvider paramProvider;
    /**
     * Created lazily under the class lock. getExtraParams hands out this live map rather than a
     * snapshot, so later puts show up in maps that callers already hold.
     */
    public static Map<String, String> extraParams;
    /**
     * Time in milliseconds of the last call that isThrottled let through; it starts at 0, so the
     * first call is never throttled.
     */
    public static long lastThrottleTime;
    /**
     * Page turns since the last reset. countPageTurn raises it and sets it back to 0 once it
     * passes pageTurnThreshold; isSampleTick tests it for a multiple of that threshold.
     */
    public static int pageCounter;
    /**
     * -1 means not configured. isSampleTick then stays false, and countPageTurn resets the counter
     * on every turn because any count of 1 or more is above -1.
     */
    public static int pageTurnThreshold = -1;
    public static int danmuEnabled;
    public static int adCounter;
    public static boolean pendingFlag;
    public static String pendingTag;
    /**
     * Acts as an on switch for reportIntervalPage: interval-page reports go out only while this
     * holds a non-empty value.
     */
    public static String lastAdEventParam;
    /**
     * -1 means not configured. isSampleTick needs it above 0, and shouldShowChapterAd takes a
     * modulus by it only inside an isSampleTick branch, so it is never 0 there.
     */
    public static int sampleInterval = -1;

    /**
     * The page id is forwarded unchecked; whether anything is sent depends only on
     * lastAdEventParam and on a stats service being registered.
     */
    public static void reportIntervalPage(String pageId) {
        if (!TextUtils.isEmpty(lastAdEventParam)) {
            StatsReporter service = ServiceHolder.sInstance.service;
            if (service != null) {
                service.report(ReaderEvent.EVENT_READER_INTERVAL_PAGE, pageId);
            }
        }
    }

    public static void putExtraParam(String key, String value) {
        // The class lock is shared with getExtraParams, so a put cannot run in the middle of the
        // provider merge.
        synchronized (ReaderUtility.class) {
            // An empty or null key or value is dropped without notice; a repeated key replaces its
            // earlier value.
            if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
                return;
            }
            if (extraParams == null) {
                extraParams = new HashMap<String, String>();
            }
            extraParams.put(key, value);
        }
    }

    /**
     * Merges the provider map and the feed item into the shared map on each call, so provider
     * values overwrite same-key entries added by putExtraParam. Entries are never removed.
     */
    public static Map<String, String> getExtraParams() {
        synchronized (ReaderUtility.class) {
            if (extraParams == null) {
                extraParams = new HashMap<String, String>();
            }
            ParamProvider provider = paramProvider;
            if (provider != null) {
                Map<String, String> map = provider.getParams();
                if (!map.isEmpty()) {
                    extraParams.putAll(map);
                }
            }
            if (!TextUtils.isEmpty(feedItem)) {
                extraParams.put("feeditem", feedItem);
            }
        }
        // The reference leaves the lock here, so a caller that iterates the map can race with a
        // concurrent putExtraParam.
        return extraParams;
    }

    public static ZLAndroidWidget getReaderWidget() {
        // A null presenter and a presenter without a delegate both come back as null.
        ReaderPresenter controller = (ReaderPresenter) AppState.presenter;
        if (controller != null) {
            ZLAndroidWidget widget = (ZLAndroidWidget) controller.getDelegate();
            if (widget != null) {
                return widget;
            }
        }
        return null;
    }

    public static void updateVipMenu() {
        Activity activity = ReaderUtility.getReader();
        if (null == activity) {
            return;
        }
        ReaderMenuManager menu = getReaderMenu();
        // The lookup runs on the calling thread and the task runs on the UI thread; the menu
        // passed in may be null when the widget is not ready.
        activity.runOnUiThread(new VipMenuTask(menu));
    }

    /** The reader's menu host (the only ReaderMenuManager there is). */
    public static MenuHost getReaderMenu() {
        AndroidZLibrary lib = (AndroidZLibrary) ZLibrary.Instance();
        if (lib == null) {
            return null;
        }
        ZLAndroidWidget widget = lib.getWidget();
        // instanceof is false for null, so this also covers a library that has no widget yet.
        if (!(widget instanceof ZLAndroidWidget)) {
            return null;
        }
        return (MenuHost) widget.getMenuController();
    }

    /**
     * Builds {gid, cid, si, ei} for the bridge: book id, current page id, and the character
     * offsets of the history's current and previous constraints. Example: a current CharSlice
     * offset of 120 and a previous one of 80 give si 120 and ei 80; a constraint that is missing
     * or not a CharSlice leaves 0. Any exception, such as no presenter or no current page, returns
     * null, and callers pass that null on.
     */
    public static JSONObject buildPageParams(PageItem pageItem) {
        try {
            Book currentBook;
            ReaderPresenter presenter = (ReaderPresenter) AppState.presenter;
            if (pageItem == null) {
                // A null argument means the page on screen, taken from getCurrentChapter.
                pageItem = getCurrentChapter();
            }
            // A presenter with no book still gives a JSON object, with gid left out because
            // JSONObject.put drops a null value.
            String gid = ((currentBook = presenter.currentBook) == null) ? null : currentBook.getNovelId();
            String pageId = presenter.getCurrentPageId();

            int si = 0;
            HistoryStack historyStack = pageItem.history;
            if (historyStack != null && historyStack.getCurrent() != null
                    && pageItem.history.getCurrent().constraint != null) {
                ConstraintMode constraintMode = pageItem.history.getCurrent().constraint;
                if (constraintMode instanceof CharSlice) {
                    si = ((CharSlice) constraintMode).offset;
                }
            }

            int ei = 0;
            HistoryStack historyStack2 = pageItem.history;
            if (historyStack2 != null && historyStack2.getPrevious() != null
                    && pageItem.history.getPrevious().constraint != null) {
                ConstraintMode constraintMode2 = pageItem.history.getPrevious().constraint;
                if (constraintMode2 instanceof CharSlice) {
                    ei = ((CharSlice) constraintMode2).offset;
                }
            }

            JSONObject json = new JSONObject();
            json.put("gid", gid);
            json.put("cid", pageId);
            json.put("si", si);
            json.put("ei", ei);
            return json;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Unboxing isOpen in the test throws on a null Boolean, so callers must pass true or false.
     * The bridge hears the new state first; only when turning on does the reader get its own call
     * and the current page its danmu again.
     */
    public static void setDanmuUserOpen(Boolean isOpen) {
        BookHelper n = getNovelBridge();
        if (n == null) {
            return;
        }
        n.callBridge("NOTIFY_SET_DANMU_USER_OPEN", isOpen);
        if (isOpen) {
            FBReader fbReader = ReaderUtility.getReader();
            if (fbReader != null) {
                fbReader.h51AȀh51A๒Ȁ();
            }
            // Goes through canShowDanmu, so danmu can stay hidden after switching on, for example
            // while auto scroll runs or an ad is up.
            showPageDanmu(null);
        }
    }

    /**
     * Returns null unless the reader is active and presenter, book, current page and bridge all
     * resolve. A JSON error only leaves fields out; the bridge is still asked for the view, and
     * any failure there also gives null.
     */
    public static View getChapterEndCommentView() {
        if (!isReaderActive()) {
            return null;
        }
        View view = null;
        ReaderPresenter readerPresenter = (ReaderPresenter) AppState.presenter;
        if (readerPresenter != null) {
            Book book = readerPresenter.currentBook;
            if (book != null) {
                String gId = book.getNovelId();
                PageItem currentPageItem = ReaderUtils.getCurrentPageItem();
                if (currentPageItem != null) {
                    String id = ReaderUtils2.getPageId(currentPageItem.pageId);
                    BookHelper n = getNovelBridge();
                    if (n != null) {
                        JSONObject json = new JSONObject();
                        try {
                            json.put("gid", gId);
                            json.put("cid", id);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            view = n.getView("GET_CHAPTER_END_COMMENT_VIEW", json);
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                }
            }
        }
        return view;
    }

    /**
     * The single route to the host callback used by the bridge helpers in this class. Without a
     * presenter or its context there is no bridge, and every caller turns that into its own
     * default.
     */
    public static BookHelper getNovelBridge() {
        ReaderPresenter controller = getReaderController();
        if (controller == null || controller.context == null) {
            return null;
        }
        // ReaderManager is keyed on the presenter's context, so the callback found is the one
        // registered for that context.
        ReaderManager manager = ReaderManager.getInstance(controller.context);
        if (manager != null) {
            return manager.readerCallback;
        }
        return null;
    }

    public static void notifyBridgeEvent(String key, String value, int type) {
        if (getReaderController() == null) {
            return;
        }
        BookHelper bridge = getNovelBridge();
        if (bridge == null) {
            return;
        }
        bridge.notifyEvent(key, value, type);
    }

    public static ReaderPresenter getReaderController() {
        return (ReaderPresenter) AppState.presenter;
    }

    public static void reportTurnPageOn() {
        queryBridge("reader_on_turn_page", String.valueOf(1));
    }

    /**
     * Hands the index to the reader wrapped in a PageJump; the page state is written when that
     * runnable runs, not now.
     */
    public static void gotoReaderPage(int i) {
        FBReader reader = getReader();
        if (reader == null) {
            return;
        }
        reader.fBhYaƸfBhYaြƸ(new PageJump(i));
    }

    public static boolean hasNetwork() {
        Context context = ReaderUtility.getContext();
        if (context == null) {
            return false;
        }
        // No widget context means false, even when the device is online.
        return ReaderUtils2.isNetworkAvailable(context);
    }

    public static boolean isVoiceActive() {
        ReaderPresenter controller = getReaderController();
        if (controller != null) {
            VoicePlayManager manager = controller.voicePlayManager;
            // Any state other than STOP, paused included, counts as active.
            if (manager != null && manager.evxXZūevxXZȮū() != VoicePlayManager.c.STOP) {
                return true;
            }
        }
        return false;
    }

    /**
     * Gives "" for an empty input, an unparsable string or a missing field (optString returns ""
     * for an absent key), so callers test with TextUtils.isEmpty rather than null.
     */
    public static String getJsonString(String jsonStr, String fieldName) {
        String value = "";
        if (!TextUtils.isEmpty(jsonStr) && !TextUtils.isEmpty(fieldName)) {
            try {
                JSONObject json = new JSONObject(jsonStr);
                value = json.optString(fieldName);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return value;
    }

    public static void showWifiErrorToast(Context context){
        if(context == null){
            return;
        }
        // The toast type and message are resource keys with fallbacks, so a missing resource still
        // yields a message.
        ChapterUtils.logEvent(context, ResourceKey.of("toastType").withDefault("normal").build(), ResourceKey.of("errorMessage").withDefault("wifiDataError").build());
    }

    public static JSONObject getPageParams() {
        return buildPageParams(null);
    }

    /**
     * Any exception from the reader check counts as not in the foreground.
     */
    public static boolean isReaderForeground() {
        try {
            FBReader fbReader = getReader();
            if (fbReader != null) {
                return fbReader.yOWTȃyOWT್ȃ();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static ChapterItem2 getChapterAt(int paramInt) {
        ModelManager manager = getPageManager();
        if (manager == null) {
            return null;
        }
        if (manager.chapterInfo == null) {
            return null;
        }
        return manager.chapterInfo.getChapter(paramInt);
    }

    public static ChapterInfo5 getChapterList() {
        ModelManager manager = getPageManager();
        if (manager == null) {
            return null;
        }
        return manager.chapterInfo;
    }

    /**
     * Presenter, then its book controller (a ChapterInfo), then that controller's model manager; a
     * gap anywhere gives null, and the chapter getters above rely on this.
     */
    public static ModelManager getPageManager() {
        ChapterInfo info;
        ReaderPresenter controller = (ReaderPresenter) AppState.presenter;
        if (controller == null || (info = controller.getBookController()) == null) {
            return null;
        }
        return info.modelManager;
    }

    public static void clearDanmu() {
        // Danmu is left alone while an ad runs.
        if (AdManager2.getInstance().isRunning()) {
            return;
        }
        BookHelper nb = getNovelBridge();
        if (nb == null) {
            return;
        }
        // Clearing reuses the show-page message with a clearDanmu flag on the usual page params;
        // nothing is sent if those params could not be built.
        JSONObject json = buildPageParams(null);
        if (json != null) {
            try {
                json.put("clearDanmu", true);
                nb.callBridge("NOTIFY_SHOW_PAGE_DANMU", json);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Expects {"menuUrl": ..., "catalogList": [{"url", "title"}, ...]}. In each catalog group
     * whose url equals menuUrl, a chapter whose chapterId equals an entry's url takes that entry's
     * title. Example: an entry {"url":"c7","title":"T"} retitles the group's chapter with id c7 to
     * T. A missing catalogList, or an entry without url or title, throws JSONException, which is
     * printed and leaves entries already applied in place.
     */
    public static void applyCatalogJson(String jsonData) {
        if (jsonData == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject(jsonData);
            String menuUrl = json.optString("menuUrl");
            JSONArray catalogList = json.getJSONArray("catalogList");
            ChapterInfo5 catalog = PirateBookLoader.getInstance().store.catalog;
            if (catalog == null || catalogList == null || menuUrl == null) {
                return;
            }
            List<ChapterGroup> groups = catalog.groups;
            if (groups == null) {
                return;
            }
            for (ChapterGroup group : groups) {
                if (menuUrl.equals(group.url)) {
                    List<ChapterItem2> chapters = group.chapters;
                    for (int i = 0; i < catalogList.length(); i++) {
                        JSONObject json2 = catalogList.getJSONObject(i);
                        if (json2 != null) {
                            String url2 = json2.getString("url");
                            String title2 = json2.getString("title");
                            for (int j = 0; j < chapters.size(); j++) {
                                ChapterItem2 chapter = chapters.get(j);
                                // Only the first chapter with a matching id is renamed for each
                                // entry.
                                if (url2 != null && url2.equals(chapter.chapterId)) {
                                    chapter.title = title2;
                                    break;
                                }
                            }
                        }
                    }
                    group.chapters = chapters;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static boolean isDefaultDark() {
        ReaderPresenter controller = getReaderController();
        if (controller == null) {
            return false;
        }
        return "defaultDark".equals(controller.currentProfileName());
    }

    public static void reportScrollState(int state) {
        queryBridge("reader_onScrollStateChanged", String.valueOf(state));
    }

    /**
     * With no model manager or chapter list the answer is true. For an index inside the chapter
     * list, READY or PREPARING load states give false and every other state gives true; an index
     * past the end gives true. Example: with 10 chapters, index 9 in PREPARING gives false and
     * index 10 gives true.
     */
    public static boolean isPageReady(int index) {
        ModelManager manager = getPageManager();
        if (manager == null) {
            return true;
        }
        if (manager.chapterInfo == null) {
            return true;
        }
        LoadFailure state = manager.getLoadState(index);
        boolean ready = false;
        if (index <= manager.chapterInfo.chapters.size() - 1) {
            if (state.equals(LoadFailure.READY) || state.equals(LoadFailure.PREPARING)) {
                ready = false;
            } else {
                ready = true;
            }
        } else {
            ready = true;
        }
        return ready;
    }

    public static int getDimension34() {
        return ((AndroidZLibrary) ZLibrary.Instance()).getDimensionPixelSize(R.dimen.dimen_34dp);
    }

    public static int getDimension52_5() {
        return ((AndroidZLibrary) ZLibrary.Instance()).getDimensionPixelSize(R.dimen.dimen_52_5dp);
    }

    public static boolean canShowLegalBanner() {
        BookHelper nb = getNovelBridge();
        if (nb == null) {
            return false;
        }
        try {
            // The bridge result is cast to boolean, so a null or non-Boolean answer throws and is
            // caught here as false.
            return (boolean) nb.callBridgeForResult("CHECK_CAN_SHOW_LEGAL_BANNER_AD", null);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean isDanmuUserOpen() {
        BookHelper nb = getNovelBridge();
        if (nb == null) {
            return false;
        }
        // The same cast as canShowLegalBanner but without a try, so a null or non-Boolean bridge
        // answer throws to the caller.
        return (boolean) nb.callBridgeForResult("DANMU_IS_USER_OPEN", null);
    }

    public static void onThemeChanged(Context ctx, String themeName) {
        ReaderManager manager = ReaderManager.getInstance(ctx);
        // The colour scheme changes only in a non-zero scroll mode: 1 for the defaultDark theme, 2
        // for any other.
        if (manager.scrollMode != 0) {
            manager.setColorScheme("defaultDark".equals(themeName) ? 1 : 2);
        }
        PopupManager manager2 = PopupManager.getInstance();
        int scrollMode = manager.scrollMode;
        // Each non-null popup callback gets the scroll mode, not the theme name, whether or not
        // the scheme changed.
        for (PopupCallback listener : manager2.listeners) {
            if (listener != null) {
                listener.onStateChanged(scrollMode);
            }
        }
        ReaderLog.info("MainLiteReaderLifecycleDispatcher", "onThemeChange:" + scrollMode);
        BookHelper bridge = ReaderManager.getInstance(ctx).readerCallback;
        if (bridge != null) {
            // The bridge is told dark mode only for the exact name defaultDark, compared with
            // case.
            bridge.setDarkMode("defaultDark".equals(themeName));
        }
        BannerController.getInstance().onAttach();
    }

    public static void assignChapterRef(AdInfo4 resource, Chapter chapterInfo2) {
        // Shares the chapter's ConfigRecord object with the ad rather than copying it, so later
        // edits to either show in both; null arguments throw.
        resource.extraData = chapterInfo2.configRecord;
    }

    /**
     * The one false case is a presenter with the ad gate on and a non-null item that is already
     * settled; a missing presenter or item allows ads.
     */
    public static boolean isAdAllowed(PageItem item) {
        ReaderPresenter controller = getReaderController();
        if (controller != null && item != null) {
            if (!controller.adGateEnabled) {
                return true;
            }
            if (item.settled) {
                return false;
            }
            return true;
        }
        return true;
    }

    /**
     * The ad's config takes precedence over the source chapter's. When the source has a config its
     * title and cover URL are written into the chosen object, which may be the ad's own record, so
     * the ad sees them too. Example: ad config A and source config S give target.configRecord A
     * holding S's title and cover. With neither config the target is left unchanged.
     */
    public static void bindChapterSource(Chapter target, AdInfo4 ad, Chapter source) {
        ConfigRecord config = null;
        if (ad != null && ad.extraData != null) {
            config = ad.extraData;
        } else if (source != null && source.configRecord != null) {
            config = source.configRecord;
        }
        if (config == null) {
            return;
        }
        if (source != null && source.configRecord != null) {
            config.title = source.configRecord.title;
            config.coverUrl = source.configRecord.coverUrl;
        }
        target.configRecord = config;
    }

    public static void turnToNextPage() {
        FBReader reader = getReader();
        ReaderPresenter controller = getReaderController();
        if (reader == null || controller == null) {
            return;
        }
        // Moves forward with right-to-left layout at the user's animation speed setting.
        controller.forwardEvent(PageDirection.next, PageLayout.rightToLeft, controller.cacheStore.animationSpeedOption.getValue());
        // In shift-controller mode with an update pending, the reader gets an extra call with
        // true, but only when the presenter reports a next page.
        if (ShiftPageViewController.isDisplayReady() && ShiftPageViewController.updatePending) {
            if (((AndroidZLibrary) ZLibrary.Instance()) == null) {
                return;
            }
            if (controller.hasNextPage()) {
                reader.JAPLRǨJAPLRࠈǨ(true);
            }
        }
    }

    /**
     * Clears AdManager2's show and click times, sends event 3 to a running ad and to an active
     * tail overlay (the adShowState log text labels 3 as hide), then runs ResetCountersTask about
     * one second later.
     */
    public static void resetPageCounters() {
        AdManager2.getInstance().lastAdShowTime = 0L;
        AdManager2.getInstance().lastAdClickTime = 0L;
        if (AdManager2.getInstance().isRunning()) {
            AdManager2.getInstance().handleEvent(3);
        }
        if (OverlayController.getInstance().isActive()) {
            OverlayController.getInstance().handleTailAdState(3);
        }
        UiScheduler.scheduleDelayed(new ResetCountersTask(), 1000L);
    }

    public static boolean needShowAd(String paramString) {
        BookHelper nb = getNovelBridge();
        if (nb == null) {
            return false;
        }
        // Only the exact answer "1" counts; null or any other text means no ad.
        return "1".equals(nb.query("need_show_ad", paramString));
    }

    public static Activity getActivity() {
        AndroidZLibrary lib = (AndroidZLibrary) ZLibrary.Instance();
        if (lib != null && lib.getActivity() != null) {
            return lib.getActivity();
        }
        return null;
    }

    /**
     * Needs a presenter; there is no null check, so calling it before one exists throws. The
     * result is the base read time, plus the running voice session's elapsed seconds, plus the
     * bridge's own read time when a bridge exists. Example: base 300, a voice session started 2500
     * s ago counts as 1800, and a bridge time of 40 gives 2140.
     */
    public static long getTotalReadTime() {
        ReaderPresenter controller = getReaderController();
        BookHelper bridge = ReaderManager.getInstance(controller.context).readerCallback;
        long time = ChapterInfo.baseReadTime;
        // Voice time is added only while playing and only once a session start time is set; 0
        // means none.
        if (controller.voicePlayManager.evxXZūevxXZȮū() == VoicePlayManager.c.PLAYING
                && VoicePlayManager.ZThDsĽZThDsʃĽ != 0L) {
            long elapsed = (System.currentTimeMillis() - VoicePlayManager.ZThDsĽZThDsʃĽ) / 1000L;
            // the running voice session counts for at most 1800 seconds
            time += elapsed >= 1800L ? 1800L : elapsed;
        }
        return bridge != null ? time + bridge.readTime() : time;
    }

    /**
     * Needs a presenter, since its context is read without a check. Answers no when the chapter is
     * in the pay preview's page list, when the bridge, model manager, chapter list or chapter is
     * missing, or when no chapter id can be found. The bridge then selects the chapter, and does
     * so even when a later check answers no.
     */
    public static boolean shouldShowChapterAd(int chapterIndex, long totalReadTime, boolean triggerReport) {
        boolean result = false;
        BookHelper bridge = ReaderManager.getInstance(getReaderController().context).readerCallback;
        ModelManager mm = getPageManager();
        PayPanel pv = getPayPreviewController();
        boolean pay = false;
        if (pv != null && pv.pageIndexes != null) {
            pay = pv.pageIndexes.contains(chapterIndex);
        }
        if (bridge == null || mm == null || pay) {
            return result;
        }
        if (mm.chapterInfo == null) {
            return result;
        }
        ChapterItem2 ci = mm.chapterInfo.getChapter(chapterIndex);
        if (ci == null) {
            return result;
        }
        // The chapter id comes from the cid field of the chapter's extra JSON, falling back to its
        // config name.
        String cid = getJsonString(ci.extraJson, "cid");
        if (TextUtils.isEmpty(cid)) {
            if (ci.config != null) {
                cid = ci.config.name;
            }
        }
        if (TextUtils.isEmpty(cid)) {
            return result;
        }
        try {
            bridge.selectChapter(chapterIndex);
            int batchSize = AdManager2.getInstance().getBatchSize();
            if (batchSize <= 0) {
                return result;
            }
            // A negative total, or a zero total on the first chapter, never shows an ad.
            if (totalReadTime < 0 || (totalReadTime == 0 && chapterIndex == 0)) {
                return result;
            }
            boolean shouldShow = false;
            // On a sample tick the paged path stops testing the read total and takes the absolute
            // last click time modulo sampleInterval instead. Example: a click time of 4000 with
            // sampleInterval 7 gives 4000 % 7 = 3, so no ad.
            if (isSampleTick()) {
                long byteEnd = Math.abs(AdManager2.getInstance().lastAdClickTime);
                if ((ShiftPageViewController.isDisplayReady() && totalReadTime >= batchSize) ||
                        (!ShiftPageViewController.isDisplayReady() && byteEnd % sampleInterval == 0)) {
                    shouldShow = true;
                    if (triggerReport) {
                        bridge.reportChapter(cid);
                    }
                }
            } else {
                // Outside a tick the shift-controller path shows once the total reaches batchSize;
                // the paged path needs an exact multiple of batchSize with a positive total or
                // autoRefresh. Example: batchSize 5 gives an ad at 10, none at 12, and one at 0
                // only when autoRefresh is on.
                if ((ShiftPageViewController.isDisplayReady() && totalReadTime >= batchSize) ||
                        (!ShiftPageViewController.isDisplayReady() && (totalReadTime > 0 || AdManager2.getInstance().autoRefresh) && totalReadTime % batchSize == 0)) {
                    shouldShow = true;
                    if (triggerReport) {
                        bridge.reportChapter(cid);
                    }
                }
            }
            return shouldShow;
        } catch (Exception e) {
            // Exceptions are logged as warnings and answered with false.
            ReaderLog.warn("ReaderUtility", e.getMessage());
        }
        return result;
    }

    public static LiteReaderActivity getLiteActivity() {
        ZLibrary lib = ZLibrary.Instance();
        // instanceof already rejects null, so any non-Android library gives null.
        if (lib != null && lib instanceof AndroidZLibrary) {
            return ((AndroidZLibrary) lib).getLiteReaderActivity();
        }
        return null;
    }

    public static String getBridgeString(String key) {
        BookHelper nb = getNovelBridge();
        if (nb == null) {
            return null;
        }
        return nb.getString(key);
    }

    /**
     * Skipped whenever canShowDanmu refuses. The page params can be null if building them failed
     * and are sent as they are; the danmu guide is scheduled after each send.
     */
    public static void showPageDanmu(PageItem pageItem) {
        if (!canShowDanmu()) {
            return;
        }
        BookHelper nb = getNovelBridge();
        if (nb == null) {
            return;
        }
        nb.callBridge("NOTIFY_SHOW_PAGE_DANMU", buildPageParams(pageItem));
        DanmuGuideManager.getInstance().showGuideDelayed();
    }

    /**
     * A running ad manager blocks both kinds. Beyond that, banner requests are blocked while an
     * ad shows and the other kind while one is ready.
     */
    public static boolean canShowBanner(boolean showBanner) {
        if (AdManager2.isRunning()) {
            return false;
        }
        if (showBanner && AdManager2.isAdShowing()) {
            return false;
        }
        if (!showBanner && AdManager2.isAdReady()) {
            return false;
        }
        return true;
    }

    public static boolean isOppoR9km() {
        return "OPPO R9km".equalsIgnoreCase(Build.MODEL);
    }

    /**
     * Routes a host action by name. Each call runs exactly one case, so the shared counter i
     * starts at 0 for whichever loop uses it. Names not listed here go to the voice side's NovelMessageHandler.
     */
    public static void dispatchAction(String actionType, String data) {
        int i = 0;
        switch (actionType) {
            // The shift controller reloads its ad; the paged widget is reset and then redrawn with
            // a().
            case "7daysfree":
                if (ShiftPageViewController.isDisplayReady()) {
                    ShiftPageViewController pageViewController = getShiftPageController();
                    if (pageViewController == null) {
                        return;
                    } else {
                        pageViewController.loadAd();
                    }
                } else {
                    ZLAndroidWidget widget = getReaderWidget();
                    if (widget == null) {
                        return;
                    } else {
                        widget.reset();
                        widget.a();
                    }
                }
                break;
            case "buy_success_to_refresh_reader": {
                FBReader reader = getReader();
                if (reader == null) {
                    return;
                }
                reader.Bu9QƤBu9QƀƤ();
                break;
            }
            case "finish_fbreader": {
                FBReader reader = getReader();
                if (reader == null) {
                    return;
                }
                reader.finish();
                break;
            }
            // The three lite-activity cases return once handled and otherwise break, which ends
            // the same way: with no lite activity nothing happens.
            case "bookRecommendMetaData":
                LiteReaderActivity liteActivity = getLiteActivity();
                if (liteActivity != null) {
                    liteActivity.applyRecommendMeta(data);
                    return;
                }
                break;
            case "jump_chapter_for_lite":
                LiteReaderActivity liteActivity2 = getLiteActivity();
                if (liteActivity2 != null) {
                    liteActivity2.openChapterUrl(data, 0);
                    return;
                }
                break;
            case "finish_bdreader":
                LiteReaderActivity liteActivity3 = getLiteActivity();
                if (liteActivity3 != null) {
                    liteActivity3.finishReader();
                    return;
                }
                break;
            // Unlike applyCatalogJson, this fills placeholders: each entry takes the first chapter
            // in the catalog's flat chapter list that has an empty id, and the filled chapters
            // become the chapter list of the first group whose url matches. Example: three entries
            // and two placeholders fill both and drop the third, so that group ends up with two
            // chapters. Filled chapters have non-empty ids, so each scan starting from the front
            // still reaches the next placeholder.
            case "updateCatalogGroupChildInfo":
                if (data == null) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String menuUrl = jsonObject.optString("menuUrl");
                    JSONArray catalogList = jsonObject.getJSONArray("catalogList");
                    ChapterInfo5 catalog = PirateBookLoader.getInstance().store.catalog;
                    if (catalog == null || catalogList == null || menuUrl == null) {
                        return;
                    }
                    List<ChapterGroup> groups = catalog.groups;
                    if (groups == null) {
                        return;
                    }
                    List<ChapterItem2> chapters = catalog.chapters;
                    if (chapters == null) {
                        return;
                    }
                    if (chapters.size() == 0) {
                        return;
                    }
                    Iterator<ChapterGroup> iter4 = groups.iterator();
                    while(true) {
                        if(iter4.hasNext()) {
                            ChapterGroup group = iter4.next();
                            if (menuUrl.equals(group.url)) {
                                List<ChapterItem2> chapterInfo2List = new ArrayList<ChapterItem2>();
                                for (int i5 = 0; i5 < catalogList.length(); i5++) {
                                    JSONObject jSONObject2 = catalogList.getJSONObject(i5);
                                    if (jSONObject2 != null) {
                                        String string3 = jSONObject2.getString("url");
                                        String string4 = jSONObject2.getString("title");
                                        ChapterItem2 chapterInfo2 = null;
                                        for (int i6 = 0; i6 < chapters.size(); i6++) {
                                            chapterInfo2 = chapters.get(i6);
                                            if (TextUtils.isEmpty(chapterInfo2.chapterId)) {
                                                chapterInfo2.chapterId = string3;
                                                chapterInfo2.title = string4;
                                                chapterInfo2List.add(chapterInfo2);
                                                break;
                                            }
                                        }
                                    }
                                }
                                group.setChapters(chapterInfo2List);
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    LiteReaderActivity groupActivity = getLiteActivity();
                    if (groupActivity != null) {
                        groupActivity.notifyCatalogChanged();
                        return;
                    }
                } catch (JSONException e2) {
                    e2.printStackTrace();
                    return;
                }
                break;
            case "show_hypertext_ad":
                HyperLinkTextManager.setEnabledFromString(data);
                break;
            // Posts MenuHideTask, not the VipMenuTask that updateVipMenu posts.
            case "update_vip_menu": {
                Activity activity = getReader();
                if (activity == null) {
                    return;
                }
                MenuHost menu = getReaderMenu();
                activity.runOnUiThread(new MenuHideTask(menu));
                break;
            }
            case "show_debug_dialog":
                if (getLiteActivity() == null) {
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(getLiteActivity());
                builder.setTitle("Transmessage").setMessage(data);
                builder.setPositiveButton("\u5173\u95ed", new DebugDialogCloseListener());
                builder.show();
                break;
            // The shift-controller path locks scrolling and sends the banner manager event 3; the
            // paged path needs a presenter and schedules the hide instead.
            case "clear_banner_ad":
                if (ShiftPageViewController.isDisplayReady()) {
                    ShiftPageViewController.scrollLocked = true;
                    BannerAdManager2.getInstance().handleEvent(3);
                } else {
                    ReaderPresenter controller2 = getReaderController();
                    if (controller2 == null) {
                        return;
                    }
                    BannerAdManager2.getInstance().scheduleHide();
                }
                break;
            case "HIDE_CHAPTER_TAIL_AD_WHEN_EMPTY":
            case "HIDE_CHAPTER_TAIL_AD_WHEN_NO_AD":
                OverlayController.getInstance().handleTailAdState(3);
                break;
            case "adShowState":
                // In shift-controller mode the data is a chapter index: it sets the adapter's ad
                // position except for the last chapter or when no chapter list exists, and the
                // case always returns. Otherwise the data is an event code passed to AdManager2.
                // Text that is not a number is printed and ignored.
                if(ShiftPageViewController.isDisplayReady()) {
                    try {
                        int page = Integer.parseInt(data);
                        ShiftPageViewController wrapper = getShiftPageController();
                        if (wrapper != null && wrapper.adapter != null) {
                            ChapterInfo5 chapterList = getChapterList();
                            if (chapterList == null || page == chapterList.chapters.size() - 1) {
                                return;
                            }
                            wrapper.adapter.setAdPosition(page);
                        }
                        return;
                    } catch (Exception e3) {
                        e3.printStackTrace();
                        return;
                    }
                }
                try {
                    int ad2host = Integer.parseInt(data);
                    ReaderLog.info("adInside", "s5 : host notify ad show State\uff1a0-show 1-to 2-from 3-hide " + ad2host);
                    AdManager2.getInstance().handleEvent(ad2host);
                } catch (Exception e4) {
                    e4.printStackTrace();
                }
                break;
            case "callshowlastpage":
                LastPageHelper.restoreLastPage();
                break;
            case "reload": {
                FBReader reader = getReader();
                if (reader == null) {
                    return;
                }
                // The two reader calls run in this order on every reload.
                reader.Ji9pƐJi9pฌƐ();
                reader.yBIGƅyBIGࠖƅ();
                break;
            }
            // Null data marks the catalog flagged and asks for a full refresh. Otherwise data is a
            // JSON array of {url, title}, and entries whose url equals the first chapter's
            // non-empty id are skipped. Example: chapters [a, empty] and entries a, b, c: a is
            // skipped, b fills the empty slot, c finds none and is appended, after which later
            // entries append directly. Appended chapters also go into the cache catalog's list,
            // and the handled titles are sent to the lite activity.
            case "updateCatalogInfo":
                try {
                    ChapterInfo5 catalog3 = PirateBookLoader.getInstance().store.catalog;
                    ChapterInfo5 cacheCatalog = PirateBookLoader.getInstance().store.cacheCatalog;
                    if (catalog3 == null) {
                        return;
                    }
                    if (data == null) {
                        catalog3.flagged = true;
                        if (getLiteActivity() != null) {
                            getLiteActivity().refreshCatalog(null, true);
                        }
                        return;
                    }
                    List<ChapterItem2> chapters = catalog3.chapters;
                    if (chapters == null) {
                        return;
                    }
                    if (chapters.size() == 0) {
                        return;
                    }
                    boolean checkIsInit = true;
                    List<ChapterItem2> chapterInfo2List2 = null;
                    if (cacheCatalog != null) {
                        chapterInfo2List2 = cacheCatalog.chapters;
                    }
                    JSONArray catalogList2 = new JSONArray(data);
                    List<String> stringList = new ArrayList<String>();
                    for (int i2 = 0; i2 < catalogList2.length(); i2++) {
                        JSONObject catalogInfo = catalogList2.getJSONObject(i2);
                        if (catalogInfo != null) {
                            String url = catalogInfo.getString("url");
                            String title = catalogInfo.getString("title");
                            ChapterItem2 cacheChapterInfo2 = chapters.get(0);
                            if (TextUtils.isEmpty(cacheChapterInfo2.chapterId)
                                    || !url.equals(cacheChapterInfo2.chapterId)) {
                                // fill empty placeholder chapters first, then append new ones
                                if (checkIsInit) {
                                    boolean isFindStepChapter = false;
                                    ChapterItem2 chapterInfo22 = null;
                                    for (int index = 0; index < chapters.size(); index++) {
                                        chapterInfo22 = chapters.get(index);
                                        if (TextUtils.isEmpty(chapterInfo22.chapterId)) {
                                            chapterInfo22.chapterId = url;
                                            chapterInfo22.title = title;
                                            isFindStepChapter = true;
                                            break;
                                        }
                                    }
                                    if (!isFindStepChapter) {
                                        chapterInfo22 = new ChapterItem2(false);
                                        chapterInfo22.chapterId = url;
                                        chapterInfo22.title = title;
                                        chapters.add(chapterInfo22);
                                        checkIsInit = false;
                                        if (chapterInfo2List2 != null) {
                                            chapterInfo2List2.add(chapterInfo22);
                                        }
                                    }
                                } else {
                                    ChapterItem2 chapterInfo23 = new ChapterItem2(false);
                                    chapterInfo23.chapterId = url;
                                    chapterInfo23.title = title;
                                    chapters.add(chapterInfo23);
                                    if (chapterInfo2List2 != null) {
                                        chapterInfo2List2.add(chapterInfo23);
                                    }
                                }
                                stringList.add(title);
                            }
                        }
                    }
                    if (getLiteActivity() != null) {
                        getLiteActivity().refreshCatalog(stringList, false);
                    }
                } catch (JSONException e2) {
                    e2.printStackTrace();
                }
                break;
            // Replaces all groups with fresh ones holding only title and url, so chapters assigned
            // to earlier groups are gone, and sets catalogState to 2.
            case "updateCatalogGroupInfo":
                try {
                    ChapterInfo5 catalog = PirateBookLoader.getInstance().store.catalog;
                    if (catalog == null || data == null) {
                        return;
                    }
                    List<ChapterGroup> groupInfoList = new ArrayList<ChapterGroup>();
                    JSONArray json = new JSONArray(data);
                    // Uses the shared counter i, which is still 0 because each call runs one case.
                    for (; i < json.length(); ++i) {
                        JSONObject jsonObject = json.getJSONObject(i);
                        if (jsonObject != null) {
                            String url = jsonObject.getString("url");
                            String title = jsonObject.getString("title");
                            ChapterGroup groupInfo = new ChapterGroup();
                            groupInfo.title = title;
                            groupInfo.url = url;
                            groupInfoList.add(groupInfo);
                        }
                    }
                    catalog.groups = groupInfoList;
                    catalog.catalogState = 2;
                    if (getLiteActivity() != null) {
                        getLiteActivity().notifyCatalogChanged();
                    }
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
                break;
            case "request_word_data":
                // The word list is cleared before parsing, so bad data leaves it empty. A missing
                // page_limit is read by optString as "" and makes parseInt throw, which also
                // leaves maxItems unchanged.
                HyperLinkTextManager.words.clear();
                try {
                    JSONObject jsonObject5 = new JSONObject(data);
                    int pageLimit = Integer.parseInt(jsonObject5.optString("page_limit"));
                    HyperLinkTextManager.maxItems = pageLimit;
                    JSONArray jsonArray = jsonObject5.optJSONArray("list");
                    if (jsonArray != null) {
                        int length5 = jsonArray.length();
                        ArrayList arrayList = new ArrayList(length5);
                        while (i < length5) {
                            arrayList.add(jsonArray.optString(i));
                            i++;
                        }
                        HyperLinkTextManager.words.addAll(arrayList);
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                break;
            case "updatePiratedReaderCacheInfo":
                try {
                    JSONObject jSONObject5 = new JSONObject(data);
                    // dataType 0 means a chapter title array, 1 a catalog group update and 2 a
                    // single chapter title; any other type does nothing. All exceptions, parse
                    // errors included, are dropped without a trace.
                    int optInt2 = jSONObject5.optInt("dataType");
                    String optString = jSONObject5.optString("cacheData");
                    switch (optInt2) {
                        case 0:
                            updateChapterInfo(optString);
                            break;
                        case 1:
                            applyCatalogJson(optString);
                            break;
                        case 2:
                            applyChapterTitleJson(optString);
                            break;
                    }
                } catch (Exception except) {
                }
                break;
            case "reader_update_offline_entrance":
                Activity offlineActivity = getReader();
                if (offlineActivity == null) {
                    return;
                } else {
                    ReaderMenuManager move = getReaderMenu();
                    offlineActivity.runOnUiThread(new OfflineEntranceTask(move));
                    break;
                }
            case "resetAndRepaint":
                resetAndRepaintPages(false);
                break;
            case "updateAdBitmap":
                AdManager2.getInstance().refreshBitmap();
                break;
            // Java matches case labels whatever their order, so turn_to_next_page below is still
            // reached despite following default.
            default:
                NovelMessageHandler.getInstance().handleMessage(actionType, data);
                break;
            case "turn_to_next_page":
                turnToNextPage();
                break;
        }
    }

    /**
     * Needs a non-empty cid and content, though content serves only as that gate. The first
     * chapter with that id takes the title, which is "" when the field is absent. Exceptions are
     * printed.
     */
    public static void applyChapterTitleJson(String str) {
        try {
            ChapterInfo5 info5 = PirateBookLoader.getInstance().store.catalog;
            if (info5 == null) {
                return;
            } else {
                List<ChapterItem2> list = info5.chapters;
                if (list != null && list.size() != 0) {
                    JSONObject chapterObj = new JSONObject(str);
                    String cid = chapterObj.optString("cid");
                    String content = chapterObj.optString("content");
                    String title = chapterObj.optString("title");
                    if (!TextUtils.isEmpty(cid) && !TextUtils.isEmpty(content)) {
                        Iterator<ChapterItem2> it = list.iterator();
                        while (it.hasNext()) {
                            ChapterItem2 chapter = it.next();
                            if (cid.equals(chapter.chapterId)) {
                                chapter.title = title;
                                return;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each {url, title} entry retitles the first chapter whose id equals its url. An entry without
     * url or title throws, which stops the remaining entries but keeps those already applied.
     */
    public static void updateChapterInfo(String str) {
        try {
            ChapterInfo5 info5 = PirateBookLoader.getInstance().store.catalog;
            if (info5 == null) {
                return;
            }
            List<ChapterItem2> list = info5.chapters;
            if (list != null && list.size() != 0) {
                JSONArray object = new JSONArray(str);
                for (int i = 0; i < object.length(); i++) {
                    JSONObject chapterObj = object.getJSONObject(i);
                    if (chapterObj != null) {
                        String url = chapterObj.getString("url");
                        String title = chapterObj.getString("title");
                        Iterator<ChapterItem2> it = list.iterator();
                        while (it.hasNext()) {
                            ChapterItem2 chapter = it.next();
                            if (url != null && url.equals(chapter.chapterId)) {
                                chapter.title = title;
                                break;
                            }
                        }
                    }
                }
            }
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
    }

    public static ShiftPageViewController getShiftPageController() {
        ZLAndroidWidget widget = getReaderWidget();
        return widget != null ? widget.getShiftViewController() : null;
    }

    /**
     * Answers two keys from the host; any other key, and an empty one, gives null.
     */
    public static String getReaderValue(String param) {
        if (TextUtils.isEmpty(param)) {
            return null;
        }
        switch (param) {
            case "cid": {
                String cid = null;
                ModelManager manager = getPageManager();
                if (manager != null) {
                    ChapterInfo5 info = manager.chapterInfo;
                    if (info != null) {
                        int index;
                        // The current chapter index comes from the shift controller when it is
                        // showing, otherwise from the ChapterInfo current item's pageId.
                        if (ShiftPageViewController.isDisplayReady() && getShiftPageController() != null) {
                            index = getShiftPageController().getCurrentPageIndex();
                        } else {
                            ChapterInfo chapterInfo = getChapterInfo();
                            if (chapterInfo == null) {
                                return cid;
                            }
                            PageItem mChapterInfo = chapterInfo.getCurrentItem();
                            if (mChapterInfo == null) {
                                return cid;
                            }
                            index = mChapterInfo.pageId;
                        }
                        ChapterItem2 item = info.getChapter(index);
                        if (item != null) {
                            // The chapter's own id wins; the cid in its extra JSON is the
                            // fallback, and that can be "".
                            cid = !TextUtils.isEmpty(item.chapterId) ? item.chapterId
                                    : getJsonString(item.extraJson, "cid");
                        }
                    }
                }
                return cid;
            }

            case "is_ad_showing": {
                boolean isAdShowing = false;
                if (ShiftPageViewController.isDisplayReady()) {
                    ShiftPageViewController controller = getShiftPageController();
                    // Scans only the rows on screen, and only when a bridge exists. Example: a
                    // first visible position of 4 with 3 children checks adapter items 4, 5 and 6
                    // for an AD page.
                    if (controller != null && controller.listView != null && controller.adapter != null
                            && getNovelBridge() != null) {
                        int startIndex = controller.listView.getFirstVisiblePosition();
                        int count = controller.listView.getChildCount();
                        for (int i = 0; i < count; i++) {
                            PageItem pageItem = controller.adapter.getItem(startIndex + i);
                            if (pageItem != null && pageItem.pageType == ChapterComponent.AD) {
                                isAdShowing = true;
                                break;
                            }
                        }
                    }
                } else {
                    isAdShowing = AdManager2.getInstance().isRunning();
                }
                if (isAdShowing) {
                    return "1";
                }
                return "0";
            }

            default:
                return null;
        }
    }

    public static void reportTurnPageOff() {
        queryBridge("reader_on_turn_page", String.valueOf(0));
    }

    /**
     * True only when all three settings are positive and the counter is an exact multiple of the
     * threshold. Example: counter 6, threshold 3 and interval 2 give true; counter 7 gives false;
     * a counter of 0 gives false.
     */
    public static boolean isSampleTick() {
        return pageCounter > 0 && pageTurnThreshold > 0
                && sampleInterval > 0 && (pageCounter % pageTurnThreshold == 0);
    }

    public static Context getContext() {
        ZLAndroidWidget readerView = getReaderWidget();
        if (readerView == null) {
            return null;
        }
        return readerView.getContext();
    }

    public static ReaderSession getReaderSession() {
        FBReader reader = getReader();
        if (reader != null) {
            return reader.vcZkZǍvcZkZȗǍ();
        }
        return null;
    }

    public static boolean hasNotch(Context context) {
        boolean res = false;
        try {
            // The context is cast to Activity; any other context throws, is logged, and counts as
            // no notch.
            res = ReaderHelper2.isNotchScreen((Activity) context);
        } catch (Exception e) {
            ReaderLog.warn("ReaderUtility", "hasNotchInScreen Exception");
        }
        return res;
    }

    public static boolean isLocalTxtBook() {
        ReaderPresenter controller = getReaderController();
        return controller != null && controller.isLocalTxt();
    }

    public static ChapterInfo getChapterInfo() {
        ReaderPresenter controller = getReaderController();
        if (controller == null) {
            return null;
        }
        ChapterInfo4 view = controller.chapterInfo;
        if (view != null && view instanceof ChapterInfo) {
            return (ChapterInfo) view;
        }
        return null;
    }

    /**
     * Each call adds one turn, plus one reward-video turn when that is enabled. Once the counter
     * passes the threshold it sends (pageCounter / m + 1) * m refresh requests, where m is the
     * batch size or 5 if that is not positive, then resets the counter. Example: threshold 7 and
     * batch 5 give counter 8 and (1 + 1) * 5 = 10 requests. With the default threshold of -1 the
     * first turn gives (0 + 1) * 5 = 5.
     */
    public static void countPageTurn() {
        pageCounter++;
        RewardVideoManager rewardVideo = RewardVideoManager.getInstance();
        if (rewardVideo.rewardVideoEnabled) {
            rewardVideo.rewardVideoCounter++;
        }
        if (pageCounter > pageTurnThreshold) {
            int m = AdManager2.getInstance().getBatchSize();
            if (m <= 0) {
                m = 5;
            }
            int n = (pageCounter / m + 1) * m;
            for (int i = 0; i < n; i++) {
                AdManager2.getInstance().requestRefresh(true);
            }
            pageCounter = 0;
        }
    }

    public static boolean isVivoX7Device() {
        return "vivo X7".equalsIgnoreCase(Build.MODEL);
    }

    public static String buildChapterKey(PageItem pageItem) {
        if (pageItem == null) {
            return null;
        }
        // Example: pageId 3 and chapterIndex 12 give "3:12".
        return pageItem.pageId + ":" + pageItem.chapterIndex;
    }

    public static View getFirstChild(ViewGroup group) {
        if (group != null && group.getChildCount() > 0) {
            return group.getChildAt(0);
        }
        return null;
    }

    public static void handleDownloadPrompt() {
        FBReader reader = getReader();
        if (reader == null) {
            return;
        }
        // During auto scroll the reader's prompt method runs at once, without checking the network
        // or policy.
        if (AutoScroll.isScrolling) {
            reader.OdXcơOdXcݘơ();
            return;
        }
        ReaderPresenter controller = getReaderController();
        boolean online = ReaderUtils2.isOnline();
        if (!online || controller == null) {
            return;
        }
        AutoDownloadPolicy policy = controller.prefetchState.getPolicy();
        // A Never policy leads to the same reader call as auto scroll; any other policy passes its
        // code to the reader.
        if (policy == AutoDownloadPolicy.Never) {
            reader.OdXcơOdXcݘơ();
        } else {
            reader.d9C48ƴd9C48ฑƴ(policy.code);
        }
    }

    public static boolean isFrozen() {
        // TextUtils.equals treats a null bridge answer as not equal, so a missing bridge means not
        // frozen.
        return TextUtils.equals("1", getBridgeString("freezeState"));
    }

    /**
     * Looks up a device-specific notch size class by name through the context's class loader; any
     * failure, such as the class being absent, leaves the default {0, 0}.
     */
    public static int[] getNotchSize(Context context) {
        int[] res = new int[]{0, 0};
        try {
            Class hwNotchSizeUtil = context.getClassLoader().loadClass("com.huawei.android.util.HwNotchSizeUtil");
            // For a static method Method.invoke ignores its receiver, so passing the class object
            // works.
            res = (int[]) hwNotchSizeUtil.getMethod("getNotchSize").invoke(hwNotchSizeUtil);
        } catch (Exception e) {
        }
        return res;
    }

    public static void resetAndRepaintPages(boolean isFromAd) {
        ReaderPresenter controller = getReaderController();
        if (controller == null) {
            return;
        }
        ReaderView view = controller.bookController;
        if (view == null) {
            return;
        }
        // The current page is rebuilt only for ad-driven resets; its four neighbours are always
        // reset before the view restarts.
        if (isFromAd) {
            view.resetPage(PageDirection.current);
        }
        view.resetPage(PageDirection.next);
        view.resetPage(PageDirection.previous);
        view.resetPage(PageDirection.more_previous);
        view.resetPage(PageDirection.more_next);
        PageItem item = getCurrentChapter();
        if (item != null) {
            // The reading offset goes back to 0 so the repainted page starts at its top.
            item.readOffset = 0;
            // settled never goes back to false here. It also becomes true when pageIndex is at or
            // below 0 or at or past pageCount, for example page 10 of 10.
            item.settled = item.settled || item.pageIndex <= 0 || item.pageIndex >= item.pageCount;
        }
        view.onStart();
        BannerAdManager2.getInstance();
    }

    public static TextModelList getCatalog() {
        ModelManager manager = getPageManager();
        if (manager == null) {
            return null;
        }
        return manager.sourceDirectory;
    }

    public static boolean isLandscapeOrientation() {
        ZLibrary lib = ZLibrary.Instance();
        return lib != null && lib.getOrientationOption().ymGUnwĆymGUnwОĆ().equals("landscape");
    }

    /**
     * Needs both a reader and a widget context; without either the message is dropped.
     */
    public static void showToast(String msg) {
        FBReader reader = getReader();
        Context context = getContext();
        if (context != null && reader != null) {
            ChapterUtils.logEvent(context, ResourceKey.of("toastType").withDefault("normal").build(), msg);
        }
    }

    /**
     * Example: window 500 ms with the last pass at 1000: a call at 1300 is throttled and leaves
     * the time unchanged; a call at 1600 passes and records 1600. A gap of 0 or below also passes
     * and resets the time.
     */
    public static boolean isThrottled(long timeWindowMs) {
        long now = System.currentTimeMillis();
        long gap = now - lastThrottleTime;
        if (0L < gap && gap < timeWindowMs) {
            return true;
        }
        lastThrottleTime = now;
        return false;
    }

    /**
     * Returns -1 with no controller, for profiles outside the list, or on any exception. Profile
     * names are compared ignoring case. The listed ones return the reader's page background
     * colour, which is read before any check.
     */
    public static int getThemeBackgroundColor(Context ctx) {
        try {
            ReaderPresenter controller = getReaderController();
            if (controller == null) {
                return -1;
            }
            // A null profile name throws here and is caught as -1.
            String profileName = controller.currentProfileName();
            int t = controller.getBackgroundColor();
            if (profileName.equalsIgnoreCase("defaultDark")) { //默认夜间模式
                return -16777216;
            }
            if (profileName.equalsIgnoreCase("simple") || profileName.equalsIgnoreCase("eye_friendly")
                    || profileName.equalsIgnoreCase("parchment") || profileName.equalsIgnoreCase("memory")
                    || profileName.equalsIgnoreCase("gray") || profileName.equalsIgnoreCase("darkyellow")
                    || profileName.equalsIgnoreCase("lite_green") || profileName.equalsIgnoreCase("lite_yellow")
                    || profileName.equalsIgnoreCase("lite_pick") || profileName.equalsIgnoreCase("lite_gray")
                    || profileName.equalsIgnoreCase("lite_brown")) {
                return t;
            }
            return -1;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * The index plays no part; every chapter gets the same batch size.
     */
    public static int getBatchSize(int index) {
        return AdManager2.getInstance().getBatchSize();
    }

    public static Drawable getNovelResDrawable(String key) {
        BookHelper nb = getNovelBridge();
        if (nb == null) {
            return null;
        }
        try {
            // A null or non-Drawable answer throws and is caught as null, so callers only need a
            // null check.
            return (Drawable) nb.callBridgeForResult("GET_NOVEL_RES_DRAWABLE", key);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static int getNovelResColor(String key) {
        BookHelper nb = getNovelBridge();
        if (nb == null) {
            return 0;
        }
        try {
            // The cast fails on a null or non-Integer answer, and that case, like a missing
            // bridge, returns 0.
            return (int) nb.callBridgeForResult("GET_NOVEL_RES_COLOR", key);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Format is pageId:chapterIndex:offsetsFlag:index, where the flag is 1 when the chapter has
     * valid offsets. Example: index 2, whose chapter has chapterIndex 5 and valid offsets, gives
     * the page id for 2 followed by ":5:1:2". An index out of range or a missing chapter gives "".
     */
    public static String describeChapter(int index) {
        ChapterInfo5 chapterList = getChapterList();
        if (chapterList == null || index < 0 || index >= chapterList.chapters.size()) {
            return "";
        }
        ChapterItem2 chapterAt = chapterList.getChapter(index);
        if (chapterAt == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        sb.append(ReaderUtils2.getPageId(index));
        sb.append(':');
        sb.append(chapterAt.chapterIndex);
        sb.append(':').append(chapterAt.hasValidOffsets() ? "1" : "0");
        sb.append(':');
        sb.append(index);
        return sb.toString();
    }

    public static PageItem getCurrentChapter() {
        // Follows the same mode switch as getReaderValue, reading the shift controller's singleton
        // in that mode and ChapterInfo otherwise.
        if (ShiftPageViewController.isDisplayReady()) {
            ShiftPageViewController pageViewController = ShiftPageViewController.getInstance();
            if (pageViewController != null) {
                return pageViewController.getCurrentItem();
            }
        } else {
            ChapterInfo chapterInfo = getChapterInfo();
            if (chapterInfo != null) {
                return chapterInfo.getCurrentItem();
            }
        }
        return null;
    }

    public static PayPanel getPayPreviewController() {
        ZLAndroidWidget widget = getReaderWidget();
        return widget != null ? widget.getPayPreviewController() : null;
    }

    /**
     * @return 阅读器窗体
     */
    public static FBReader getReader() {
        ZLibrary lib = ZLibrary.Instance();
        if (lib != null && lib instanceof AndroidZLibrary) {
            return ((AndroidZLibrary) lib).getFBReader();
        }
        return null;
    }

    public static boolean isReaderActive() {
        try {
            FBReader reader = ReaderUtility.getReader();
            if (reader != null) {
                return reader.CqAzIȁCqAzIཕȁ();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The page's paragraph total plus the chapter offset, or 0 when the total is not positive.
     * Example: 400 characters at offset 1000 give 1400.
     */
    public static int getChapterLengthWithOffset(PageItem pageItem) {
        if (pageItem == null) {
            return 0;
        }
        int length = sumParagraphLengths(pageItem);
        if (length <= 0) {
            return 0;
        }
        ChapterInfo chapterInfo = getChapterInfo();
        return length + (chapterInfo == null ? 0 : chapterInfo.getOffset());
    }

    /**
     * The same sum as getChapterLengthWithOffset, capped at totalLen; an empty page gives totalLen
     * itself. Example: 1400 capped at 1200 gives 1200.
     */
    public static int getClampedPosition(PageItem pageItem, int totalLen) {
        if (pageItem == null) {
            return 0;
        }
        int length = sumParagraphLengths(pageItem);
        if (length <= 0) {
            return totalLen;
        }
        ChapterInfo chapterInfo = getChapterInfo();
        return Math.min(length + (chapterInfo == null ? 0 : chapterInfo.getOffset()), totalLen);
    }

    public static int sumParagraphLengths(PageItem pageItem) {
        if (pageItem == null) {
            return 0;
        }
        try {
            ArrayList<ParagraphItem> paragraphItemList = pageItem.paragraphs;
            if (paragraphItemList == null || paragraphItemList.size() == 0) {
                return 0;
            }
            int result = 0;
            for (int i = 0; i < paragraphItemList.size(); i++) {
                ParagraphItem paragraphItem = paragraphItemList.get(i);
                // Each paragraph counts its text length plus spacing, and a null entry counts 0.
                // Example: (100, 2), null and (50, 1) total 153.
                result += paragraphItem == null ? 0 : paragraphItem.textLength + paragraphItem.spacing;
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static boolean canShowDanmu() {
        // Danmu stays hidden in the background, for local txt books, during auto scroll or its
        // hint, and while an ad runs.
        if (!isReaderForeground() || isLocalTxtBook() || AutoScroll.isScrolling || AutoScroll.hintShown || AdManager2.getInstance().isRunning()) {
            return false;
        }
        return true;
    }

    public static String getLastReadLocation() {
        BookHelper bridge = getNovelBridge();
        if (bridge == null) {
            return "";
        }
        String readLastLocation = bridge.readLastLocation();
        if (TextUtils.isEmpty(readLastLocation)) {
            return "";
        }
        // "text:seconds" becomes a free-time countdown; a value with one part, or more than two,
        // is returned unchanged. The countdown can be null, so this method can return null as well
        // as "".
        String[] split = readLastLocation.split(":");
        if (split.length == 1) {
            return readLastLocation;
        }
        return split.length == 2 ? buildFreeCountdownText(split[0], parseLongOrDefault(split[1])) : readLastLocation;
    }

    /**
     * Empty or non-numeric text gives -1, which as an end time always lands in the countdown's
     * null case.
     */
    public static long parseLongOrDefault(String str) {
        if (!TextUtils.isEmpty(str)) {
            try {
                return Long.valueOf(str);
            } catch (NumberFormatException exception) {
                exception.printStackTrace();
            }
        }
        return -1;
    }

    /**
     * The end time is in epoch seconds. Without a context the text comes back without the prefix.
     * With 60 seconds or fewer remaining it returns null.
     */
    public static String buildFreeCountdownText(String text, long freeTimeDiff) {
        String freeTimeDate1;
        Context context = getContext();
        if (context == null) {
            return text;
        }
        StringBuilder freeTimeStringBuilder = StringUtils3.createBuilder(text);
        freeTimeStringBuilder.append(context.getResources().getString(R.string.bdreader_free_doc_prefix));
        freeTimeDate1 = freeTimeStringBuilder.toString();
        long count = (freeTimeDiff - System.currentTimeMillis() / 1000);
        if (count <= 60) {
            return null;
        }
        freeTimeStringBuilder = new StringBuilder();
        long diffMinute = count / 60;
        String minuteText = context.getResources().getString(R.string.bdreader_free_doc_minute);
        // Below an hour only minutes are shown. Example: 3000 s remaining gives 50 minutes.
        if (diffMinute < 60) {
            freeTimeStringBuilder.append(freeTimeDate1).append(diffMinute).append(minuteText);//拼装到分钟
            return freeTimeStringBuilder.toString();
        }
        long diffHour = diffMinute / 60;
        diffMinute = (diffMinute - 60 * diffHour);
        String hourText = context.getResources().getString(R.string.bdreader_free_doc_hour);
        // Below a day it shows hours and then the remaining minutes. Example: 5400 s is 90
        // minutes, giving 1 hour and 30 minutes.
        if (diffHour < 24) {
            freeTimeStringBuilder.append(freeTimeDate1).append(diffHour).append(hourText);
            return StringUtils3.appendTimePart(freeTimeStringBuilder, diffMinute, minuteText);//拼装到分钟
        }
        // From a day up it shows days and the remaining hours, and minutes are dropped. Example:
        // 90000 s is 25 hours, giving 1 day and 1 hour.
        long diffDay = diffHour / 24;
        diffHour = (diffHour - 24 * diffDay);
        String day = context.getResources().getString(R.string.bdreader_free_doc_day);
        freeTimeStringBuilder.append(freeTimeDate1).append(diffDay).append(day);
        return StringUtils3.appendTimePart(freeTimeStringBuilder, diffHour, hourText);
    }

    public static boolean isNovelDayNightClicked() {
        // Needs a presenter; the context is read without a null check.
        SharedPreferences preferences = getReaderController().context.getSharedPreferences("sp_novel", Context.MODE_PRIVATE);
        if (preferences == null) {
            return false;
        }
        return preferences.getBoolean("KEY_NOVEL_LEGAL_DAYNIGHT_ISCLICKF", false);
    }

    public static String queryBridge(String param1, String param2) {
        BookHelper bridge = getNovelBridge();
        if (bridge == null) {
            return null;
        }
        // The bridge's answer is returned as it is, null included, and the turn-page and scroll
        // reporters ignore it.
        return bridge.query(param1, param2);
    }
    public static boolean isLocked() {
        return false;
    }

    public static com.lanmelor.ShiftPageViewController getCurrentShiftView() {
        return null;
    }

    /** Whether danmu is online for the reader (the bridge's DANMU_IS_ONLINE, set from the chapter answer). */
    public static boolean isBarrageSupported() {
        BookHelper nb = getNovelBridge();
        return nb != null && (boolean) nb.callBridgeForResult("DANMU_IS_ONLINE", null);
    }

    /** Tells the reader's bridge (the host callback) a value by name; nothing without one. */
    public static void callBridge(String name, Object value) {
        BookHelper nb = getNovelBridge();
        if (nb != null) {
            nb.callBridge(name, value);
        }
    }

    public static com.lanmelor.ShiftPageViewController getShiftPageView() {
        return null;
    }

    public static org.geometerplus.android.fbreader.FBReader getFbReader() {
        return null;
    }

    public static com.lanmelor.ReaderMenuManager getMenuController() {
        return getReaderMenu();
    }

    public static String getNovelResString(String arg0) {
        return null;
    }

    public static android.content.Context getAppContext() {
        return null;
    }

    public static boolean isVerticalLayout() {
        return false;
    }

    public static void flushReport() {
    }

    public static String getAdCheckParam(int arg0) {
        return null;
    }

    public static void onPageChanged(java.lang.Object arg0) {
    }

    public static int getChapterOffset(reader.model.PageItem arg0, Object arg1) {
        return 0;
    }

    public static org.geometerplus.android.fbreader.FBReader getActiveReader() {
        return null;
    }

    public static int retryCount;
    public static boolean isLoadBlocked() {
        return false;
    }

    public static int computeItemHeight(reader.model.PageItem arg0, int arg1) {
        return 0;
    }

    public static Object getReaderView() {
        return null;
    }

    public static boolean isPayPreviewMode() {
        // Reads a static flag kept on PreviewState, so it does not depend on a reader being open.
        return PreviewState.previewMode;
    }

    /** A reader config value as text (null without a presenter or value). */
    public static String getConfigValue(String key) {
        // The stored value is turned into text with toString, and a missing key gives null through
        // the null default.
        Object value = ReaderManager.getInstance(getContext()).getConfigValue(key, null);
        return value == null ? null : value.toString();
    }

    public static String reloadButtonText;
    public static String setBridgeValue(String arg0, String arg1) {
        return null;
    }

    public static Object getAdSlotParam(int arg0) {
        return null;
    }

    public static app.ad.model2.BookInfo getReaderLayout() {
        return null;
    }

    public static boolean isPreloadDisabled() {
        return false;
    }

    public static boolean isAdBlocked() {
        return false;
    }

    public static void logState(String arg0, String arg1) {
    }

    public static int getReaderColor(int arg0) {
        return 0;
    }

    public static int getPageType(reader.model.PageItem arg0) {
        return 0;
    }

    public static com.lanmelor.ShiftPageViewController getLayoutUtils() {
        return getShiftPageController();
    }

    public static void openActivity(String arg0, String arg1) {
    }

    public static void setFrozen(boolean arg0) {
    }

    public static void showNetworkError(android.content.Context arg0) {
    }

    public static Object pageHeight;
    public static Object lastSource;
    public static void sendMessage(String arg0, java.lang.Object arg1) {
    }

    public static void sendMessage(String arg0, String arg1) {
    }

    public static void notifyBridge(String arg0, String arg1, int arg2) {
        // Same as notifyBridgeEvent, so nothing is sent without a presenter and bridge.
        notifyBridgeEvent(arg0, arg1, arg2);
    }

    public static Object lastAdEventName;
    public static Object lastAdEventValue;
    public static void reportParams(String arg0, String arg1) {
    }

    public static com.baidu.searchbox.reader.litereader.view.LiteReaderActivity getReaderActivity() {
        return getLiteActivity();
    }

    public static boolean canUseLegacyImmersiveReader() {
        return false;
    }

    public static boolean isTabletLayout() {
        return false;
    }

    public static boolean isImmersive() {
        return false;
    }

    public static boolean isReportEnabled() {
        return false;
    }

    public static com.lanmelor.ShiftPageViewController getShiftController() {
        return getShiftPageController();
    }

    public static org.geometerplus.android.fbreader.FBReader getFBReader() {
        return getReader();
    }

    public static com.lanmelor.Chapter getChapterItem(int arg0) {
        return null;
    }

    public static com.lanmelor.ShiftPageViewController getPageViewController() {
        return getShiftPageController();
    }

    public static com.lanmelor.ChapterItem2 getChapterByIndex(int arg0) {
        return getChapterAt(arg0);
    }

    public static com.lanmelor.Session getCurrentSession() {
        return null;
    }

    /** The page's start offset in its chapter (its start cursor's), 0 for no page. */
    public static int getPageOffset(reader.model.PageItem page, Object position) {
        return page != null && page.start != null ? page.start.getChapterOffset() : 0;
    }

    public static com.lanmelor.ChapterInfo getChapter(int arg0) {
        return null;
    }

    public static String reloadTextTemplate;
    public static int countdownSeconds;
    public static com.baidu.searchbox.reader.litereader.view.LiteReaderActivity getCurrentActivity() {
        return getLiteActivity();
    }

    /** The open reader's config, read through its bridge; null without one. */
    public static com.lanmelor.ConfigReader getConfig() {
        final BookHelper bridge = getNovelBridge();
        return bridge == null ? null : new com.lanmelor.ConfigReader() {
            @Override
            public String getValue(String arg0, Object arg1) {
                // The value is cast to String when it is read, so a non-String config value throws
                // to the caller of getValue.
                return (String) bridge.getValue(arg0, arg1);
            }
        };
    }

    public static void refreshWidget(java.lang.Object arg0) {
    }

    public static int getDimen34() {
        return getDimension34();
    }

    public static void getDimen52_5() {
    }

    public static boolean isDanmuGuideAllowed() {
        return false;
    }

    public static boolean getReaderUi() {
        return false;
    }

    public static void reportEvent(String arg0, String arg1) {
    }

    public static Object getChapterParam(int arg0) {
        return null;
    }

    /** The lite reader's chapter at that index in its book's catalog (the book loader's); null when none. */
    public static com.lanmelor.Chapter findChapter(int arg0) {
        ModelManager models = PirateBookLoader.getInstance().modelManager;
        TextModelList catalog = models != null ? models.textModelList : null;
        // Any index outside 0 to size minus one gives null; for example, with 8 chapters index 8
        // gives null.
        return catalog != null && arg0 >= 0 && arg0 < catalog.chapters.size() ? catalog.getChapter(arg0) : null;
    }

    public static int computeTailY(reader.model.PageItem arg0, Object arg1) {
        return 0;
    }

    public static void setBottomText(String arg0, String arg1) {
    }

    /**
     * Makes the scroll view's first visible page the reader's current page (posted to the reader
     * by gotoReaderPage).
     */
    static final class PageJump implements Runnable {
        /**
         * The page index to store, fixed when the jump is created.
         */
        final int pageIndex;

        PageJump(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        @Override
        public void run() {
            // The presenter chain is checked when the jump runs, not when it was posted, so a
            // reader closed in the meantime turns the jump into nothing.
            ReaderPresenter controller = getReaderController();
            if (controller != null && controller.bookController != null
                    && controller.bookController.pageState != null) {
                controller.bookController.pageState.pageIndex = pageIndex;
            }
        }
    }
}
