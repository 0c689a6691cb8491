/*
 * A single enum constant holds the reader's shared hooks and flags and fronts the reader engine
 * for the host app. Most queries read the live presenter from AppState.instance, cast it to
 * ReaderPresenter, and return a fallback such as -1, "", false, 0 or null when none is live. A
 * second group uses the readerCore field instead, which is set from outside, and wraps each call
 * in a catch of Throwable. getInstance must run with a Context before the service and lite-reader
 * launch methods, which use the static appContext. Launch methods aim intents at the lite or full
 * reader, route them through readerCallback and record which one was used.
 */
package app.ad.model2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.searchbox.reader.ReaderService;
import com.baidu.searchbox.reader.litereader.view.LiteReaderActivity;
import com.lanmelor.AppEnvironment;
import com.lanmelor.AppState;
import com.lanmelor.BookHelper;
import com.lanmelor.BookProvider;
import com.lanmelor.BookmarkHolder;
import com.lanmelor.Chapter;
import com.lanmelor.BaseTask;
import com.lanmelor.ConfigRecord;
import com.lanmelor.ErrorLogger;
import com.lanmelor.ModelManager;
import com.lanmelor.OverlayController;
import com.lanmelor.PageController;
import com.lanmelor.PopupCallback;
import com.lanmelor.ReadyCallback;
import com.lanmelor.ReaderCommandBridge;
import com.lanmelor.ReaderMenuBridge;
import com.lanmelor.ReaderUtility;
import com.lanmelor.ScriptHost;
import com.lanmelor.ShiftPageViewController;
import com.lanmelor.StatLogger;
import com.lanmelor.Parser;
import com.lanmelor.StyleManager;
import com.lanmelor.TextModelList;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.geometerplus.android.fbreader.FBReader;
import org.geometerplus.fbreader.Paths;
import org.geometerplus.zlibrary.core.library.ZLibrary;
import org.geometerplus.zlibrary.ui.android.view.ZLAndroidWidget;
import org.json.JSONObject;

import app.reader.sdk.manager.config.PageCallback;
import readerhost.api.lib.common.option.ScreenProtectDelay;
import app.reader.presenter.ReaderPresenter;
import app.wire.ItemList;
import app.core.model.model.view.core.AndroidZLibrary;
import app.core.model.view.page.PageDirection;

/**
 * With one enum constant, the JVM creates exactly one instance, and it cannot be built elsewhere.
 */
public enum ReaderManager {
    sInstance;

    /**
     * Resolved once at class load; used as the package of every explicit component in the launch
     * intents below.
     */
    public static final String PACKAGE_NAME = AppEnvironment.getPackageName(true);
    public static int bookType = -1;
    /**
     * Set by the first getInstance call and never replaced, so callers that need it must call
     * getInstance first.
     */
    public static Context appContext;

    /** The pirated book's catalog service (the readers of this field use it as that). */
    public com.lanmelor.PiratedCatalogService bookmarkStore = new com.lanmelor.PiratedCatalogService();

    /** The chapter list last fetched for each book, by book id. */
    public final java.util.HashMap<String, com.lanmelor.ChapterSource> chapterSources = new java.util.HashMap<>();

    /**
     * A null book is ignored; a second call for the same bookId replaces the earlier entry, and a
     * null catalog is stored as is, since HashMap accepts null values.
     */
    public void cacheChapters(BookInfo book, com.lanmelor.ChapterSource catalog) {
        if (book != null) {
            chapterSources.put(book.bookId, catalog);
        }
    }
    public boolean isPaused = false;

    public static boolean fullScreenEnabled = true;
    public static boolean autoTurnEnabled = true;
    /**
     * Only setColorScheme writes this field, keeping it at 0, 1 or 2; setScrollMode and
     * getScrollMode go to the reader core instead.
     */
    public int scrollMode = 0;
    /**
     * Held at 0, 1 or 2 by setTurnDirection.
     */
    public int turnDirection = 0;
    public boolean pendingRefresh = false;

