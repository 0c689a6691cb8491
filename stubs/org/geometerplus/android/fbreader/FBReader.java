package org.geometerplus.android.fbreader;

/**
 * Stand-in for the text engine's reader activity (outside code that no registry serves): no text engine; it sets up the
 * project's reader code as the engine's activity does (presenter, menu host, a blank page widget, the library's running
 * reader) and answers defaults elsewhere. It runs the engine's own first-commit pieces where the engine does (ReadStateSync,
 * LegalNoticeFetchTask when a book shows; ReaderUpdateTask on resume).
 */

public class FBReader extends app.ad.model2.ReaderLauncherActivity {

    /** Whether the reader's text view is showing (the stand-in has no text engine: false). */
    public boolean JtrXUȆJtrXU່Ȇ() {
        return false;
    }

    /** The text engine's bookmark cursor (none in the stand-in). */
    public com.lanmelor.TextCursor iUHtǪiUHt़Ǫ() {
        return null;
    }

    /** The text engine's voice-read cursor (none in the stand-in). */
    public com.lanmelor.TextCursor ifWYǭifWYৣǭ() {
        return null;
    }

    /** The book the reader shows (as the intent gave it), or null before one opens. */
    public static app.ad.model2.BookInfo abl6Ǯabl6ޔǮ(org.geometerplus.android.fbreader.FBReader arg0) {
        return arg0.shownBook;
    }

    public static void pug0Rƾpug0R੬ƾ(org.geometerplus.android.fbreader.FBReader arg0, app.reader.presenter.ReaderPresenter arg1) {
    }

    public static void GQqYgǓGQqYgɄǓ(org.geometerplus.android.fbreader.FBReader arg0) {
    }

    public static app.reader.presenter.ReaderPresenter getPresenter(org.geometerplus.android.fbreader.FBReader arg0) {
        return arg0.presenter;
    }

    /** Applies the reader's presenter (ReaderUpdateTask): the page is drawn again from it. */
    public static void applyPresenter(org.geometerplus.android.fbreader.FBReader arg0, app.reader.presenter.ReaderPresenter arg1) {
        if (arg1 == arg0.presenter) {
            arg0.QoREŻQoREညŻ();
        }
    }

    /** The reader's activity: this one. */
    public android.app.Activity n() {
        return this;
    }

    /** Set while the page redraws (showing the pay panel redraws the reader). */
    private boolean redrawing;

    /**
     * Redraws the page. The stand-in draws no text, but a chapter the reader may not read until
     * it is bought (or the user signs in) shows in the page widget's pay panel, with the chapter's
     * pay info as its load left it, as the engine shows it; on another chapter the panel hides. A
     * chapter waiting to be bought that the host's reward lets be read free (onRewardCheck, asked
     * once a redraw) opens as a readable one, without the panel.
     */
    public void QoREŻQoREညŻ() {
        app.core.model.core.core.LoadFailure failure = shownFailure();
        if (failure == app.core.model.core.core.LoadFailure.FAILED_PAY_ERROR && rewardFree()) {
            failure = app.core.model.core.core.LoadFailure.READY;
        }
        if (widget != null) widget.showLoadFailure(failure == app.core.model.core.core.LoadFailure.FAILED_NETWORK_DATA_ERROR
                || failure == app.core.model.core.core.LoadFailure.FAILED_NETWORK_SITE_ERROR);
        showInPageAd(failure);
        showChapterTail(failure);
        reportShownPage();
        saveReadProgress(false);
        app.reader.menu.settings.PayPanel panel = widget == null ? null : widget.getPayPreviewController();
        if (redrawing || panel == null || failure == null) {
            return;
        }
        redrawing = true;
        try {
            com.lanmelor.ModelManager manager = presenter.getBookController().modelManager;
            com.lanmelor.AdInfo4 payInfo = manager.getAdInfo(presenter.bookController.pageState.pageIndex);
            if (payInfo != null && isWaiting(failure)) {
                payInfo.status = failure == app.core.model.core.core.LoadFailure.FAILED_LOGIN_ERROR
                        ? app.ad.model2.AdStatus.STATUS_NOT_LOGIN : app.ad.model2.AdStatus.STATUS_NOT_PAY;
                if (!panel.isShowing() || panel.adSource != payInfo) {
                    panel.hide();
                    panel.showPanel(payInfo);
                }
            } else if (panel.isShowing()) {
                panel.hide();
            }
        } finally {
            redrawing = false;
        }
    }

