/*
 * Presents a book to the reader views and keeps reading position, themes and reader settings in
 * step with the host app. The constructor builds the settings options and ends with initOptions,
 * which sizes margins from display metrics. Many methods use bookController without a null check,
 * so initBookControllers must run before openBook or position updates. openBook gives the
 * controller a fresh ModelManager, queues the chapter load through loadBookChapters by read type,
 * and then asks for last-page data. Most page methods branch on the static
 * ShiftPageViewController.updatePending or isDisplayReady flags, using the shift view or FBReader
 * activity in that mode and bookController otherwise. Position changes flow through
 * updateChapterPosition into the Book, the launching intent and the host helper, and
 * buildReadingRecord packs the same position into an Item for FileSaveRequest.
 */
package app.reader.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.searchbox.reader.litereader.view.LiteReaderActivity;
import com.baidu.searchbox.reader.view.BMenuView;
import com.baidu.searchbox.reader.view.MainMenuView;
import com.example.novelaarmerge.R;
import com.lanmelor.BannerController;
import com.lanmelor.BoundedIntSetting;
import com.lanmelor.ReaderUtility;
import com.lanmelor.ModelManager;
import com.lanmelor.BookTask;
import com.lanmelor.StringUtils3;
import com.lanmelor.BaseTask;
import com.lanmelor.ThemeResource;
import com.lanmelor.ReaderView;
import com.lanmelor.ShiftPageViewController;
import com.lanmelor.AppConstants;
import com.lanmelor.BookHelper;
import com.lanmelor.ReaderMenuManager;
import com.lanmelor.ArgbColor;
import com.lanmelor.VoicePlayMenuController;
import com.lanmelor.IntSetting;
import com.lanmelor.OnlineLoadListener;
import com.lanmelor.BookOpenRunnable;
import com.lanmelor.PageTurnSettings;
import com.lanmelor.ProtoErrors;
import com.lanmelor.Chapter;
import com.lanmelor.AutoScroll;
import com.lanmelor.TextRenderEngine;
import com.lanmelor.ItemBuilder;
import com.lanmelor.ThemeColor;
import com.lanmelor.OnlineChapterLoadTask;
import app.reader.scroll.ScrollState;
import com.lanmelor.FileSaveRequest;
import com.lanmelor.JsEnvironment;
import com.lanmelor.Marker22;
import com.lanmelor.ChapterUtils;
import com.lanmelor.ConditionalAction;
import com.lanmelor.BooleanSetting;
import com.lanmelor.BookLoader;
import com.lanmelor.AdInfo4;
import com.lanmelor.ReaderHelper2;
import com.lanmelor.AppState;
import com.lanmelor.ReadingTheme;
import com.lanmelor.PendingLoadTask;
import com.lanmelor.ChapterRefreshListener;
import com.lanmelor.ActionEventHandler;
import com.lanmelor.BookOpenTask;
import com.lanmelor.ChapterLoadListener;
import com.lanmelor.TtsStopTask;
import com.lanmelor.ChapterInfo4;
import com.lanmelor.EventBridge;
import com.lanmelor.BindingConfiguration;
import com.lanmelor.PrefetchState;
import com.lanmelor.BannerAdManager2;
import com.lanmelor.EnumSetting;
import com.lanmelor.TextCursor;
import com.lanmelor.AbstractBaseCodec;
import com.lanmelor.LongSetting;
import com.lanmelor.TextModelList;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

import org.geometerplus.android.fbreader.FBReader;
import org.geometerplus.fbreader.book.Book;
import org.geometerplus.fbreader.fbreader.HyperLinkTextManager;
import org.geometerplus.fbreader.fbreader.VoicePlayManager;
import org.geometerplus.zlibrary.core.library.ZLibrary;
import org.geometerplus.zlibrary.core.sqliteconfig.ZLSQLiteConfig;
import org.geometerplus.zlibrary.ui.android.view.ZLAndroidWidget;
import org.json.JSONException;
import org.json.JSONObject;

import app.ad.model2.BookInfo;
import app.ad.model2.ReaderLauncherActivity;
import app.ad.model2.ReaderManager;
import app.ad.model.event.type.EventType;
import readerhost.api.lib.common.option.PageAnimation;
import readerhost.api.lib.common.option.ScreenProtectDelay;
import app.reader.menu.settings.PayPanel;
import app.reader.menu.settings.ReadSettingsCallback;

import com.lanmelor.ReaderDelegate;
import app.wire.Item;
import app.reader.book.model.state.ReadType;
import app.core.model.core.core.LoadFailure;
import app.reader.model.book.control.BookController;
import novel.reader.engine.model.page.ImageFitMode;
import novel.reader.engine.model.page.PageEntry;
import novel.reader.engine.model.page.ReadingPosition;
import novel.reader.engine.platform.android.library.ReaderLibrary;
import app.core.model.view.page.PageDirection;

/**
 * Extends JsEnvironment, whose handlers map (action name to BaseTask) and chapterInfo field this
 * class reads throughout; initBookControllers points chapterInfo at bookController.
 */
public final class ReaderPresenter extends JsEnvironment {
    /**
     * Filled from the "command_url" key by parseCommentInfo; optString leaves it "" when the key
     * is missing.
     */
    public String commandUrl = "";
    public BookState lastBookInfo;
    public BooleanSetting twoColumnView;
    public BoundedIntSetting spaceBetweenColumns;
    public BoundedIntSetting leftMargin;
    public BoundedIntSetting rightMargin;
    public BoundedIntSetting topMargin;
    public BoundedIntSetting bottomMargin;
    public BoundedIntSetting footerHeight;
    public BoundedIntSetting headerHeight;
    public String addBookmarkNotPayText;
    public Book currentBook;
    public boolean cacheLoaded;
    public Context context;
    /**
     * Gates updateCurrentChapter and buildReadingRecord: while false, no position is pushed to the
     * book and buildReadingRecord builds an Item with no fields set.
     */
    public boolean recordEnabled = false;
    /**
     * ensureBookOpened sets this and does nothing more while it stays true, so only the first call
     * starts the open thread.
     */
    public boolean bookOpening = false;
    public ReaderView fallbackReaderView;
    public FileSaveRequest saveRequest;
    public ReaderView bookController;
    /**
     * Filled from "list_url" by parseCommentInfo.
     */
    public String listUrl = "";
    /**
     * Filled from "comment_count" by parseCommentInfo, kept as text.
     */
    public String commentCount = "";
    /**
     * parseCommentInfo clears this only after the JSON parses; malformed input leaves it as it
     * was.
     */
    public boolean commentInfoPending;
    /** Set when the comment entry of the more-menu opened the comments. */
    public boolean markMoreOpened;
    /** When set, pages already settled get no banner ad (ReaderUtility.isAdAllowed). */
    public boolean adGateEnabled;
    public int fontSizeIndex = 7;
    public int currentColorProfileIndex = -1;
    /** Seconds per page of the recent scroll reading, as text ("2.33"); set by the shift view. */
    public String readVelocity;
    public boolean nightModeEnabled;
    /**
     * Holds the theme last returned by currentColorProfile; setColorProfile sets it back to null,
     * and every colour getter resolves the theme again by name.
     */
    public ReadingTheme currentTheme;
    public VoicePlayMenuController voiceMenu;
    public volatile ReaderDelegate delegateInstance;
    public boolean layoutDirty;
    public VoicePlayManager voicePlayManager;
    public HyperLinkTextManager hyperLinkManager;
    public final BooleanSetting doubleTapSetting;
    public final EnumSetting<ScreenProtectDelay> screenProtectSetting;
    public final IntSetting screenProtectCache;
    /**
     * How many chapters to fetch ahead; defaults to 6 when nothing is stored.
     */
    public final IntSetting prefetchNumber;
    public final BooleanSetting autoSwitchMode;
    public final LongSetting autoSwitchNight;
    public final LongSetting autoSwitchDay;
    public final BoundedIntSetting scrollbarType;
    /**
     * The four profile settings pair a current name and a cached day name for each render mode;
     * the lite pair is used when TextRenderEngine mode is 0.
     */
    public final ThemeResource colorProfileSetting;
    public final ThemeResource liteColorProfileSetting;
    /**
     * The cached names keep the last non-dark profile, so switching back from night mode can
     * restore it.
     */
    public final ThemeResource colorCachedProfileSetting;
    public final ThemeResource liteColorCachedProfileSetting;
    /**
     * Holds the page-animation option read by getChapterInfo and onPageEvent, and the turn-mode
     * option read by isFullScreenTurn.
     */
    public final PageTurnSettings cacheStore;
    public final PrefetchState prefetchState;
    public final ScrollState scrollState;
    /**
     * Target of bindKey; key actions are stored under the "Keys" group.
     */
    public final BindingConfiguration keyBindings;
    public String pendingKey;
    public PendingLoadTask pendingLoad;
    /** Pages the presenter keeps ready around the current one (ModelManager keeps twice as many models). */
    public final ArrayList<Object> pageCache = new ArrayList<>();