    /**
     * Both start false; after a launch that reaches readerCallback exactly one of the pair is
     * true.
     */
    public boolean launchedFromLite = false;
    public boolean launchedFromFb = false;

    /** The reader's data service (DataServiceCallbackImpl, set by NovelUtility.initReaderManager). */
    public com.lanmelor.ResultCallback23 bookProvider;
    public PopupCallback popupCallback;
    /**
     * The three launch methods do nothing at all when this is null, including leaving the launch
     * flags unchanged.
     */
    public BookHelper readerCallback;
    public ReaderMenuBridge pageController;
    /** Receives the alternate events (logAlternateEvent): the record form of StatLogger. */
    public StatLogger errorLogger;
    /**
     * logEvent drops events silently while this is null.
     */
    public StatLogger statLogger;
    /** The engine's task listener, made once from the book provider (StatisticsTracker.getTtsEngine). */
    public com.lanmelor.Callback5 statListener;
    public com.lanmelor.TtsOriginListener originListener;
    /**
     * Separate from AppState.instance: methods that read this field return their fallback while it
     * is unset, even if a presenter is live.
     */
    public AppState readerCore;
    public com.lanmelor.ResultWaiter chapterListener;
    public com.lanmelor.ResultWaiter refreshListener;
    /** The host's UI, config and event hooks and the reader switches, set by NovelUtility.initReaderManager. */
    public com.lanmelor.ReaderUiCallback uiCallback;
    public com.lanmelor.ReaderConfigProvider configProvider;
    public com.lanmelor.ReaderEventHandler eventHandler;
    public boolean enabled;
    public boolean debug;

    ReaderManager() {
    }

    /**
     * Only the first call with a usable context fixes appContext; later contexts are ignored, and
     * the application context is stored so no activity is held.
     */
    public static ReaderManager getInstance(Context context) {
        if (appContext == null) {
            appContext = context.getApplicationContext();
        }
        return sInstance;
    }

    /**
     * Calls onReady synchronously and only when a presenter is live; with no presenter the
     * callback is never called.
     */
    public void openBookWithCallback(BookInfo data, final ReadyCallback callback) {
        AppState controller = AppState.instance;
        if (controller != null) {
            ReaderPresenter presenter = (ReaderPresenter) controller;
            if (callback != null) {
                callback.onReady();
            }
        }
    }

    /**
     * Picks the chapter index from one of three sources: the lite reader activity if one exists,
     * else the shift-page controller when its display is ready, else the presenter's chapter info
     * for the current direction.
     */
    public int getCurrentPage() {
        AppState controller = AppState.instance;
        if (controller == null) {
            return -1;
        }
        ReaderPresenter presenter = (ReaderPresenter) controller;
        int resultPage = -1;

        LiteReaderActivity liteReader = ReaderUtility.getLiteActivity();
        if (liteReader == null) {
            // When the display is ready but updatePending is false, the result stays -1; the
            // chapter-info path is not tried as a fallback.
            if (ShiftPageViewController.isDisplayReady()) {
                ZLAndroidWidget layout = (ZLAndroidWidget) presenter.getDelegate();
                if (layout != null) {
                    ShiftPageViewController shiftControl = layout.getShiftViewController();
                    if (shiftControl != null) {
                        boolean flag = ShiftPageViewController.updatePending;
                        if (flag) {
                            resultPage = shiftControl.getCurrentChapterIndex();
                        }
                    }
                }
            } else {
                com.lanmelor.ChapterInfo4 pageControl = presenter.chapterInfo;
                if (pageControl != null) {
                    resultPage = pageControl.getPosition(PageDirection.current);
                }
            }
        } else {
            resultPage = liteReader.getCurrentChapterIndex();
        }

        return resultPage;
    }

    /**
     * Returns -1 when no presenter is live.
     */
    public int getPageCount() {
        AppState controller = AppState.instance;
        return (controller != null) ? controller.getPageCount() : -1;
    }


    /**
     * Any Throwable from the presenter is printed and turned into an empty path, as is a missing
     * presenter.
     */
    public String getBookPath() {
        try {
            AppState controller = AppState.instance;
            return (controller != null) ? controller.getBookPath() : "";
        } catch (Throwable e) {
            e.printStackTrace();
            return "";
        }

    }