    /** The shown chapter's load state, or null while no book's chapters are loaded. */
    private app.core.model.core.core.LoadFailure shownFailure() {
        if (presenter == null || presenter.bookController == null
                || presenter.getBookController().modelManager == null) {
            return null;
        }
        return presenter.getBookController().modelManager.getStyleAt(presenter.bookController.pageState.pageIndex);
    }

    /** Whether a chapter in this state waits to be bought or for a sign-in (shows its pay preview). */
    private static boolean isWaiting(app.core.model.core.core.LoadFailure failure) {
        return failure == app.core.model.core.core.LoadFailure.FAILED_PAY_ERROR
                || failure == app.core.model.core.core.LoadFailure.FAILED_LOGIN_ERROR;
    }

    /** Asks the host whether its reward lets the shown chapter be read free (onRewardCheck with the chapter's id). */
    private boolean rewardFree() {
        app.ad.model2.ReaderManager manager = app.ad.model2.ReaderManager.getInstance(this);
        com.lanmelor.ModelManager models = presenter.getBookController().modelManager;
        com.lanmelor.Chapter chapter = models.bookDirectory == null ? null
                : models.bookDirectory.getChapterItem(presenter.bookController.pageState.pageIndex);
        return chapter != null && manager.readerCallback instanceof com.lanmelor.AdProvider
                && ((com.lanmelor.AdProvider) manager.readerCallback).onRewardCheck(chapter.chapterId);
    }

    /** The in-page ad view laid in the page, and the page (book and chapter) it was asked for. */
    private android.view.View inPageAd;
    private String inPageAdPage;