    /**
     * Keeps the application context rather than the passed one, so the presenter does not hold on
     * to whichever activity built it.
     */
    public ReaderPresenter(Context context) {
        new ArrayList<>();
        voiceMenu = new VoicePlayMenuController(this);
        this.context = context.getApplicationContext();
        voicePlayManager = new VoicePlayManager(this.context);
        hyperLinkManager = new HyperLinkTextManager(this.context);
        ZLSQLiteConfig.ymGUnwĆymGUnwОĆ(this.context);
        // The reader library is initialised before any setting is created, and initOptions at the
        // end reads ZLibrary.Instance() without a null check.
        ReaderLibrary.init(this.context);
        new BooleanSetting("LookNFeel", "AllowScreenBrightnessAdjustment", true);
        new ThemeResource("TextSearch", "Pattern", "");
        new BooleanSetting("KeysOptions", "UseSeparateBindings", false);
        // Only some settings are kept in fields; the others are constructed here and not stored.
        doubleTapSetting = new BooleanSetting("Options", "EnableDoubleTap", false);
        new BooleanSetting("Options", "NavigateAllWords", false);
        screenProtectSetting = new EnumSetting<>("Options", "ScreenProtectTime", ScreenProtectDelay.Minute2);
        screenProtectCache = new IntSetting("Options", "ScreenProtectTimeCache", 0);
        prefetchNumber = new IntSetting("Options", "PrefetchNumber", 6);
        autoSwitchMode = new BooleanSetting("Options", "AutoSwitchMode", false);
        autoSwitchNight = new LongSetting("Options", "AutoSwitchNight", 84600000L);
        autoSwitchDay = new LongSetting("Options", "AutoSwitchDay", 21600000L);
        new EnumSetting<>("Options", "WordTappingAction", WordTappingAction.startSelecting);
        new ThemeColor("Colors", "ImageViewBackground", new ArgbColor(255, 255, 255, 255));
        new EnumSetting<>("Options", "FitImagesToScreen", ImageFitMode.covers);
        new EnumSetting<>("Options", "ImageTappingAction", ImageTappingAction.openImageView);
        // Scrollbar type bounded to 0..3 with 3 as the default, the same min, max, default order
        // initOptions uses.
        scrollbarType = new BoundedIntSetting("Options", "ScrollbarType", 0, 3, 3);
        colorProfileSetting = new ThemeResource("Options", "ColorProfile", "simple");
        liteColorProfileSetting = new ThemeResource("Options", "LiteColorProfile", "simple");
        colorCachedProfileSetting = new ThemeResource("Options", "ColorCachedProfile", "simple");
        liteColorCachedProfileSetting = new ThemeResource("Options", "LiteColorCachedProfile", "simple");
        cacheStore = new PageTurnSettings();
        prefetchState = new PrefetchState();
        scrollState = new ScrollState();
        keyBindings = new BindingConfiguration("Keys");
        // Runs last so the layout settings are built after the reader library is set up.
        initOptions();
    }

    /**
     * Queues a chapter load for the book on the EventBridge, choosing the task by read-type
     * ordinal; an empty id, a null book, read type or model manager, or a missing bridge makes it
     * a no-op.
     */
    public void loadBookChapters(Context context, String str, Book book, ModelManager modelManager) {
        if (!TextUtils.isEmpty(str) && book != null && book.getReadType() != null && modelManager != null) {
            // Ordinals 0, 2, 3 and 4 take the online path; ordinal 1 takes the offline path; any
            // other ordinal does nothing.
            switch (book.getReadType().ordinal()) {
                case 0:
                case 2:
                case 3:
                case 4:
                    EventBridge bridge = ReaderHelper2.getTtsEngine(context);
                    if (bridge != null) {
                        // The online path calls flush on the bridge before queueing; the offline
                        // path below does not.
                        bridge.flush();
                        // The third buildParams argument is 3 here, 2 for the offline loader and 5
                        // for last-page data; the OnlineLoadListener gets the bridge so it can
                        // queue follow-up work.
                        BookOpenTask task = new BookOpenTask(context, BaseTask.buildParams(str, book.getReadType(), 3, true), book, modelManager, new OnlineLoadListener(this, book, modelManager, bridge));
                        bridge.submit(1, str, EventType.ONLINEIMMEDIATELY, task, false);
                        return;
                    }
                    return;
                case 1:
                    EventBridge offlineBridge = ReaderHelper2.getTtsEngine(context);
                    if (offlineBridge != null) {
                        // A novel id of exactly "-1" is handed to BookLoader as a boolean flag.
                        boolean equals = TextUtils.equals(str, "-1");
                        BookLoader loader = new BookLoader(context, BaseTask.buildParams(str, book.getReadType(), 2, true), book, modelManager, equals, new ChapterLoadListener(this, context, book, modelManager));
                        offlineBridge.submit(1, str, EventType.OFFLINEIMMEDIATELY, loader, false);
                        // With no offline bridge, control falls through to default and nothing is
                        // queued.
                        return;
                    }
                default:
            }
        }
    }

    /**
     * Synchronized with ensureBookOpened, so two opens cannot interleave their controller resets;
     * a null book returns before anything changes.
     */
    public synchronized void openBook(Book book, AbstractBaseCodec codec, boolean forceReload, boolean showLoading, Marker22 options) {
        if (book == null) {
            return;
        }
        // The old catalog is detached and the controller reset before the new ModelManager
        // (language "zh") is attached, so no page state from the previous book survives.
        bookController.setCatalog(null);
        bookController.reset();
        currentBook = book;
        String novelId = book.getNovelId();
        ModelManager modelManager = new ModelManager(novelId, "zh", book.getReadType());
        bookController.setCatalog(modelManager);
        ReaderLibrary library = (ReaderLibrary) ZLibrary.Instance();
        // The book is recorded even with no current activity, but chapters and last-page data are
        // requested only when an activity exists.
        if (library != null && library.getCurrentActivity() != null) {
            loadBookChapters(library.getCurrentActivity(), book.getNovelId(), book, modelManager);
            refreshReaderView();
            requestLastPageData(library.getCurrentActivity(), book.getNovelId(), book);
        }
    }

    /**
     * Reads the full-mode name first, then returns the lite-mode name instead when the text engine
     * runs in mode 0.
     */
    public String currentProfileName() {
        String str = colorProfileSetting.getValue();
        if (TextRenderEngine.getInstance().mode == 0) {
            return liteColorProfileSetting.getValue();
        }
        return str;
    }