    public String getChapterTitle() {
        AppState controller = AppState.instance;
        return (controller != null) ? controller.getChapterTitle() : "";
    }

    /**
     * The JSON comes from ReaderUtility.getPageParams, not from the presenter; the presenter only
     * gates whether it is fetched.
     */
    public JSONObject getBookInfo() {
        AppState controller = AppState.instance;
        if (controller != null) {
            ReaderPresenter presenter = (ReaderPresenter) controller;
            return ReaderUtility.getPageParams();
        }
        return null;
    }

    /**
     * Reduces the current style's rotation value to one of three codes, the same 20, 21 and 22
     * that setLineSpacing takes. For example, 8 or 161 gives 20, 15 or 180 gives 22, and any other
     * value, such as 90, gives 21. With no presenter it returns 0.
     */
    public int getRotationMode() {
        AppState controller = AppState.instance;
        if (controller != null) {
            ReaderPresenter presenter = (ReaderPresenter) controller;
            int v = StyleManager.getInstance().getCurrentStyle().rotation.getValue();
            if (v == 8 || v == 161) {
                return 20;
            } else if (v == 15 || v == 180) {
                return 22;
            } else {
                return 21;
            }
        }
        return 0;
    }

    /**
     * Returns null, not an empty string, when no presenter is live.
     */
    public String getBookKey() {
        AppState controller = AppState.instance;
        return (controller != null) ? ((ReaderPresenter)controller).pendingKey : null;
    }

    //获取总页数
    public int getPageTotal() {
        AppState controller = AppState.instance;
        return controller != null ? controller.getPageTotal() : -1;
    }

    //获取休息定时器值
    public int getDefaultRestMinutes() {
        // Reads readerCore rather than AppState.instance; when it is null, ScreenProtectDelay.Minute2's
        // minutes are returned.
        return readerCore != null ? ((ReaderPresenter)readerCore).screenProtectSetting.getValue().restMinutes : ScreenProtectDelay.Minute2.restMinutes;
    }

    /** Whether the reader's book menu shows: the same check toggleBookMenu makes before it acts. */
    public boolean isBookMenuVisible() {
        // Requires both a live presenter and a current activity that is an FBReader; otherwise
        // false.
        AndroidZLibrary androidLibrary = (AndroidZLibrary) ZLibrary.Instance();
        if (AppState.instance != null && androidLibrary != null) {
            ReaderLauncherActivity host = androidLibrary.getCurrentActivity();
            return host instanceof FBReader && ((FBReader) host).JtrXUȆJtrXU່Ȇ();
        }
        return false;
    }

    //控制菜单
    public void toggleBookMenu(){
        AppState controller = AppState.instance;
        if (controller != null) {
            ReaderPresenter presenter = (ReaderPresenter) controller;
            AndroidZLibrary androidLibrary = (AndroidZLibrary)ZLibrary.Instance();

            if (androidLibrary != null && androidLibrary.getCurrentActivity() != null)
            {
                ReaderLauncherActivity host = androidLibrary.getCurrentActivity();
                if ((host instanceof FBReader)) {
                    FBReader fbReader = (FBReader)host;
                    if(fbReader.JtrXUȆJtrXU່Ȇ()){
                        fbReader.kXxphǾkXxphşǾ();
                    }
                }
            }
        }
    }

    //页面重新布局
    public void refreshPages() {
        AppState controller = AppState.instance;
        if (controller != null) {
            // Reaches the FBReader through the presenter, whereas reloadPageContent looks it up
            // through ReaderUtility.getReader.
            FBReader host = ((ReaderPresenter)controller).getFBReader();
            if (host != null) {
                host.h51AȀh51A๒Ȁ();
            }
        }
    }

    //夜间模式是否打开
    public boolean isNightModeOn(){
        AppState controller = AppState.instance;
        return controller != null ? controller.isNightModeOn() : false;
    }

