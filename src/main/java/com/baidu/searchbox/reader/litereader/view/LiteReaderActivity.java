package com.baidu.searchbox.reader.litereader.view;

/** Written from its callers. */

public class LiteReaderActivity extends android.app.Activity {
    /** The book opened (the intent's "book_info", as ReaderManager.openBookInLiteReader puts it). */
    public app.ad.model2.BookInfo bookInfo;
    /** The page list. */
    public LiteReaderView readerView;

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bookInfo = (app.ad.model2.BookInfo) getIntent().getSerializableExtra("book_info");
        readerView = new LiteReaderView(this);
        setContentView(readerView);
        // The reader code the pages are built with (TextRenderEngine reads it as AppState.current),
        // with the lite reader's settings (mode 0).
        com.lanmelor.TextRenderEngine.mode = 0;
        new app.reader.presenter.ReaderPresenter(this).initBookControllers();
        app.core.model.model.view.core.AndroidZLibrary.liteReader = this;
        if (bookInfo != null) {
            // Entering the book stamps its read time for the host (the shelf lists it first).
            app.ad.model2.ReaderManager.getInstance(this).readerCallback.updateEnterDetailPageTime(bookInfo);
            // The book and its chapter models, where the page list and the text engine read them.
            com.lanmelor.PirateBookLoader loader = com.lanmelor.PirateBookLoader.getInstance();
            // The lite reader reads books online.
            app.reader.book.model.state.ReadType readType = app.reader.book.model.state.ReadType.ORGANIZED_ONLINE;
            loader.book = new org.geometerplus.fbreader.book.Book(bookInfo.bookId, bookInfo.title, bookInfo.filePath, readType, bookInfo.encoding);
            loader.modelManager = new com.lanmelor.ModelManager(bookInfo.bookId, "zh", readType);
            // Where the book opens (the link's or the last read chapter), as the catalog's fill
            // (PirateBookLoader.fillChapters) reads it back.
            loader.book.setChapterIndex(bookInfo.chapterIndex);
            // The recommendations shown between pages are for this book.
            com.lanmelor.StatTracker recommends = com.lanmelor.AdTracker.getInstance().statTracker;
            recommends.onBookChanged(bookInfo.bookId);
            recommends.loadBook(bookInfo.bookId, null, null);
            // The book's catalog fills its chapter models; then an empty list loads from the
            // start chapter on (from the first one with loadMore).
            app.ad.model2.ReaderManager.getInstance(this).bookmarkStore.loadCatalog(bookInfo, false, new com.lanmelor.ResultCallback6<com.lanmelor.AdConfig4>() {
                @Override
                public void onSuccess(com.lanmelor.AdConfig4 catalog) {
                    if (!isFinishing() && loader.applyChapterList(catalog)) {
                        int start = loader.book.getChapterIndex();
                        if (start > 0) {
                            LiteReaderView.loadChapter(readerView, start, new com.lanmelor.LoadMoreCallback(readerView.pageListener), 1, null);
                        } else {
                            readerView.pageListener.loadMore();
                        }
                    }
                }

                @Override
                public void onError(int code, String message) {
                    com.lanmelor.ReaderLog.info("LiteReaderActivity", "catalog load error:" + message);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        if (app.core.model.model.view.core.AndroidZLibrary.liteReader == this) {
            app.core.model.model.view.core.AndroidZLibrary.liteReader = null;
        }
        super.onDestroy();
    }

    public static void refreshBookShelf(com.baidu.searchbox.reader.litereader.view.LiteReaderActivity arg0) {
    }

    public static void setAddedToShelf(com.baidu.searchbox.reader.litereader.view.LiteReaderActivity arg0, boolean arg1) {
    }

    public static void notifyAddedToShelf(com.baidu.searchbox.reader.litereader.view.LiteReaderActivity arg0) {
    }

    public static void dismissAddShelfDialog(com.baidu.searchbox.reader.litereader.view.LiteReaderActivity arg0) {
    }

    public static app.ad.model2.BookInfo getBookInfo(com.baidu.searchbox.reader.litereader.view.LiteReaderActivity arg0) {
        return arg0.bookInfo;
    }

    public static com.lanmelor.BookHelper getBookHelper(com.baidu.searchbox.reader.litereader.view.LiteReaderActivity arg0) {
        return null;
    }

    public static void refreshShelfView(com.baidu.searchbox.reader.litereader.view.LiteReaderActivity arg0) {
    }

    public static void refreshMenuView(com.baidu.searchbox.reader.litereader.view.LiteReaderActivity arg0) {
    }

    public static void refreshCatalog(java.lang.Object arg0, boolean arg1) {
    }

    public static void refreshCatalog(java.util.List<String> arg0, boolean arg1) {
    }

    public static void notifyCatalogChanged() {
    }

    public static void hideMenu(com.baidu.searchbox.reader.litereader.view.LiteReaderActivity arg0) {
    }

    public static void selectChapter(com.baidu.searchbox.reader.litereader.view.LiteReaderActivity arg0, int arg1) {
    }

    public app.ad.model2.BookInfo getBookInfo() {
        return bookInfo;
    }

    /** The chapter index of the text page on screen (-1 before one shows). */
    public int getCurrentChapterIndex() {
        return readerView != null ? readerView.getCurrentTextPageChapterIndex() : -1;
    }

    public void vcZkZǍvcZkZȗǍ(boolean arg0) {
    }

    /** Where the lite reader is reading; null until it has opened a page. */
    public novel.reader.engine.model.page.ReadingPosition readingPosition;

    public novel.reader.engine.model.page.ReadingPosition getReadingPosition() {
        return readingPosition;
    }

    /** The lite menu's last selected node path. */
    public java.util.List<String> menuNodeData;

    public static void setMenuNodeData(LiteReaderActivity activity, java.util.List<String> nodeData) {
        activity.menuNodeData = nodeData;
    }

    public void dismissDialog() {
    }

    public void addBookToShelf() {
    }

    public void reloadChapter() {
    }

    public void handleFilteredChapter() {
    }

    public void IY6o9ƇIY6o9ծƇ() {
    }

    public void applyRecommendMeta(String arg0) {
    }

    public void openChapterUrl(String arg0, int arg1) {
    }

    public void finishReader() {
    }

    public void IH1mvƗIH1mvஙƗ() {
    }

    /** Runs the task on the main thread after arg1 ms. */
    public void postDelayed(Runnable arg0, long arg1) {
        new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(arg0, arg1);
    }

    public void yBIGƅyBIGࠖƅ() {
    }

    public Object iUHtǪiUHt़Ǫ(int arg0) {
        return null;
    }

    public static com.baidu.searchbox.reader.litereader.view.LiteReaderActivity.ReaderCore getReaderCore(com.baidu.searchbox.reader.litereader.view.LiteReaderActivity arg0) {
        return null;
    }

    public static com.baidu.searchbox.reader.litereader.view.LiteReaderActivity.NovelInfo getNovelInfo(com.baidu.searchbox.reader.litereader.view.LiteReaderActivity arg0) {
        return null;
    }

    public static com.baidu.searchbox.reader.litereader.view.LiteReaderActivity.GEBdWƼgEBdWڬƼ gEBdWƼgEBdWڬƼ(com.baidu.searchbox.reader.litereader.view.LiteReaderActivity arg0) {
        return null;
    }

    public static com.baidu.searchbox.reader.litereader.view.LiteReaderActivity.LddPSȊlddPSȺȊ lddPSȊlddPSȺȊ(com.baidu.searchbox.reader.litereader.view.LiteReaderActivity arg0) {
        return null;
    }

    public static com.baidu.searchbox.reader.litereader.view.LiteReaderActivity.NBtVǝnBtVஔǝ nBtVǝnBtVஔǝ(com.baidu.searchbox.reader.litereader.view.LiteReaderActivity arg0) {
        return null;
    }

    public Object getReaderContent() {
        return null;
    }

    public static com.baidu.searchbox.reader.litereader.view.LiteReaderActivity.JCMGǆjCMGདǆ jCMGǆjCMGདǆ(com.baidu.searchbox.reader.litereader.view.LiteReaderActivity arg0) {
        return null;
    }

    public com.baidu.searchbox.reader.litereader.view.LiteReaderActivity.ReaderConfig getReaderConfig() {
        return null;
    }

    public static com.baidu.searchbox.reader.litereader.view.LiteReaderActivity.ReadParams getReadParams(Object arg0) {
        return null;
    }

    public static void refreshContent(Object arg0) {
    }

    public boolean isTextReaderActive() {
        return false;
    }

    public boolean qojYrǚqojYrțǚ() {
        return false;
    }

    public static com.baidu.searchbox.reader.litereader.view.LiteReaderActivity.T2Gǉt2Gనǉ t2Gǉt2Gనǉ(com.baidu.searchbox.reader.litereader.view.LiteReaderActivity arg0) {
        return null;
    }

    public static com.baidu.searchbox.reader.litereader.view.LiteReaderActivity.YAjNQǋyAjNQĬǋ yAjNQǋyAjNQĬǋ(com.baidu.searchbox.reader.litereader.view.LiteReaderActivity arg0) {
        return null;
    }

    public static com.baidu.searchbox.reader.litereader.view.LiteReaderActivity.PageView getPageView(com.baidu.searchbox.reader.litereader.view.LiteReaderActivity arg0) {
        return null;
    }

    public static com.baidu.searchbox.reader.litereader.view.LiteReaderActivity.CurrentPosition getCurrentPosition(com.baidu.searchbox.reader.litereader.view.LiteReaderActivity arg0) {
        return null;
    }

    public static class CurrentPosition {
        public static Object groupId;
        public static Object chapterId;
    }

    public static class GEBdWƼgEBdWڬƼ {
        public static boolean s;
    }

    public static class Holder {
        public LiteReaderActivity this$0;
    }

    public static class JCMGǆjCMGདǆ {
        public void fjJQ4lĄfjJQ4lৌĄ() {
        }
    }

    public static class LddPSȊlddPSȺȊ {
        public void YsMzIĳYsMzIюĳ(int arg0, String arg1, Object arg2, int arg3, Object arg4, int arg5) {
        }

        /** Loads the chapter at arg0 for the asker arg1 (2: the previous page), as LiteReaderView.loadChapter. */
        public void RDyN0ĪRDyN0ࠝĪ(int arg0, int arg1, com.lanmelor.ResultCallback12 arg2, Object arg3) {
        }

        public static com.baidu.searchbox.reader.litereader.view.LiteReaderActivity.LddPSȊlddPSȺȊ.LiteReaderRecAdapter getLiteReaderRecAdapter() {
            return null;
        }

        public static class LiteReaderRecAdapter {
            public static void a() {
            }

            public static void c() {
            }

            public static void b() {
            }

        }

    }

    public static class NBtVǝnBtVஔǝ {
        public static void setVisibility(int arg0) {
        }

        public static void clearAnimation() {
        }

    }

    public static class NovelInfo {
        public static Object gid;
        public static Object cid;
    }

    public static class PageView {
        public static int getCurrentTextPageChapterIndex() {
            return 0;
        }

    }

    public static class ReadParams {
        public static Object novelId;
    }

    public static class ReaderConfig {
        public static boolean startFromFirst;
    }

    public static class ReaderCore {
        public static void setNovelId(String arg0) {
        }

    }

    public static class T2Gǉt2Gనǉ {
        public static void DolxnĖDolxnෆĖ() {
        }

        public static void setVisibility(int arg0) {
        }

    }

    public static class YAjNQǋyAjNQĬǋ {
        public static void setVisibility(int arg0) {
        }

    }

    /** Holds the reader activity weakly, for callbacks that outlive it. */
    public static class ReaderHolder extends java.lang.ref.WeakReference<LiteReaderActivity> {
        public ReaderHolder(LiteReaderActivity activity) {
            super(activity);
        }
    }

}