    /**
     * Picks the cached day-profile name for the active render mode; setColorProfile never writes
     * "defaultDark" into it.
     */
    public String currentColorProfileName() {
        return (TextRenderEngine.getInstance().mode == 0 ? liteColorCachedProfileSetting : colorCachedProfileSetting).getValue();
    }

    /**
     * Resolves the current profile name to a ReadingTheme from the shared ReadingTheme.themes map,
     * creating and registering one on a miss (e.g. "gray" absent, so a new ReadingTheme("gray") is
     * stored); with no map a new theme is built on every call.
     */
    public ReadingTheme currentColorProfile() {
        String str = currentProfileName();
        HashMap<String, ReadingTheme> hashMap = ReadingTheme.themes;
        ReadingTheme theme = null;
        if (!(hashMap == null || hashMap.get(str) == null)) {
            theme = hashMap.get(str);
        }
        if (theme == null) {
            theme = new ReadingTheme(str);
            if (hashMap != null) {
                hashMap.put(str, theme);
            }
        }
        currentTheme = theme;
        return theme;
    }

    /**
     * chapterInfo must be a ReaderView, or the cast throws ClassCastException.
     */
    public ReaderView getBookController() {
        return (ReaderView) chapterInfo;
    }

    /**
     * Does nothing unless the current activity is an FBReader; it then asks that activity to
     * refresh.
     */
    public void refreshReaderView() {
        ReaderLibrary library = (ReaderLibrary) ZLibrary.Instance();
        if (library != null && library.getCurrentActivity() != null) {
            ReaderLauncherActivity activity = library.getCurrentActivity();
            if (activity instanceof FBReader) {
                FBReader reader = (FBReader) activity;
                if (reader != null) {
                    reader.QoREŻQoREညŻ();
                }
            }
        }
    }

    /**
     * Opens the book with no reload or loading flags, then creates the FileSaveRequest keyed by
     * novel id and read type that the record and bookmark methods use; until this runs those
     * methods do nothing.
     */
    public void openBookWithCallback(Book book, AbstractBaseCodec codec, Runnable runnable, DialogInterface.OnDismissListener onDismissListener) {
        if (book != null) {
            openBook(book, codec, false, false, null);
            saveRequest = new FileSaveRequest(book.getNovelId(), book.getReadType());
        }
    }

    /**
     * Starts the book open on a named background thread at most once per presenter, since
     * bookOpening is set first; the view refresh runs even when no book is set.
     */
    public synchronized void ensureBookOpened(Marker22 options) {
        if (!bookOpening) {
            bookOpening = true;
            if (currentBook != null) {
                ChapterUtils.createNamedThread(new BookOpenRunnable(this), "openBookRunnable").start();
            }
            refreshReaderView();
        }
    }

    /**
     * Asks the host helper whether the book's current chapter is cached; false without a book or
     * helper.
     */
    public final boolean hasCachedChapter(Book book) {
        boolean cached = false;
        if (book == null) {
            return false;
        }
        BookHelper helper = ReaderManager.getInstance(context).readerCallback;
        if (helper != null) {
            // A page id containing "|" is cut to the part after the first bar, e.g. "12|c3"
            // becomes "c3" and "a|b|c" becomes "b"; an id without a bar is used whole.
            String s = ChapterUtils.getPageId(book.getChapterIndex());
            if (!TextUtils.isEmpty(s)) {
                String[] split = s.split("\\u007C");
                if (split.length > 1) {
                    s = split[1];
                }
            }
            cached = helper.isChapterCached(book.getNovelId(), s);
        }
        return cached;
    }


    /**
     * Queues a LAST_PAGE_DATA request for the book; it needs a non-empty id and a bridge, and uses
     * whatever ModelManager the controller holds at call time.
     */
    public void requestLastPageData(Context context, String str, Book book) {
        if (!TextUtils.isEmpty(str) && book != null) {
            EventBridge bridge = ReaderHelper2.getTtsEngine(context);
            if (bridge == null) {
                return;
            }
            BookTask task = new BookTask(context, BaseTask.buildParams(str, book.getReadType(), 5, true), book, getModelManager(), new ActionEventHandler());
            // This submit passes true as its last argument, unlike the chapter loads, which pass
            // false.
            bridge.submit(1, str, EventType.LAST_PAGE_DATA, task, true);
        }
    }

    /**
     * Returns null when there is no library or the current activity is not an FBReader, e.g. while
     * the lite reader is showing.
     */
    public final FBReader getFBReader() {
        ReaderLibrary library = (ReaderLibrary) ZLibrary.Instance();
        if (library == null || !(library.getCurrentActivity() instanceof FBReader)) {
            return null;
        }
        return (FBReader) library.getCurrentActivity();
    }

    /**
     * In shift mode with an update pending the shift view saves the progress itself; otherwise, or
     * when the widget or its shift controller is missing, the bookController position is recorded.
     */
    @Override
    public void refreshProgress() {
        if (ShiftPageViewController.isDisplayReady() && ShiftPageViewController.updatePending) {
            ZLAndroidWidget widget = (ZLAndroidWidget) getDelegate();
            if (widget != null) {
                ShiftPageViewController shiftViewController = widget.getShiftViewController();
                if (shiftViewController != null) {
                    shiftViewController.saveProgress();
                    return;
                }
            }
        }
        updateCurrentChapter();
    }

    /**
     * Same routing as refreshProgress: shift view save when available, otherwise
     * updateCurrentChapter.
     */
    public void syncProgress() {
        if (ShiftPageViewController.isDisplayReady() && ShiftPageViewController.updatePending) {
            ZLAndroidWidget widget = (ZLAndroidWidget) getDelegate();
            if (widget != null) {
                ShiftPageViewController shiftViewController = widget.getShiftViewController();
                if (shiftViewController != null) {
                    shiftViewController.saveProgress();
                    return;
                }
            }
        }
        updateCurrentChapter();
    }

    /**
     * In shift mode returns the shift view's chapter index only while updatePending is set, and 0
     * otherwise; outside shift mode it asks chapterInfo for the current page position, so 0 also
     * stands for "unknown".
     */
    @Override
    public int getCurrentPosition() {
        if (ShiftPageViewController.isDisplayReady()) {
            ZLAndroidWidget widget = (ZLAndroidWidget) getDelegate();
            if (widget != null) {
                ShiftPageViewController shiftViewController = widget.getShiftViewController();
                if (shiftViewController != null && ShiftPageViewController.updatePending) {
                    return shiftViewController.getCurrentChapterIndex();
                }
            }
        } else {
            ChapterInfo4 view = chapterInfo;
            if (view != null) {
                return view.getPosition(PageDirection.current);
            }
        }
        return 0;
    }

    /**
     * Compares the current selection with the saved bookmark through FileSaveRequest; false when
     * chapterInfo is not a BookController, either selection end is missing, or no save request
     * exists.
     */
    public boolean isSameBookmarkPosition() {
        TextCursor end;
        ChapterInfo4 view = chapterInfo;
        int pageIndex;
        TextCursor start = null;
        if (view != null && (view instanceof BookController)) {
            BookController controller = (BookController) view;
            pageIndex = controller.pageState.pageIndex;
            start = controller.getSelection().start;
            end = controller.getSelection().end;
        } else {
            pageIndex = 0;
            end = null;
        }
        if (start == null || end == null) {
            return false;
        }
        // Cursors are encoded as chapterId:elementIndex:charIndex, e.g. chapter "c7", element 12,
        // char 3 gives "c7:12:3".
        String startCursor = start.getChapterId() + ":" + start.elementIndex + ":" + start.charIndex;
        String endCursor = end.getChapterId() + ":" + end.elementIndex + ":" + end.charIndex;
        FileSaveRequest request = this.saveRequest;
        if (request != null) {
            return request.isSameBookmark(pageIndex, startCursor, endCursor);
        }
        return false;
    }