    //音量键翻页是否打开
    public boolean isVolumeKeyTurnEnabled() {
        AppState controller = AppState.instance;
        return controller != null ? controller.isVolumeKeyTurnEnabled() : false;
    }

    //轻触翻页是否打开
    public boolean isTapToTurnEnabled() {
        AppState controller = AppState.instance;
        return controller != null ? controller.isTapToTurnEnabled() : false;
    }

    /**
     * Starts ReaderService with an action and a boolean "enable" extra; the service does the work.
     * Fails with a NullPointerException if getInstance has not set appContext.
     */
    public final void setAutoSwitchEnabled(boolean enableAutoSwitch) {
        Intent intent = new Intent(appContext, ReaderService.class);
        intent.setAction("com.baidu.searchbox.reader.action.ENABLE_AUTO_SWITCH");
        intent.putExtra("enable", enableAutoSwitch);
        appContext.startService(intent);
    }

    /**
     * Passes 500 to scheduleTailRedraw, and only when a presenter is live.
     */
    public void delayUiUpdate() {
        AppState controller = AppState.instance;
        if (controller != null) {
            ReaderPresenter presenter = (ReaderPresenter) controller;
            OverlayController.getInstance().scheduleTailRedraw(500);
        }
    }


    public void reloadPageContent() {
        AppState controller = AppState.instance;
        if (controller != null) {
            ReaderPresenter presenter = (ReaderPresenter) controller;
            FBReader host = ReaderUtility.getReader();
            if (host != null) {
                host.XLjJźXLjJۈź();
            }
        }
    }

    /**
     * Looks up a named presenter handler and runs it with no arguments: 20 selects close, 21
     * middle, 22 loose. Any other value, such as 5, falls back to middle. A missing handler makes
     * the call a no-op.
     */
    public void setLineSpacing(int mode) {

        AppState controller = AppState.instance;
        if (controller != null) {
            ReaderPresenter presenter = (ReaderPresenter) controller;
            BaseTask task;
            Object[] argsToPass;
            switch (mode) {
                case 20:
                    task = presenter.handlers.get("lineSpaceClose");
                    argsToPass = new Object[0];
                    break;
                case 21:
                    task = presenter.handlers.get("lineSpaceMiddle");
                    argsToPass = new Object[0];
                    break;
                case 22:
                    task = presenter.handlers.get("lineSpaceLoose");
                    argsToPass = new Object[0];
                    break;
                default:
                    task = presenter.handlers.get("lineSpaceMiddle");
                    argsToPass = new Object[0];
                    break;
            }
            if (task != null) {
                task.run(argsToPass);
            }
        }
    }

    public void setReadingMode(int mode) {
        AppState controller = AppState.instance;
        if (controller != null) {
            controller.setReadingMode(mode);
        }
    }

    /**
     * Forwards key and params to the command bridge; returns null without calling it when no
     * presenter is live.
     */
    public Object getConfigValue(String key, String params) {
        AppState controller = AppState.instance;
        if (controller != null) {
            ReaderPresenter presenter = (ReaderPresenter) controller;
            ReaderCommandBridge router = ReaderCommandBridge.getInstance();
            return router.invoke(key, params);
        }
        return null;
    }

    /**
     * Values below 1 are ignored; the stored value is what getColumnsPerPage returns, and it is
     * only written while readerCore is set.
     */
    public void setTextSize(int fontSize) {
        if (fontSize < 1) return;
        if (readerCore != null) {
            ((ReaderPresenter)readerCore).fontSizeIndex = fontSize;
        }
    }