    /**
     * Stands for the engine's ad page: when a chapter's page shows (the redraw after its load, or
     * after a move to another chapter), the engine asks the host for that page's in-page ad view
     * (get_ad_view with the page's id) and lays it in the page, over the page widget; the host's
     * code fills it. A chapter waiting to be bought shows its pay preview instead, with no ad.
     */
    private void showInPageAd(app.core.model.core.core.LoadFailure failure) {
        app.ad.model2.ReaderManager manager = app.ad.model2.ReaderManager.getInstance(this);
        if (!(manager.readerCallback instanceof com.lanmelor.AdProvider) || widget == null
                || !(widget.getParent() instanceof android.view.ViewGroup) || presenter == null
                || presenter.currentBook == null || presenter.bookController == null
                || presenter.bookController.modelManager == null
                || presenter.bookController.modelManager.bookDirectory == null) {
            return;
        }
        String page = isWaiting(failure) ? null
                : presenter.currentBook.getNovelId() + "-" + presenter.bookController.pageState.pageIndex;
        if (page == null ? inPageAd == null : page.equals(inPageAdPage)) {
            return;
        }
        inPageAdPage = page;
        android.view.View ad = page == null ? null
                : ((com.lanmelor.AdProvider) manager.readerCallback).createAdView("get_ad_view", null, page);
        android.view.ViewGroup container = (android.view.ViewGroup) widget.getParent();
        if (inPageAd != null) {
            container.removeView(inPageAd);
        }
        inPageAd = ad;
        if (ad == null) {
            return;
        }
        if (ad.getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) ad.getParent()).removeView(ad);
        }
        android.widget.RelativeLayout.LayoutParams params = new android.widget.RelativeLayout.LayoutParams(-1, -2);
        params.addRule(android.widget.RelativeLayout.CENTER_IN_PARENT);
        container.addView(ad, container.indexOfChild(widget) + 1, params);
    }

    /** Runs the task on the main thread after arg1 ms. */
    public void obmBMƺobmBMٿƺ(Runnable arg0, long arg1) {
        new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(arg0, arg1);
    }

    public void TsOBKƙTsOBKǿƙ() {
    }

    public void oDSgqǜoDSgqˀǜ(boolean arg0) {
    }

    public app.ad.model2.BookInfo getBookInfo() {
        return null;
    }

    /** The host of the reader's bottom view with the read-time text; none in this stand-in. */
    public com.lanmelor.BookInfo getReadTimeHost() {
        return null;
    }

    public void g1DELƟg1DELཏƟ() {
    }

    public void onAutoScrollStart() {
    }

    /** Closes the menu and the panel open over it. */
    public void hideMenu() {
        if (menuHost == null) return;
        if (menuHost.activeMenu != null) menuHost.activeMenu.DolxnĖDolxnෆĖ();
        if (menuHost.currentMenuView != null) menuHost.currentMenuView.DolxnĖDolxnෆĖ();
    }

    /** Opens the menu panel MenuHost picks. */
    public void showMenu() {
        if (menuHost == null) return;
        menuHost.showMenu();
        if (menuHost.activeMenu != null) menuHost.activeMenu.s5lwnĦs5lwnཽĦ();
    }

    public void runOnUiThread(com.lanmelor.EndScrollTask arg0) {
    }

    public void onAutoScrollStop() {
    }

    public void afterAutoScrollStop() {
    }

    public void XLjJźXLjJۈź() {
    }

    public void refreshContent() {
    }

    public void q7bdNǄq7bdNಆǄ() {
    }

    public void ufON0ƩufON0ଟƩ() {
    }

    /** Lays the pages out again: the stand-in's one page shows (and is reported) anew. */
    public void h51AȀh51A๒Ȁ() {
        shownPageCid = null;
        reportShownPage();
    }

    public void JAPLRǨJAPLRࠈǨ(boolean arg0) {
    }

    public void Bu9QƤBu9QƀƤ() {
    }

    public void Ji9pƐJi9pฌƐ() {
    }

    public core.core.reader.lite.ReaderSession vcZkZǍvcZkZȗǍ() {
        return null;
    }

    public void OdXcơOdXcݘơ() {
    }

    public void kXxphǾkXxphşǾ() {
    }

    private boolean resumed;

    /** The project's reader code the engine's activity sets up: its presenter and its menu host over the view container. */
    private app.reader.presenter.ReaderPresenter presenter;
    public com.lanmelor.MenuHost menuHost;
    /** The engine's page widget (a blank view here); it hands the menu host on to the reader code. */
    public org.geometerplus.zlibrary.ui.android.view.ZLAndroidWidget widget;
    /** The reader's page view, which the widget hands its taps to. */
    public com.lanmelor.ReaderAdapterHost pageView;
    private com.lanmelor.ScriptHost scripts;

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        android.widget.RelativeLayout container = new android.widget.RelativeLayout(this);
        setContentView(container);
        widget = new org.geometerplus.zlibrary.ui.android.view.ZLAndroidWidget(this, null);
        widget.setId(com.example.novelaarmerge.R.id.main_view);
        container.addView(widget, new android.widget.RelativeLayout.LayoutParams(-1, -1));
        // The engine's ad layers over the page: the ad layout BannerAdManager2 shows and hides, and the chapter-end tail (hidden until it shows).
        adLayout = new android.widget.RelativeLayout(this);
        container.addView(adLayout, new android.widget.RelativeLayout.LayoutParams(-1, -1));
        tailContainer = new android.widget.RelativeLayout(this);
        tailContainer.setVisibility(android.view.View.GONE);
        container.addView(tailContainer, new android.widget.RelativeLayout.LayoutParams(-1, -1));
        // The engine's bottom banner area over the page, 80dp high (the reader's code fills it with the banner ad).
        bannerContainer = new android.widget.RelativeLayout(this);
        android.widget.RelativeLayout.LayoutParams bannerParams = new android.widget.RelativeLayout.LayoutParams(-1,
                (int) (80 * getResources().getDisplayMetrics().density));
        bannerParams.addRule(android.widget.RelativeLayout.ALIGN_PARENT_BOTTOM);
        container.addView(bannerContainer, bannerParams);
        // The full reader runs: the reader's settings read their full-reader options (mode 0 is the lite reader's).
        com.lanmelor.TextRenderEngine.mode = 1;
        presenter = new app.reader.presenter.ReaderPresenter(this);
        // The running reader, which the presenter's book open looks for (the setup task opens the intent's book).
        app.core.model.model.view.core.AndroidZLibrary.reader = this;
        // The engine has the host initialize its reader before it opens the book.
        if (app.ad.model2.ReaderManager.getInstance(this).readerCallback instanceof com.lanmelor.AdProvider) {
            ((com.lanmelor.AdProvider) app.ad.model2.ReaderManager.getInstance(this).readerCallback).initReader(this, getIntent().getExtras());
        }
        new com.lanmelor.ReaderSetupTask(this).run();
        pageView = new com.lanmelor.ReaderAdapterHost(presenter);
        // The engine's own actions: the page's middle tap zone opens the menu (or closes the open
        // one), the settings panel's "more settings" opens the preference page, and a menu panel's
        // animated close hides it.
        presenter.handlers.put("menu", new com.lanmelor.MenuAction(this, presenter) {
            @Override
            public void run(Object... params) {
                FBReader reader = readerRef.get();
                if (reader != null && reader.menuHost != null && reader.menuHost.isMenuShowing()) {
                    reader.hideMenu();
                } else if (reader != null) {
                    reader.showMenu();
                }
            }
        });
        presenter.handlers.put("preferences", new com.lanmelor.PreferenceMenuAction(this, presenter));
        presenter.handlers.put("menu_hide", new com.lanmelor.MenuAction(this, presenter) {
            @Override
            public void run(Object... params) {
                FBReader reader = readerRef.get();
                if (reader != null) {
                    reader.hideMenu();
                }
            }
        });
        // The engine's script functions that ReaderManager.callScriptFunction calls: the theme
        // is the presenter's current colour profile, which the theme handlers above set.
        scripts = new com.lanmelor.ScriptHost();
        scripts.register("getReaderTheme", args -> presenter.currentProfileName());
        com.lanmelor.ScriptHost.instance = scripts;
        menuHost = new com.lanmelor.MenuHost(this, container, presenter, this);
        // The engine's application the brightness bar runs its action on (the stand-in registers no action).
        menuHost.readerPlugin = new com.lanmelor.ReaderApplication();
        // The host's reader calls (page-turn mode, text size, rest time) go to the running reader.
        app.ad.model2.ReaderManager.getInstance(this).readerCore = presenter;
        // The engine's application bridge, whose exit the back key's "exit" action runs.
        new com.lanmelor.ServiceBridge(presenter);
        // The engine's library is the host's menu bridge (its finishActivity closes the reader).
        app.ad.model2.ReaderManager.getInstance(this).pageController = (com.lanmelor.ReaderMenuBridge) org.geometerplus.zlibrary.core.library.ZLibrary.Instance();
        presenter.bindKey(android.view.KeyEvent.KEYCODE_BACK, false, "exit");
    }

    /** The back key runs the action bound to it (the reader's exit), as the engine's key handling does. */
    @Override
    public void onBackPressed() {
        if (presenter == null || !presenter.dispatchCommand(android.view.KeyEvent.KEYCODE_BACK, false)) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        saveReadProgress(true);
        if (app.core.model.model.view.core.AndroidZLibrary.reader == this) app.core.model.model.view.core.AndroidZLibrary.reader = null;
        if (com.lanmelor.ScriptHost.instance == scripts) com.lanmelor.ScriptHost.instance = null;
        app.ad.model2.ReaderManager manager = app.ad.model2.ReaderManager.getInstance(this);
        if (manager.readerCore == presenter) manager.readerCore = null;
        // The engine tells the host that the reader closes: the host resets its book's state (the banner's count-down).
        if (manager.readerCallback instanceof com.lanmelor.AdProvider) ((com.lanmelor.AdProvider) manager.readerCallback).resetTtsState();
        super.onDestroy();
    }

    /**
     * The reader's lifecycle goes to the host's lifecycle callback (ReaderManager.popupCallback),
     * under the callback's names: start is onInit, resume onStart, pause onStop.
     */
    private com.lanmelor.PopupCallback lifecycle() {
        return app.ad.model2.ReaderManager.getInstance(this).popupCallback;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (lifecycle() != null) lifecycle().onInit(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        if (lifecycle() != null) lifecycle().onStart(this);
        // The engine times the open book's reading for the host: a read flow (the book's id) starts
        // on resume and ends on pause with the seconds read.
        app.ad.model2.ReaderManager manager = app.ad.model2.ReaderManager.getInstance(this);
        readSince = android.os.SystemClock.uptimeMillis();
        if (manager.readerCallback instanceof com.lanmelor.AdProvider && presenter != null && presenter.currentBook != null) {
            ((com.lanmelor.AdProvider) manager.readerCallback).onChapterRead(com.lanmelor.NovelUtility.toLong(presenter.currentBook.getNovelId()), false, "");
        }
        // Back in the foreground (e.g. from a reward video), the engine draws its page again.
        new com.lanmelor.ReaderUpdateTask(this).run();
    }

    @Override
    protected void onPause() {
        saveReadProgress(true);
        resumed = false;
        if (shownBook != null) new com.lanmelor.ReadStateSync(this).run(); // the read time so far to the ad sinks
        if (lifecycle() != null) lifecycle().onStop(this);
        app.ad.model2.ReaderManager manager = app.ad.model2.ReaderManager.getInstance(this);
        if (manager.readerCallback instanceof com.lanmelor.AdProvider) {
            ((com.lanmelor.AdProvider) manager.readerCallback).setBookFlag((android.os.SystemClock.uptimeMillis() - readSince) / 1000, false);
        }
        super.onPause();
    }

    /** When the reader last came to the foreground (uptime ms), the start of its read flow. */
    private long readSince;

    /** Whether the reader is in the foreground (between onResume and onPause). */
    public boolean yOWTȃyOWT್ȃ() {
        return resumed;
    }

    public boolean isNightMode() {
        return false;
    }

    /** The chapter whose tail the chapter-end container holds. */
    private String tailChapter;

    /**
     * Stands for the engine laying out a chapter's end: when a chapter shows, the engine asks the
     * host for that chapter's tail ad view (GET_CHAPTER_TAIL_AD_VIEW, dataId the chapter id) and
     * puts it in the chapter-end container. With no pages here, the container shows over the page.
     * Under a chapter's pay preview the engine asks for the reward text alone (onlyShowJiliText).
     */
    private void showChapterTail(app.core.model.core.core.LoadFailure failure) {
        app.ad.model2.ReaderManager manager = app.ad.model2.ReaderManager.getInstance(this);
        if (presenter == null || presenter.bookController == null || manager.readerCallback == null
                || presenter.getBookController().modelManager == null
                || presenter.getBookController().modelManager.bookDirectory == null) {
            return;
        }
        com.lanmelor.ModelManager models = presenter.getBookController().modelManager;
        int index = presenter.bookController.pageState.pageIndex;
        com.lanmelor.Chapter chapter = models.bookDirectory.getChapterItem(index);
        // A chapter that waits for a sign-in shows its pay preview, not its end.
        if (failure == app.core.model.core.core.LoadFailure.FAILED_LOGIN_ERROR) {
            tailContainer.setVisibility(android.view.View.GONE);
            tailChapter = null;
            return;
        }
        boolean rewardOnly = failure == app.core.model.core.core.LoadFailure.FAILED_PAY_ERROR;
        if (chapter == null || chapter.chapterId == null || (chapter.chapterId + rewardOnly).equals(tailChapter)) {
            return;
        }
        tailChapter = chapter.chapterId + rewardOnly;
        org.json.JSONObject args = new org.json.JSONObject();
        try {
            args.put("onlyShowJiliText", rewardOnly).put("params", "").put("dataId", chapter.chapterId);
        } catch (org.json.JSONException ignored) {
        }
        android.view.View tail = manager.readerCallback.getView("GET_CHAPTER_TAIL_AD_VIEW", args);
        if (rewardOnly && manager.readerCallback instanceof com.lanmelor.AdProvider) {
            // a tail the chapter had before it waited to be bought gives way to the reward text
            ((com.lanmelor.AdProvider) manager.readerCallback).handleCommand("resetChapterTailAdData", null);
            tail = manager.readerCallback.getView("GET_CHAPTER_TAIL_AD_VIEW", args);
        }
        tailContainer.removeAllViews();
        if (tail != null && tail.getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) tail.getParent()).removeView(tail);
        }
        if (tail != null) {
            // at the chapter's end: the page's foot, above the bottom banner
            android.widget.RelativeLayout.LayoutParams params = new android.widget.RelativeLayout.LayoutParams(-1, -2);
            params.addRule(android.widget.RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.bottomMargin = (int) (80 * getResources().getDisplayMetrics().density);
            tailContainer.addView(tail, params);
        }
        tailContainer.setVisibility(tail != null ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    /** The reader's chapter-end tail container (its tail ad). */
    private android.widget.RelativeLayout tailContainer;

    public android.widget.RelativeLayout sKsbaǏsKsba২Ǐ() {
        return tailContainer;
    }

    public FBReader(org.geometerplus.android.fbreader.FBReader arg0) {
    }

    /**
     * Opens the book the intent names (its "book_info", as ReaderManager.openBookInFbReader puts
     * it) in the reader's presenter: the engine's book of that id, name, read type and position.
     */
    public static void gEBdWƼgEBdWڬƼ(org.geometerplus.android.fbreader.FBReader arg0, Object arg1, java.lang.Object arg2, boolean arg3) {
        java.io.Serializable extra = arg1 instanceof android.content.Intent
                ? ((android.content.Intent) arg1).getSerializableExtra("book_info") : null;
        if (!(extra instanceof app.ad.model2.BookInfo) || arg0.presenter == null) {
            return;
        }
        app.ad.model2.BookInfo info = (app.ad.model2.BookInfo) extra;
        org.geometerplus.fbreader.book.Book book = new org.geometerplus.fbreader.book.Book(info.bookId,
                info.novelName == null ? null : info.novelName.toString(), null,
                com.lanmelor.ModelManager.readTypeFromCode(info.bookType), null);
        book.setChapterIndex(Math.max(info.chapterIndex, 0));
        book.setChapterOffset(info.chapterOffset);
        // The engine opens the book with its reading record (the bookmark's save request) and keeps it while the book shows.
        arg0.presenter.openBookWithCallback(book, null, null, null);
        arg0.presenter.recordEnabled = true;
        // The engine reads the book's saved bookmarks (ReaderManager.loadBookmark) into its save request.
        app.ad.model2.BookInfo marked = book.createBookInfo();
        marked.type = book.getReadType() == null ? 0 : book.getReadType().ordinal();
        com.lanmelor.BookmarkHolder held = app.ad.model2.ReaderManager.getInstance(arg0).loadBookmark(marked);
        if (held != null && arg0.presenter.saveRequest != null && !held.bookmarks.items.isEmpty()) arg0.presenter.saveRequest.source = new com.lanmelor.FileSaveRequest.Source(held.bookmarks.getItem(0));
        // The engine shows the book from its chapter (the one kept for it, or the one chosen).
        if (arg0.presenter.bookController != null) arg0.presenter.bookController.pageState.pageIndex = book.getChapterIndex();
        // The engine tells the host which book it now reads (the host starts the book's banner then).
        app.ad.model2.ReaderManager manager = app.ad.model2.ReaderManager.getInstance(arg0);
        if (manager.readerCallback != null) {
            manager.readerCallback.onReaderBookChanged(info);
        }
        // The book is loaded and shows: the engine tells the host (onDownloadComplete: the reader's
        // show report, the book's free-reading time and reading activity).
        if (manager.readerCallback instanceof com.lanmelor.AdProvider) {
            ((com.lanmelor.AdProvider) manager.readerCallback).onDownloadComplete(info);
        }
        arg0.bookShown(info);
        // The engine asks the host for the book's cloud position (handleAdStatus) as it opens it.
        if (manager.readerCallback instanceof com.lanmelor.AdProvider) {
            ((com.lanmelor.AdProvider) manager.readerCallback).handleAdStatus(true, book.createBookInfo());
        }
    }

    /** The book the reader shows. */
    private app.ad.model2.BookInfo shownBook;

    /**
     * The engine's own pieces when a book shows: the open book and read time go to the ad sinks
     * (ReadStateSync), and, once the page is up, the reader asks the host for the book's legal
     * notice (LegalNoticeFetchTask).
     */
    private void bookShown(app.ad.model2.BookInfo info) {
        shownBook = info;
        new com.lanmelor.ReadStateSync(this).run();
        obmBMƺobmBMٿƺ(new com.lanmelor.LegalNoticeFetchTask(new FBReader$a(this)), 1000L);
    }

    /** The view over the page that holds the legal notice back while it shows: the open menu panel. */
    public static android.view.View yAjNQǋyAjNQĬǋ(org.geometerplus.android.fbreader.FBReader arg0) {
        return arg0.menuHost == null ? null : arg0.menuHost.activeMenu;
    }

    /** The chapter whose position the host last got. */
    private int savedChapter = -1;

    /**
     * Stands for the engine's progress save: when it leaves a chapter (another one shows) or the
     * book (the reader pauses), it hands the host the open book's position (saveReadProgress):
     * the chapter's index and offset as the read position (the stand-in lays a chapter on one
     * page, so at its start), its title and id, and the book's progress in percent.
     */
    private void saveReadProgress(boolean leaving) {
        app.ad.model2.ReaderManager manager = app.ad.model2.ReaderManager.getInstance(this);
        if (shownBook == null || presenter == null || presenter.bookController == null
                || presenter.getBookController().modelManager == null
                || presenter.getBookController().modelManager.bookDirectory == null
                || !(manager.readerCallback instanceof com.lanmelor.AdProvider)) {
            return;
        }
        int index = presenter.bookController.pageState.pageIndex;
        com.lanmelor.TextModelList chapters = presenter.getBookController().modelManager.bookDirectory;
        com.lanmelor.Chapter chapter = chapters.getChapterItem(index);
        if (chapter == null || (!leaving && index == savedChapter)) {
            return;
        }
        savedChapter = index;
        app.ad.model2.BookInfo position = new app.ad.model2.BookInfo(shownBook);
        // the book's type as the opened book info holds it (a download book info under its own field)
        position.type = shownBook instanceof app.novel.download.BookInfo
                ? ((app.novel.download.BookInfo) shownBook).bookType : shownBook.bookType;
        position.readPageIndex = String.valueOf(index);
        position.readOffset = "0";
        position.readProgress = 100f * index / chapters.chapters.size();
        position.currentChapter = chapter.chapterName;
        position.currentChapterId = chapter.chapterId;
        position.chapterProgress = 0f;
        ((com.lanmelor.AdProvider) manager.readerCallback).saveReadProgress(position);
    }

    public void d9C48ƴd9C48ฑƴ(Object arg0) {
    }

    public FBReader(android.view.ViewGroup arg0) {
    }

    public boolean yuZ58ƣyuZ58ബƣ() {
        return false;
    }

    public boolean QI0VHƢQI0VH۷Ƣ() {
        return false;
    }

    public boolean AdSEnȌAdSEnђȌ() {
        return false;
    }

    /** Hands a task to the reader; this stand-in runs it on the UI thread. */
    public void fBhYaƸfBhYaြƸ(Runnable task) {
        runOnUiThread(task);
    }

    /** The reader's page overlay container (thanks page); none in this stand-in. */
    public android.widget.RelativeLayout t60jǳt60jേǳ() {
        return null;
    }

    /** The reader's bottom banner container. */
    private android.widget.RelativeLayout bannerContainer;

    /** The reader's banner ad container, at the bottom of the page. */
    public android.widget.RelativeLayout ptU4JǇptU4JьǇ() {
        return bannerContainer;
    }

    public boolean RiXDvȅRiXDvତȅ() {
        return false;
    }

    /** The reader's ad layout (BannerAdManager2 shows and hides it). */
    private android.widget.RelativeLayout adLayout;

    public android.widget.RelativeLayout QF535ǊQF535ʺǊ() {
        return adLayout;
    }

    /** The reader's presenter (ReaderSetupTask registers its handlers on it). */
    public static app.reader.presenter.ReaderPresenter LolwPǎLolwPΊǎ(org.geometerplus.android.fbreader.FBReader arg0) {
        return arg0.presenter;
    }

    public boolean CqAzIȁCqAzIཕȁ() {
        return false;
    }

    public boolean lddPSȊlddPSȺȊ() {
        return false;
    }

    public org.geometerplus.android.fbreader.FBReader.ZpYRMǒZpYRMஉǒ ZpYRMǒZpYRMஉǒ() {
        return null;
    }

    public FBReader() {
    }

    public static class QF535ǊQF535ʺǊ {
    }

    public static class ZpYRMǒZpYRMஉǒ extends android.widget.RelativeLayout {
        public ZpYRMǒZpYRMஉǒ(android.content.Context context, android.util.AttributeSet attrs) {
            super(context, attrs);
        }
    }

    public void yBIGƅyBIGࠖƅ() {
    }

    /** The host's danmu layer (GET_NOVEL_DANMU_SHOW_VIEW) over the page widget, once a page shows. */
    private android.widget.FrameLayout danmuContainer;
    /** The chapter whose page was last reported shown. */
    private String shownPageCid;

    /**
     * Stands for the engine's report of a page it shows: once the chapter's text is in, its page
     * (the stand-in lays a chapter on one page: text range 0 to the chapter's length) goes to the
     * reader code's page danmu call (NOTIFY_SHOW_PAGE_DANMU with cid, si, ei), over which the
     * host's danmu layer is laid, cleared of the page before; a page already reported is not
     * reported again on a redraw.
     */
    private void reportShownPage() {
        if (presenter == null || presenter.bookController == null || presenter.getBookController().modelManager == null
                || !com.lanmelor.ReaderUtility.canShowDanmu()) {
            return;
        }
        org.geometerplus.zlibrary.text.model.ZLTextModel text = presenter.getBookController().modelManager.getTextModel(presenter.bookController.pageState.pageIndex, 1);
        int length = 0;
        for (int i = 0; text != null && i < text.paragraphs.size(); i++) {
            length += text.paragraphs.get(i).length();
        }
        String cid = presenter.getCurrentPageId();
        if (length <= 0 || android.text.TextUtils.isEmpty(cid) || cid.equals(shownPageCid)) {
            return;
        }
        shownPageCid = cid;
        if (danmuContainer == null) {
            danmuContainer = new android.widget.FrameLayout(this);
            ((android.view.ViewGroup) widget.getParent()).addView(danmuContainer, 1, new android.widget.RelativeLayout.LayoutParams(-1, -1));
        }
        new com.lanmelor.DanmuViewAttacher().attachDanmuView(danmuContainer);
        // another page shows: the danmu of the one before leave the layer (the host's clear call)
        com.lanmelor.BookHelper bridge = com.lanmelor.ReaderUtility.getNovelBridge();
        if (bridge != null) bridge.callBridge("NOTIFY_CLEAR_PAGE_DANMU", null);
        reader.model.PageItem page = new reader.model.PageItem();
        page.history = new com.lanmelor.HistoryStack(new com.lanmelor.CharSlice(new char[0], 0, 0, 0),
                new com.lanmelor.CharSlice(new char[0], length, 0, 0));
        com.lanmelor.ReaderUtility.showPageDanmu(page);
    }

}