    /**
     * Builds ad info for the chapter at the controller's page index; the page index is used as a
     * chapter index into textModelList.
     */
    public AdInfo4 buildCurrentPageInfo() {
        ModelManager modelManager;
        BookController controller = this.bookController;
        if (controller == null || currentBook == null || (modelManager = controller.modelManager) == null) {
            return null;
        }
        int i = controller.pageState.pageIndex;
        TextModelList modelList = modelManager.textModelList;
        // Out-of-range indexes return null, e.g. index 5 with 5 chapters loaded.
        if (modelList == null || i < 0 || i >= modelList.chapters.size()) {
            return null;
        }
        Chapter chapter = modelList.getChapter(i);
        if (chapter == null) {
            return null;
        }
        AdInfo4 info = new AdInfo4(chapter.chapterId, chapter.chapterName, null, chapter.extraInfo);
        ReaderUtility.assignChapterRef(info, chapter);
        return info;
    }

    /**
     * Records a reading position: d is the chapter index and e the offset key within it.
     * bookController is used without a null check, and currentBook must be set once the index is
     * in range.
     */
    public void updateChapterPosition(int d, String e) {
        ModelManager modelManager;
        TextModelList modelList;
        Chapter chapter;
        BookInfo bookInfo;
        if (ShiftPageViewController.isDisplayReady()) {
            // Both the controller (when the shift display is ready) and the shift view get the new
            // position before the book data is updated.
            bookController.updateChapterPosition(d, e);
        }
        ZLAndroidWidget widget = (ZLAndroidWidget) getDelegate();
        String title = null;
        ShiftPageViewController shiftViewController = null;
        if (widget != null) {
            shiftViewController = widget.getShiftViewController();
        }
        if (shiftViewController != null) {
            shiftViewController.updateChapterPosition(d, e);
        }
        modelManager = bookController.modelManager;
        // Nothing is stored when the chapter list is missing or d is outside it.
        if (modelManager != null && (modelList = modelManager.textModelList) != null && d >= 0 && d < modelList.chapters.size()) {
            float progress = modelManager.getProgress(d, e);
            chapter = modelList.getChapter(d);
            int i = 0;
            if (chapter != null) {
                title = chapter.chapterName;
                i = chapter.resolveEncryptType();
            }
            bookInfo = currentBook.createBookInfo();
            bookInfo.chapterIndex = d;
            bookInfo.chapterOffset = e;
            bookInfo.progress = progress;
            bookInfo.chapterTitle = title;
            bookInfo.encryptType = i;
            // The page fraction and chapter order value are derived from the progress and index by
            // ChapterUtils.
            bookInfo.pageFraction = ChapterUtils.computePageOffset(progress, d);
            bookInfo.chapterOrderValue = ChapterUtils.getPageId(bookInfo.chapterIndex);
            ReaderLibrary library = (ReaderLibrary) ZLibrary.Instance();
            if (library != null) {
                Activity activity = library.getCurrentActivity();
                if (activity != null) {
                    Intent intent = activity.getIntent();
                    if (intent != null) {
                        String action = intent.getAction();
                        // Only an intent with one of the two reader view actions is rewritten: it
                        // is set to the plain view action and given this BookInfo, so the intent
                        // carries the latest position.
                        if ("com.baidu.searchbox.reader.action.VIEW_WITH_JSON".equals(action) || "com.baidu.searchbox.reader.action.VIEW".equals(action)) {
                            intent.setAction("com.baidu.searchbox.reader.action.VIEW");
                            intent.putExtra("book_info", bookInfo);
                        }
                    }
                }
            }
            // The Book and the host helper get the same index and offset, keeping local and host
            // state in step.
            currentBook.setChapterIndex(d);
            currentBook.setChapterOffset(e);
            BookHelper helper = ReaderManager.getInstance(context).readerCallback;
            if (helper != null) {
                helper.setBookInfo(bookInfo);
            }
            // The cache keyword uses the chapter id, or "" when the chapter could not be read.
            ReaderHelper2.cacheKeyword = BaseTask.buildKey(currentBook.getReadType(), currentBook.getNovelId(), d,
                    BaseTask.toChapterKey(chapter != null ? chapter.chapterId : ""));
        }
    }

    /**
     * Pushes the controller's current page index and chapter id through updateChapterPosition;
     * skipped until recordEnabled is true and a book is set.
     */
    public void updateCurrentChapter() {
        BookController controller = this.bookController;
        if (controller != null && currentBook != null && recordEnabled) {
            updateChapterPosition(controller.pageState.pageIndex, this.bookController.getCurrentChapterId());
        }
    }

    /**
     * Both this and saveCurrentRecord build a fresh record from the current position and do
     * nothing without a save request.
     */
    public void clearCurrentRecord() {
        FileSaveRequest request = this.saveRequest;
        if (request != null) {
            request.clear(buildReadingRecord());
        }
    }

    public void saveCurrentRecord() {
        FileSaveRequest request = this.saveRequest;
        if (request != null) {
            request.submit(buildReadingRecord());
        }
    }

    /**
     * Packs the current reading position into an Item; when recording is off or no book or
     * controller is set, an empty builder is built and only the initialisation check below decides
     * the outcome.
     */
    public Item buildReadingRecord() {
        ItemBuilder builder = ItemBuilder.create();
        BookController controller = this.bookController;
        int initialized = 0;
        if (controller != null && currentBook != null && recordEnabled) {
            int pageIndex = controller.pageState.pageIndex;
            String currentChapterId = this.bookController.getCurrentChapterId();
            Date date = new Date();
            Object format = date;
            String summary = null;
            try {
                // The date is formatted as yyyy-MM-dd in the default locale; on failure it is
                // tried once more, and a second failure leaves format null, which requireNonNull
                // below rejects.
                format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
            } catch (Exception e) {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                format = null;
                try {
                    format = dateFormat.format(date);
                } catch (Exception e2) {
                }
            }
            BookController pageController = this.bookController;
            String title = "";
            if (pageController != null) {
                String text = "";
                // Iterates over a copy of pageState.items and joins each entry's title into one
                // string.
                for (PageEntry entry : (ArrayList<PageEntry>) pageController.pageState.items.clone()) {
                    text = StringUtils3.newBuilder(text).append(entry.chapterInfo.getTitle(entry.index)).toString();
                }
                // Every literal "null" substring is removed, such as the text a null title adds
                // when joined.
                String cleaned = text.replace("null", "");
                int length = cleaned.length();
                // Keeps at most the first 80 characters: a 120-character text is cut to 80, a
                // 30-character one is kept whole.
                summary = cleaned.substring(Math.max(0, Math.min(0, length)), Math.min(Math.max(0, 80), length));
            }
            // With an empty summary on a book whose free flag is "0", the summary is set to ""
            // when the not-paid bookmark text is loaded.
            if (TextUtils.isEmpty(summary) && TextUtils.equals(currentBook.getFree(), "0") && this.addBookmarkNotPayText != null) {
                summary = "";
            }
            ModelManager modelManager = this.bookController.modelManager;
            TextModelList modelList;
            String formatProgress;
            if (modelManager != null && (modelList = modelManager.textModelList) != null && pageIndex >= 0 && pageIndex < modelList.chapters.size()) {
                // Progress is the model's fraction times 100 with at most one decimal, e.g. 0.4567
                // gives "45.7%"; an index outside the chapter list gives "".
                formatProgress = new DecimalFormat("#.#").format(modelManager.getProgress(pageIndex, currentChapterId) * 100.0) + "%";
                Chapter chapter = modelList.getChapter(pageIndex);
                if (chapter != null) {
                    title = chapter.chapterName;
                    int chapterOrder = chapter.chapterOrder;
                    // Chapters whose order value is 2 or 3 get a fixed status text as their
                    // summary instead of page text.
                    if (chapterOrder == 2 || chapterOrder == 3) {
                        summary = "已下架";
                    }
                }
            } else {
                formatProgress = "";
            }
            // Each assigned field also sets its presence bit in bitField0.
            Objects.requireNonNull(title);
            // Each field sets its presence bit: title 4, date 1, chapter index 0x20, book id 0x40,
            // progress 2, summary 8, so starting from an empty builder the record ends with
            // bitField0 0x6F.
            int bits = builder.bitField0 |= 4;
            builder.title = title;
            Objects.requireNonNull(format);
            builder.date = format;
            builder.bitField0 = bits | 1 | 0x20;
            builder.chapterIndex = pageIndex;
            // When the chapter id equals the save request's bookId, its fallbackId is stored
            // instead; saveRequest must be non-null on this path.
            if (currentChapterId != null && currentChapterId.equals(saveRequest.bookId)) {
                currentChapterId = saveRequest.fallbackId;
            }
            Objects.requireNonNull(currentChapterId);
            int bitsWithBook = builder.bitField0 |= 0x40;
            builder.bookId = currentChapterId;
            Objects.requireNonNull(formatProgress);
            int bitsWithProgress = builder.bitField0 = bitsWithBook | 2;
            builder.progress = formatProgress;
            Objects.requireNonNull(summary);
            builder.bitField0 = bitsWithProgress | 8;
            builder.summary = summary;
        }
        // Initialisation is checked through the memo byte: -1 (not computed) is recorded as 1, 1
        // passes, and only a stored 0 makes it throw.
        Item record = builder.build();
        byte state = record.memoizedIsInitialized;
        if (state != -1) {
            if (state == 1) {
                initialized = 1;
            }
        } else {
            record.memoizedIsInitialized = 1;
            initialized = 1;
        }
        if (initialized == 0) {
            throw ProtoErrors.newUninitialized(record);
        }
        return record;
    }