    /**
     * Returns null both when readerCore is unset and when the query throws.
     */
    public String queryText(String xpath) {
        try {
            if (readerCore != null) {
                return readerCore.queryText(xpath);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return null;
    }

    /**
     * Reads the same font size value that setTextSize writes.
     */
    public int getColumnsPerPage() {
        // Falls back to 6 when readerCore is unset.
        AppState presenter = readerCore;
        if (presenter != null) {
            return ((ReaderPresenter) presenter).fontSizeIndex;
        }
        return 6;  // Default value if presenter is null
    }

    public boolean isBookLoaded() {
        try {
            return readerCore != null ? readerCore.isBookLoaded() : false;
        } catch (Throwable e) {e.printStackTrace();}
        return false;
    }

    /**
     * False when readerCore is unset; otherwise the presenter's bookmark-position check decides.
     */
    public boolean isBookmarkAvailable() {
        return readerCore != null ? ((ReaderPresenter)readerCore).isSameBookmarkPosition() : false;
    }

    public boolean hasVolumeKeyPaging() {
        // True only when readerCore reports both key 24 and key 25 as enabled, with false passed
        // as the second argument to each check.
        return readerCore != null && readerCore.isKeyEnabled(24, false) && readerCore.isKeyEnabled(25, false);
    }

    public boolean isSelectionActive() {
        return readerCore != null ? readerCore.isSelectionActive() : false;
    }

    public boolean isLoadingPage() {
        try {
            return readerCore != null ? readerCore.isLoadingPage() : false;
        } catch (Throwable th) {th.printStackTrace();}
        return false;
    }

    public boolean isReaderReady() {
        try{
            if (readerCore != null) {
                return readerCore.isReaderReady();
            }
        } catch (Throwable th) {th.printStackTrace();}
        return false;
    }

    /**
     * Any Throwable is printed and swallowed, so callers cannot tell whether the change took
     * effect.
     */
    public void setFullScreen(boolean enable) {
        try {
            if (readerCore != null) {
                readerCore.setFullScreen(enable);
            }
        } catch (Throwable th) {th.printStackTrace();}
    }

    /**
     * Uses AppState.instance, not readerCore, so it acts whenever a presenter is live.
     */
    public void gotoPage(int chapterIndex) {
        AppState controller = AppState.instance;
        if (controller != null) {
            controller.gotoPage(chapterIndex);
        }
    }

    /**
     * Reads a parsed bookmark from the cache directory. The type in the file name is remapped: 0
     * becomes 1, while 1 or 2 become 0, and other types stay as they are. For example, bookId "42"
     * with type 2 reads "42_0.bookmark". A missing file or read error yields null.
     */
    public BookmarkHolder loadBookmark(BookInfo book) {
        String bookPath;
        ItemList bookmark = null;
        FileInputStream inputStream = null;

        try {
            int pathType = book.type;
            if (pathType == 0) {
                pathType = 1;
            } else if ((pathType == 1) || (pathType == 2)) {
                pathType = 0;
            }
            bookPath = Paths.cacheDirectory() + File.separator + book.bookId + "_" + pathType + ".bookmark";
            File file = new File(bookPath);
            inputStream = new FileInputStream(file);
            bookmark = (ItemList) ((Parser) ItemList.PARSER).parseFrom(inputStream);
        } catch (FileNotFoundException e) {
        } catch (IOException e) {
        } finally {
            // The stream is closed in finally so a parse failure does not leave the file open;
            // close errors are ignored.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
            }
        }

        if (bookmark == null) return null;
        return new BookmarkHolder(bookmark);
    }

    /**
     * Has no effect for any key or value.
     */
    @Deprecated
    public void setLegacyOption(String key, int value) {
    }

    /**
     * Codes map to page modes: 0 none, 1 shift, 2 curl, 3 scroll. Any other code returns without
     * changing the reader.
     */
    public void setScrollMode(int mode) {
        if (readerCore != null) {
            PageCallback type;
            switch (mode) {
                case 0: type = PageCallback.none; break;
                case 1: type = PageCallback.shift; break;
                case 2: type = PageCallback.curl; break;
                case 3: type = PageCallback.scroll; break;
                default: return;
            }
            readerCore.setScrollMode(type);
        }
    }

    /**
     * Any value other than 1 or 2, including negatives, resets the direction to 0.
     */
    public void setTurnDirection(int mode) {
        if ((mode == 1) || (mode == 2)) {
            turnDirection = mode;
        } else {
            turnDirection = 0;
        }
    }

    // Maps the reader's scroll state ordinal to the mode codes used by setScrollMode.
    public int getScrollMode() {
        // Ordinal 0 maps to 0, 1 to 2, 3 to 1 and 4 to 3. Ordinal 2, any other ordinal, or an
        // unset readerCore all give 2.
        if (readerCore != null) {
            int ordinal = readerCore.getScrollState().ordinal();
            if (ordinal == 0) {
                return 0;
            }
            if (ordinal == 1) {
                return 2;
            }
            if (ordinal == 3) {
                return 1;
            }
            if (ordinal == 4) {
                return 3;
            }
        }
        return 2;
    }

    /**
     * Writes the scrollMode field, not a color field; values other than 1 or 2 store 0.
     */
    public void setColorScheme(int offset) {
        if ((offset == 1) || (offset == 2)) {
            scrollMode = offset;
        } else {
            scrollMode = 0;
        }
    }

    public long getRestTime() {
        // Reads "key_rest_time" from the presenter context's default shared preferences; -1 when
        // the key is absent or readerCore is unset.
        return readerCore != null ? PreferenceManager.getDefaultSharedPreferences(((ReaderPresenter)readerCore).context).getLong("key_rest_time", -1) : -1;
    }

    /**
     * Searches outward from a hint for the chapter whose id equals cid; an empty cid or no
     * presenter returns -1.
     */
    public int findPositionByCid(int chapterIndex, String cid) {
        AppState controller = AppState.instance;
        if (controller != null) {
            ReaderPresenter presenter = (ReaderPresenter) controller;
            if (!TextUtils.isEmpty(cid)) {
                ReaderPresenter current = (ReaderPresenter) AppState.instance;
                if (current != null) {
                    ModelManager manager = current.getBookController().modelManager;
                    if (manager != null) {
                        TextModelList list = manager.textModelList;
                        // Scans from chapterIndex-100 up to chapterIndex+99, skipping indexes
                        // outside the list, and returns the first match. For example, hint 30
                        // checks 0 to 129.
                        for (int index = chapterIndex - 100; index < chapterIndex + 100; index++) {
                            if (list != null && index >= 0 && index < list.chapters.size()) {
                                Chapter chapter = list.getChapter(index);
                                // A null chapter inside the window ends the whole search with -1,
                                // even if a later chapter would match.
                                if (chapter == null) {
                                    return -1;
                                }
                                String jsonTitle = null;
                                if (!TextUtils.isEmpty(chapter.extraInfo)) {
                                    try {
                                        jsonTitle = new JSONObject(chapter.extraInfo).optString("cid");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                // When a config record exists, its name replaces the cid read from
                                // extraInfo, so the record wins over the JSON.
                                ConfigRecord record = chapter.configRecord;
                                if (record != null) {
                                    jsonTitle = record.name;
                                }

                                if (cid.equals(jsonTitle)) {
                                    return index;
                                }
                            }
                        }
                    }
                }
            }
        }
        return -1;
    }

    public void setTextScale(int index, float value) {
        AppState controller = AppState.instance;
        if (controller != null) {
            String locator = "";
            ReaderPresenter presenter = (ReaderPresenter) controller;
            ModelManager modelMgr = presenter.getBookController().modelManager;
            if (modelMgr != null) {
                // Turns a fraction into a character offset: with chapter length 2000 and value
                // 0.25 the offset is 500, which becomes the locator for that spot. An offset of 0
                // or less uses the (0,0,0) locator.
                int currentChapterIndex = (int) (value * modelMgr.getChapterTextLength(index));
                if (currentChapterIndex <= 0) {
                    locator = ModelManager.buildLocator(0, 0, 0);
                } else {
                    locator = modelMgr.getLocator(index, currentChapterIndex);
                }
            }
            // Runs even when modelMgr was null, in which case the locator passed is the empty
            // string.
            if (presenter.bookController != null) {
                presenter.bookController.updateLocation(index, locator);
            }
        }
    }

    public void logEvent(long tag, int code, Object... args) {
        if (statLogger != null) {
            statLogger.record(tag, code, args);
        }
    }

    /**
     * Events are dropped while errorLogger is null.
     */
    public void logAlternateEvent(long tag, int code, Object... args) {
        if (errorLogger != null) {
            errorLogger.record(tag, code, args);
        }
    }

    /**
     * Uses appContext, not a caller context, and sets the lite flag only when readerCallback is
     * present to carry out the launch.
     */
    public void openBookInLiteReader(BookInfo book, boolean isExistingBook) {
        if (book == null) return;
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(PACKAGE_NAME, "com.baidu.searchbox.reader.litereader.view.LiteReaderActivity"));
        intent.setAction("com.baidu.searchbox.reader.action.VIEW");
        intent.putExtra("book_info", book);
        if (readerCallback != null) {
            launchedFromLite = true;
            launchedFromFb = false;
            readerCallback.openReader(appContext, intent, isExistingBook);
        }
    }

    public void openReaderIntent(Context context, Intent intent, boolean isExistingBook) {
        if (intent == null) return;
        // Overwrites the caller's component but keeps its action and extras.
        intent.setComponent(new ComponentName(PACKAGE_NAME, "org.geometerplus.android.fbreader.FBReader"));
        if (readerCallback != null) {
            launchedFromLite = false;
            launchedFromFb = true;
            readerCallback.openReader(context, intent, isExistingBook);
        }
    }

    /**
     * Same shape as openBookInLiteReader, but aimed at the FBReader activity and started from the
     * caller's context.
     */
    public void openBookInFbReader(Context context, BookInfo book, boolean isExistingBook) {
        if (book == null) return;
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(PACKAGE_NAME, "org.geometerplus.android.fbreader.FBReader"));
        intent.setAction("com.baidu.searchbox.reader.action.VIEW");
        intent.putExtra("book_info", book);
        if (readerCallback != null) {
            launchedFromLite = false;
            launchedFromFb = true;
            readerCallback.openReader(context, intent, isExistingBook);
        }
    }

    /**
     * Any Throwable from the core is printed and swallowed.
     */
    public void pauseReader() {
        try {
            if (readerCore != null) {
                readerCore.pause();
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public void updateReaderLayout(int width, int height) {
        try {
            if (readerCore != null) {
                readerCore.updateLayout(width, height);
            }
        } catch (Throwable th) {th.printStackTrace();}
    }

    public void attachClickListener(View view, String tag) {
        try {
            if (readerCore != null) {
                readerCore.attachClickListener(view, tag);
            }
        } catch (Throwable th) {th.printStackTrace();}
    }

    public void removeClickListener(View view, String tag) {
        try {
            if (readerCore != null) {
                readerCore.removeClickListener(view, tag);
            }
        } catch (Throwable th) {th.printStackTrace();}
    }

    /**
     * A Throwable is logged under "ReaderManager" and reported as an unhandled touch by returning
     * false.
     */
    public boolean onReaderTouch(MotionEvent event) {
        try {
            if (readerCore != null) {
                return readerCore.onTouch(event);
            }
        } catch (Throwable th) {
            Log.e("ReaderManager", String.valueOf(th.getMessage()));
            th.printStackTrace();
        }
        return false;
    }

    /**
     * Goes through ScriptHost.instance rather than readerCore; returns null when no host exists or
     * the call throws.
     */
    public Object callScriptFunction(String funcName, Object... args) {
        try {
            ScriptHost scriptHost = ScriptHost.instance;
            return scriptHost != null ? scriptHost.callFunction(funcName, args) : null;
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return null;
    }

    /** Hands a host notice (e.g. "7daysfree", "update_vip_menu") to the reader's action switch. */
    public void notifyChange(String action, String data) {
        ReaderUtility.dispatchAction(action, data);
    }

    /**
     * Errors are logged under "ReaderManager" and swallowed, so no failure reaches callbackId from
     * here.
     */
    public void putReaderConfig(String configJson, String callbackId) {
        try {
            if (readerCore != null) {
                readerCore.putConfig(configJson, callbackId);
            }
        } catch (Throwable th) {
            Log.e("ReaderManager", String.valueOf(th.getMessage()));
            th.printStackTrace();
        }
    }

}