    /**
     * With an update pending the FBReader activity answers; otherwise it returns what
     * turnPage(previous) returns on a ready controller, and false when neither applies.
     */
    public boolean hasPreviousPage() {
        BookController controller;
        if (ShiftPageViewController.updatePending) {
            FBReader reader = getFBReader();
            if (reader != null) {
                return reader.yuZ58ƣyuZ58ബƣ();
            }
        } else if (!((controller = bookController) == null || !controller.isReady())) {
            return bookController.turnPage(PageDirection.previous);
        }
        return false;
    }

    /**
     * Mirrors hasPreviousPage for the next direction, returning the result of turnPage(next).
     */
    public boolean hasNextPage() {
        BookController controller;
        if (ShiftPageViewController.updatePending) {
            FBReader reader = getFBReader();
            if (reader != null) {
                return reader.QI0VHƢQI0VH۷Ƣ();
            }
        } else if (!((controller = bookController) == null || !controller.isReady())) {
            return bookController.turnPage(PageDirection.next);
        }
        return false;
    }

    /**
     * Outside shift mode this is true whenever the controller is ready, regardless of the current
     * page.
     */
    public boolean canGoBack() {
        if (ShiftPageViewController.updatePending) {
            FBReader reader = getFBReader();
            if (reader != null) {
                return reader.AdSEnȌAdSEnђȌ();
            }
        } else {
            BookController controller = bookController;
            if (controller != null) {
                return controller.isReady();
            }
        }
        return false;
    }

    /**
     * Returns the FBReader activity's cursor while an update is pending, else the ready
     * controller's current element, else null.
     */
    public TextCursor getCurrentBookmark() {
        if (ShiftPageViewController.updatePending) {
            FBReader reader = getFBReader();
            if (reader != null) {
                return reader.iUHtǪiUHt़Ǫ();
            }
        } else {
            BookController controller = bookController;
            if (controller != null && controller.isReady()) {
                return this.bookController.getCurrentElement();
            }
        }
        return null;
    }

    /**
     * Reads the cursor of the lite reader's reading position; null when no lite activity or
     * position exists.
     */
    public TextCursor getCurrentTextCursor() {
        LiteReaderActivity activity = ReaderUtility.getLiteActivity();
        if (activity != null) {
            ReadingPosition position = activity.getReadingPosition();
            if (position != null) {
                return position.cursor;
            }
        }
        return null;
    }

    /** The TTS player's listener on this reader; TtsPlaybackManager clears it when it lets go. */
    public Object voiceListener;

    public void setVoiceListener(Object listener) {
        this.voiceListener = listener;
    }

    /**
     * Returns the cursor of the span being spoken, from the FBReader activity or the ready
     * controller by mode.
     */
    public TextCursor getVoiceSpan() {
        if (ShiftPageViewController.updatePending) {
            FBReader reader = getFBReader();
            if (reader != null) {
                return reader.ifWYǭifWYৣǭ();
            }
        } else {
            BookController controller = bookController;
            if (controller != null && controller.isReady()) {
                return this.bookController.getVoiceCursor();
            }
        }
        return null;
    }

    /**
     * Returns the stored page animation option.
     */
    @Override
    public PageAnimation getChapterInfo() {
        return cacheStore.pageAnimationOption.getValue();
    }

    /**
     * Fills the comment links and count from a JSON string; keys that are missing become "", and
     * malformed JSON is logged with all fields unchanged.
     */
    public void parseCommentInfo(String str) {
        try {
            JSONObject jSONObject = new JSONObject(str);
            listUrl = jSONObject.optString("list_url");
            commandUrl = jSONObject.optString("command_url");
            commentCount = jSONObject.optString("comment_count");
            commentInfoPending = false;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a one-key JSON object, e.g. ("id", "7") gives {"id":"7"}; an empty key, or a null
     * value (org.json's put removes the key), gives "{}".
     */
    public final String buildJsonParam(String str, String str2) {
        JSONObject jSONObject = new JSONObject();
        try {
            if (!TextUtils.isEmpty(str)) {
                jSONObject.put(str, str2);
            }
        } catch (Exception e) {
        }
        return jSONObject.toString();
    }

    /**
     * Builds the TTS library check report with fixed module, code "0" and step 1 fields plus the
     * caller's info text.
     */
    public final String buildTtsCheckInfo(String str) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("module", AppConstants.ttsKey);
            jSONObject.put("code", "0");
            jSONObject.put("step", "1");
            jSONObject.put("step_name", "check tts libs");
            jSONObject.put("info", str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jSONObject.toString();
    }

    public final void initOptions() {
        // The ZLibrary instance must already exist, because it is used with no null check.
        ZLibrary library = ZLibrary.Instance();
        int displayDPI = library.getDisplayDPI();
        int pixelWidth = library.getPixelWidth();
        int pixelHeight = library.getPixelHeight();
        // Column spacing unit is the smaller of DPI/5 and the short screen side/30 in integer
        // maths, e.g. DPI 480 on 1080x2340 gives min(96, 36) = 36, so the spacing default is 108.
        int min = Math.min(displayDPI / 5, Math.min(pixelWidth, pixelHeight) / 30);
        twoColumnView = new BooleanSetting("Options", "TwoColumnView", false);
        spaceBetweenColumns = new BoundedIntSetting("Options", "SpaceBetweenColumns", 0, 300, min * 3);
        // Each margin is bounded from 0 to twice its dimension, defaulting to the dimension
        // itself.
        leftMargin = new BoundedIntSetting("Options", "LeftMargin", 0, library.getDimensionPixelSize(R.dimen.dimen_20dp) * 2, library.getDimensionPixelSize(R.dimen.dimen_20dp));
        rightMargin = new BoundedIntSetting("Options", "RightMargin", 0, library.getDimensionPixelSize(R.dimen.dimen_20dp) * 2, library.getDimensionPixelSize(R.dimen.dimen_20dp));
        topMargin = new BoundedIntSetting("Options", "TopMargin", 0, library.getDimensionPixelSize(R.dimen.dimen_12dp) * 2, library.getDimensionPixelSize(R.dimen.dimen_12dp));
        bottomMargin = new BoundedIntSetting("Options", "BottomMargin", 0, library.getDimensionPixelSize(R.dimen.dimen_7dp) * 2, library.getDimensionPixelSize(R.dimen.dimen_7dp));
        footerHeight = new BoundedIntSetting("Options", "FooterHeight", 0, library.getDimensionPixelSize(R.dimen.dimen_24dp) * 2, library.getDimensionPixelSize(R.dimen.dimen_24dp));
        // The header allows up to twice 28dp but defaults to 34dp, which lies inside that range.
        headerHeight = new BoundedIntSetting("Options", "HeaderHeight", 0, library.getDimensionPixelSize(R.dimen.dimen_28dp) * 2, library.getDimensionPixelSize(R.dimen.dimen_34dp));
        // Loaded here so buildReadingRecord can test whether the not-paid bookmark text is
        // present.
        addBookmarkNotPayText = library.getResourceString(R.string.bdreader_add_bookmark_not_pay);
    }

    /**
     * False with no book; true only for the organized online read type.
     */
    public boolean isOrganizedOnline() {
        Book book = currentBook;
        return book != null && book.getReadType() == ReadType.ORGANIZED_ONLINE;
    }

    public boolean isLocalTxt() {
        Book book = currentBook;
        return book != null && book.getReadType() == ReadType.LOCAL_TXT;
    }


    /**
     * Null when no controller exists yet; requestLastPageData and applyWidgetSetting rely on that
     * null check.
     */
    public ModelManager getModelManager() {
        BookController controller = bookController;
        if (controller != null) {
            return controller.modelManager;
        }
        return null;
    }

    @Override
    public ModelManager getSessionSource() {
        return getModelManager();
    }

    /**
     * Null when the controller or its model manager is missing.
     */
    public TextModelList getTextModelList() {
        ModelManager modelManager;
        BookController controller = bookController;
        if (controller == null || (modelManager = controller.modelManager) == null) {
            return null;
        }
        return modelManager.textModelList;
    }

    /**
     * Creates the main and fallback reader views once each, then points chapterInfo at the main
     * view so getBookController and the position getters use it.
     */
    public void initBookControllers() {
        if (bookController == null) {
            bookController = new ReaderView(this);
        }
        if (fallbackReaderView == null) {
            fallbackReaderView = new ReaderView(this);
        }
        ReaderView view = bookController;
        if (view != null) {
            chapterInfo = view;
            refreshReaderView();
        }
    }


    /**
     * Resolves the theme again on every call, so a profile change shows up at once.
     */
    @Override
    public int getPrimaryColor() {
        return currentColorProfile().primaryColor.getValue().intValue();
    }

    public int getSecondaryColor() {
        return currentColorProfile().secondaryColor.getValue().intValue();
    }

    /**
     * Stores a new profile name for the active render mode. In full mode "gray" sets the full
     * cached and current names to gray and copies the lite cached name into the lite current name;
     * "defaultDark" sets both current names but leaves every cached name, so the day theme can be
     * restored.
     */
    public void setColorProfile(String str) {
        String profile = "defaultDark";
        if (!"defaultDark".equals(str)) {
            (TextRenderEngine.getInstance().mode == 0 ? liteColorCachedProfileSetting : colorCachedProfileSetting).setValue(str);
        }
        if (TextRenderEngine.getInstance().mode == 0) {
            liteColorProfileSetting.setValue(str);
        } else {
            colorProfileSetting.setValue(str);
            ThemeResource option = liteColorProfileSetting;
            if (!"defaultDark".equals(str)) {
                profile = liteColorCachedProfileSetting.getValue();
            }
            option.setValue(profile);
        }
        // Clears the cached theme so the next colour read resolves the new name.
        currentTheme = null;
    }

    /**
     * Leaves night mode only when the full profile is "defaultDark": it runs the enabled handler
     * named after the cached full profile, with that name as argument; an unrecognised name falls
     * back to "simple".
     */
    @Override
    public void applyDarkThemeFallback() {
        if ("defaultDark".equals(colorProfileSetting.getValue())) {
            String str = colorCachedProfileSetting.getValue();
            if ("parchment".equals(str)) {
                Object[] objArr = {"parchment"};
                BaseTask action = handlers.get("parchment");
                if (action != null) {
                    if (action.isEnabled()) {
                        action.run(objArr);
                    }
                }
            } else if ("memory".equals(str)) {
                Object[] objArr = {"memory"};
                BaseTask action = handlers.get("memory");
                if (action != null) {
                    if (action.isEnabled()) {
                        action.run(objArr);
                    }
                }
            } else if ("eye_friendly".equals(str)) {
                Object[] objArr = {"eye_friendly"};
                BaseTask action = handlers.get("eye_friendly");
                if (action != null) {
                    if (action.isEnabled()) {
                        action.run(objArr);
                    }
                }
            } else if ("darkyellow".equals(str)) {
                Object[] objArr = {"darkyellow"};
                BaseTask action = handlers.get("darkyellow");
                if (action != null) {
                    if (action.isEnabled()) {
                        action.run(objArr);
                    }
                }
            } else if ("gray".equals(str)) {
                Object[] objArr = {"gray"};
                BaseTask action = handlers.get("gray");
                if (action != null) {
                    if (action.isEnabled()) {
                        action.run(objArr);
                    }
                }
            } else {
                Object[] objArr = {"simple"};
                BaseTask action = handlers.get("simple");
                if (action != null) {
                    if (action.isEnabled()) {
                        action.run(objArr);
                    }
                }
            }
            // After the theme handler runs, the shift view's chapter position is reset.
            if (ShiftPageViewController.isDisplayReady()) {
                ShiftPageViewController shiftViewController = ReaderUtility.getShiftPageView();
                if (shiftViewController != null) {
                    shiftViewController.resetChapterPosition();
                }
            }
        }
    }

    @Override
    public boolean isDefaultDarkTheme() {
        if (TextUtils.equals(currentProfileName(), "defaultDark")) {
            return true;
        }
        return false;
    }

    /**
     * Applies the host's day or night state. Each handler runs before setColorProfile because
     * onNightModeChanged acts only while the profile is not yet dark and applyDarkThemeFallback
     * only while it still is.
     */
    public void applyDayNightTheme(Context context) {
        BookHelper helper = ReaderManager.getInstance(context).readerCallback;
        if (helper != null) {
            String str;
            if (helper.isNightMode()) {
                onNightModeChanged();
                str = "defaultDark";
            } else {
                applyDarkThemeFallback();
                str = currentColorProfileName();
            }
            setColorProfile(str);
        }
    }

    /**
     * In shift mode the loaded page models are cleared before the widget gets the new setting
     * value.
     */
    @Override
    public void applyWidgetSetting(int i) {
        ReaderLibrary library = (ReaderLibrary) ZLibrary.Instance();
        if (library != null && library.getCurrentActivity() != null) {
            ZLAndroidWidget widget = library.getReaderWidget();
            if (widget != null) {
                if (ShiftPageViewController.isDisplayReady()) {
                    ModelManager modelManager = getModelManager();
                    if (modelManager != null) {
                        modelManager.clearModels();
                    }
                }
                widget.tt2oĐtt2oࣵĐ(i);
            }
        }
    }

    /**
     * Does nothing when getBookController returns null.
     */
    public void refreshChapterLayout() {
        BookController controller = getBookController();
        if (controller != null) {
            controller.refreshLayout();
        }
    }

    @Override
    public long getAutoSwitchDayDelay() {
        return autoSwitchDay.getValue();
    }

    @Override
    public long getScreenProtectDelay() {
        return autoSwitchNight.getValue();
    }

    /**
     * Defaults to true when the preference was never saved.
     */
    @Override
    public boolean isSystemBrightness() {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("BDREADER_IS_SYS_BRIGHTNESS", true);
    }

    /**
     * apply() writes the preference in the background without blocking the caller.
     */
    public void saveSystemBrightness(boolean enabled) {
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
        edit.putBoolean("BDREADER_IS_SYS_BRIGHTNESS", enabled);
        edit.apply();
    }

    @Override
    public void stopVoice() {
        // Off the main thread the stop is posted to the main looper.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            // On the main thread a missing manager makes the stop a no-op.
            VoicePlayManager manager = voicePlayManager;
            if (manager != null) {
                manager.GynwYľGynwYشľ();
                return;
            }
            return;
        }
        new Handler(Looper.getMainLooper()).post(new TtsStopTask(this));
    }

    /** Which header and footer rows the page painters draw. */
    public final com.lanmelor.HeaderFooterSettings pageSettings = new com.lanmelor.HeaderFooterSettings();

    /** The followed hyperlinks of the books read; null until one is followed. */
    public com.lanmelor.BookMatcher nightBookRule;

    /** Runs the action a tap zone named, if it has an enabled handler, with the tap point. */
    public void dispatchTouchAction(Object actionId, int x, int y) {
        if (actionId == null) {
            return;
        }
        // The action id is turned into a handler key with String.valueOf, so any object naming a
        // handler works.
        BaseTask action = handlers.get(String.valueOf(actionId));
        if (action != null && action.isEnabled()) {
            action.run(x, y);
        }
    }

    /** The TTS message presenter that shows the next notice over the page (taken once shown). */
    public reader.engine.app.controller.MessagePresenter widgetBridge;

    /** The page index the pay panel was opened on, -1 without an open pay panel. */
    public int getPayPageIndex() {
        PayPanel payPreviewController = ReaderUtility.getPayPreviewController();
        if (payPreviewController != null && payPreviewController.adSource != null) {
            return payPreviewController.adSource.adType;
        }
        return -1;
    }

    @Override
    public boolean isPayPanelShowing() {
        PayPanel payPreviewController = ReaderUtility.getPayPreviewController();
        if (payPreviewController != null) {
            return payPreviewController.isShowing();
        }
        return false;
    }

    /** Busy while the pay panel covers the page (hyperlinks are not drawn then). */
    public boolean isBusy() {
        return isPayPanelShowing();
    }

    /**
     * Any state other than STOP counts as playing, including pause.
     */
    public boolean isVoicePlaying() {
        VoicePlayManager manager = voicePlayManager;
        return manager != null && manager.evxXZūevxXZȮū() != VoicePlayManager.c.STOP;
    }

    /**
     * Stores the chosen page animation; scroll without full screen is replaced by curl and the
     * host is put into scroll mode 2.
     */
    @Override
    public void onPageEvent(PageAnimation animation) {
        cacheStore.pageAnimationOption.setValue(animation);
        if (animation == PageAnimation.scroll && !ReaderManager.fullScreenEnabled) {
            cacheStore.pageAnimationOption.setValue(PageAnimation.curl);
            ReaderManager.getInstance(context).setScrollMode(2);
        }
        // This branch tests the argument, so a scroll request still runs it after being replaced
        // by curl above.
        if (animation == PageAnimation.scroll) {
            JsEnvironment environment = ReaderUtility.getReaderController();
            FBReader reader = ReaderUtility.getFbReader();
            ZLibrary library = ZLibrary.Instance();
            if (!(environment == null || reader == null || library == null)) {
                ReaderManager manager = ReaderManager.getInstance(reader);
                // In landscape the portrait handler is tried first and a nonzero turn direction is
                // set to 2; the portrait handler then runs again for every orientation.
                if ("landscape".equals(library.getOrientationOption().getValue())) {
                    Object[] objArr = new Object[0];
                    BaseTask action = environment.handlers.get("screenOrientationPortrait");
                    if (action != null) {
                        action.tryRun(objArr);
                    }
                    if (manager.turnDirection != 0) {
                        manager.setTurnDirection(2);
                    }
                }
                Object[] portraitArgs = new Object[0];
                BaseTask portraitAction = environment.handlers.get("screenOrientationPortrait");
                if (portraitAction != null) {
                    portraitAction.run(portraitArgs);
                }
            }
        } else {
            // For any other animation the shift view only refreshes its layout.
            ShiftPageViewController shiftViewController = ReaderUtility.getShiftPageView();
            if (shiftViewController != null) {
                shiftViewController.refreshChapterLayout();
            }
        }
        // The menu is always asked to refresh at the end, whatever the animation.
        ReaderMenuManager menuManager = ReaderUtility.getMenuController();
        if (menuManager != null) {
            menuManager.scheduleMenuRefresh();
        }
    }

    /** A menu over the page closed: the menu manager refreshes its state. */
    public void onMenuClosed() {
        ReaderMenuManager menuManager = ReaderUtility.getMenuController();
        if (menuManager != null) {
            menuManager.scheduleMenuRefresh();
        }
    }

    /**
     * Sets the menu orientation text, lets an open main menu view relayout, then schedules a
     * refresh; with no menu manager nothing happens.
     */
    @Override
    public void onOrientationChanged(boolean portrait) {
        ReaderMenuManager menuManager = ReaderUtility.getMenuController();
        if (menuManager != null) {
            if (portrait) {
                menuManager.setOrientation("portrait");
                BMenuView view = menuManager.currentMenuView;
                if (view != null && (view instanceof MainMenuView)) {
                    ((MainMenuView) view).onOrientationChanged();
                }
            } else {
                menuManager.setOrientation("landscape");
                BMenuView view2 = menuManager.currentMenuView;
                if (view2 != null && (view2 instanceof MainMenuView)) {
                    ((MainMenuView) view2).onOrientationChanged();
                }
            }
            menuManager.scheduleMenuRefresh();
        }
    }

    @Override
    public boolean isPluginEnabled() {
        return AutoScroll.enabled;
    }

    @Override
    public void dispatchAction(String str, String str2) {
        ReaderUtility.dispatchAction(str, str2);
    }

    @Override
    public void showBannerView(View view, String str) {
        BannerController.getInstance().setBanner(view, str);
    }

    @Override
    public void showBannerAd(View view, String str) {
        BannerAdManager2.getInstance().bindAdView(view, str);
    }

    @Override
    public void bindKey(int key, boolean longPress, String action) {
        BindingConfiguration bindings = this.keyBindings;
        if (bindings != null) {
            bindings.bindKey(key, longPress, action);
        }
    }

    public void noop2() {
    }

    /**
     * True only when the turn mode is "all_screen"; null, "" and "right_to_left" give false.
     */
    @Override
    public boolean isFullScreenTurn() {
        String s = cacheStore.turnModeOption.getValue();
        return s != null && !s.equals("") && !s.equals("right_to_left") && s.equals("all_screen");
    }

    public void moveToChapter(int i, String s) {
        BookController controller = bookController;
        if (controller != null) {
            controller.moveToChapter(i, s);
        }
    }

    /**
     * The host's chapter jump (ReaderManager.updateReaderLayout with a chapter's index, e.g. an
     * accepted cloud reading position): the reader moves to that chapter and records it.
     */
    @Override
    public void updateLayout(int chapterIndex, int progress) {
        moveToChapter(chapterIndex, null);
        updateChapterPosition(chapterIndex, null);
    }

    /**
     * Returns "" without a page manager or for a negative index; the lite activity's chapter index
     * is used when one exists, otherwise getCurrentPosition.
     */
    @Override
    public String getCurrentChapterKey() {
        ModelManager modelManager = ReaderUtility.getPageManager();
        if (modelManager == null) {
            return "";
        }
        LiteReaderActivity activity = ReaderUtility.getLiteActivity();
        int index;
        if (activity == null) {
            index = getCurrentPosition();
            if (index < 0) {
                return "";
            }
        } else {
            index = activity.getCurrentChapterIndex();
        }
        return modelManager.getChapterKey(index);
    }

    @Override
    public boolean hasVisibleAdContainer() {
        FBReader reader = ReaderUtility.getFbReader();
        // The container must also have at least one child.
        return reader != null && reader.ptU4JǇptU4JьǇ() != null && reader.ptU4JǇptU4JьǇ().getVisibility() == View.VISIBLE
                && reader.ptU4JǇptU4JьǇ().getChildCount() > 0;
    }

    /**
     * Reads the page index from the presenter held by AppState.instance, not from this object; ""
     * when that or its controller is missing.
     */
    @Override
    public String getCurrentPageId() {
        ReaderPresenter presenter = (ReaderPresenter) AppState.instance;
        if (presenter != null) {
            BookController controller = presenter.bookController;
            if (controller != null) {
                return ChapterUtils.getPageId(controller.pageState.pageIndex);
            }
        }
        return "";
    }

    /**
     * An FBReader activity answers first; otherwise the lite reader activity, and false when
     * neither exists.
     */
    @Override
    public boolean isTextReaderActive() {
        ReaderLibrary library = (ReaderLibrary) ZLibrary.Instance();
        if (library == null) {
            return false;
        }
        ReaderLauncherActivity currentActivity = library.getCurrentActivity();
        if (currentActivity instanceof FBReader) {
            return ((FBReader) currentActivity).JtrXUȆJtrXU່Ȇ();
        }
        LiteReaderActivity activity = library.getLiteReaderActivity();
        if (activity != null) {
            return activity.isTextReaderActive();
        }
        return false;
    }

    @Override
    public boolean isVoiceActive() {
        VoicePlayManager manager = voicePlayManager;
        if (manager == null || !(manager.evxXZūevxXZȮū() == VoicePlayManager.c.PLAYING || manager.evxXZūevxXZȮū() == VoicePlayManager.c.BLOCK || manager.evxXZūevxXZȮū() == VoicePlayManager.c.PAUSE)) {
            return false;
        }
        return true;
    }

    @Override
    public String resolveStringRes(String str) {
        return ReaderUtility.getNovelResString(str);
    }

    /**
     * Forwards the event to the reader widget; false when there is no widget.
     */
    @Override
    public boolean onReaderTouch(MotionEvent motionEvent) {
        ZLAndroidWidget widget = ReaderUtility.getReaderWidget();
        return widget != null ? widget.onTouchEvent(motionEvent) : false;
    }

    /**
     * Reloads one chapter online with a ChapterRefreshListener that remembers the page index at
     * submit time; currentBook, bookController and the bridge are all used without null checks.
     */
    @Override
    public void refreshChapter(int chapterIndex) {
        Book book = currentBook;
        BookController controller = getBookController();
        int pageIndex = bookController.pageState.pageIndex;
        EventBridge bridge = ReaderHelper2.getTtsEngine(context);
        OnlineChapterLoadTask task = new OnlineChapterLoadTask(context, BaseTask.buildChapterParams(book.getNovelId(), chapterIndex, book.getReadType(), 3), book, chapterIndex,
                2, controller.modelManager, new ChapterRefreshListener(this, pageIndex));
        bridge.submit(1, book.getNovelId(), EventType.ONLINEIMMEDIATELY, task, false);
    }

    /** A failure reading the cached text (storage error): tells the reader with the data-error toast. */
    public void notifyError(Object error) {
        ReaderUtility.showWifiErrorToast(context);
    }

    /** Loads the chapter's content again, as the page adapter asks for a page still loading. */
    public void requestChapterContent(int chapterIndex) {
        refreshChapter(chapterIndex);
    }

    /** The current theme's page background colour. */
    public int getBackgroundColor() {
        return currentColorProfile().background.getValue().intValue();
    }

    public void refreshPageText(int i, String s) {
        BookController controller = bookController;
        if (controller != null) {
            controller.refreshPageText(i, s);
        }
    }

    /**
     * Runs the enabled "night" handler with "defaultDark" and resets the shift view position, but
     * only when the full profile is not already dark, so repeated calls do nothing.
     */
    @Override
    public void onNightModeChanged() {
        if (!"defaultDark".equals(colorProfileSetting.getValue())) {
            Object[] objArr = {"defaultDark"};
            BaseTask action = handlers.get("night");
            if (action != null && action.isEnabled()) {
                action.run(objArr);
            }
            if (ShiftPageViewController.isDisplayReady()) {
                ShiftPageViewController shiftViewController = ReaderUtility.getShiftPageView();
                if (shiftViewController != null) {
                    shiftViewController.resetChapterPosition();
                }
            }
        }
    }

    /**
     * Updates the pay panel after a payment event, then reloads the affected chapter. States 1 and
     * 3 add the chapter index to pageIndexes and close the panel and its controller; state 2
     * reopens the panel with its current ad source; other states only reach the reload.
     */
    @Override
    public void onPaymentStateChanged(int state, int chapterIndex) {
        ReaderLibrary library = (ReaderLibrary) ZLibrary.Instance();
        if (library != null && library.getCurrentActivity() != null) {
            ZLAndroidWidget widget = library.getReaderWidget();
            if (widget == null) {
                return;
            }
            PayPanel payPreviewController = widget.getPayPreviewController();
            if (payPreviewController != null) {
                boolean recordPage = false;
                if (state == 3 || state == 1) {
                    recordPage = true;
                }
                if (payPreviewController.pageIndexes == null) {
                    payPreviewController.pageIndexes = new ArrayList<>();
                }
                if (recordPage) {
                    payPreviewController.pageIndexes.add(Integer.valueOf(chapterIndex));
                }
                if (state != 1) {
                    if (state != 2) {
                        if (state == 3) {
                            payPreviewController.hide();
                            ReadSettingsCallback previewView = payPreviewController.controller;
                            if (previewView != null) {
                                previewView.dismiss();
                            }
                        }
                    } else if (payPreviewController.adSource != null) {
                        payPreviewController.hide();
                        payPreviewController.showPanel(payPreviewController.adSource);
                    }
                } else {
                    payPreviewController.hide();
                    ReadSettingsCallback previewView = payPreviewController.controller;
                    if (previewView != null) {
                        previewView.dismiss();
                    }
                }
                // Outside shift mode the whole widget gets setting 2; in shift mode the chapter is
                // marked PREPARING, reloaded, and the shift view moved to the key built from (0,
                // 0, 0) of that chapter, e.g. state 3 for chapter 12 ends at chapter 12's start.
                boolean displayReady = ShiftPageViewController.isDisplayReady();
                AppState appState = AppState.instance;
                if (appState != null) {
                    if (!displayReady) {
                        appState.applyWidgetSetting(2);
                    } else {
                        ShiftPageViewController shiftViewController = ShiftPageViewController.getInstance();
                        if (shiftViewController != null) {
                            ModelManager modelManager = ReaderUtility.getPageManager();
                            if (modelManager != null) {
                                modelManager.setStyleRange(chapterIndex, 1, LoadFailure.PREPARING);
                            }
                            appState.refreshChapter(chapterIndex);
                            String key = ModelManager.buildKey(0, 0, 0);
                            shiftViewController.updateChapterPosition(chapterIndex, key);
                            shiftViewController.setChapterWithIndex(chapterIndex, key);
                            shiftViewController.requestChapter(chapterIndex, key);
                        }
                    }
                }
            }
        }
    }

    public void noop1() {
    }

    /** Called when the reader's cancel listener fires (ReaderCancelListener2); the cancelled work is the text engine's. */
    public void onCancel() {
    }
}
