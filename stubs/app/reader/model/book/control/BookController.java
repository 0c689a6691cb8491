package app.reader.model.book.control;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public class BookController extends com.lanmelor.ChapterInfo {
    /** The id of the chapter at the reading position (its page id), "" when none is loaded. */
    public String getChapterId() {
        return com.lanmelor.ChapterUtils.getPageId(pageState.pageIndex);
    }

    public com.lanmelor.ModelManager pageManager;
    public app.reader.model.book.control.BookController.CurrentChapter currentChapter;
    /** The page position of a reader with no text laid out: page 0. */
    public app.reader.model.book.control.BookController.PageState pageState = new PageState();
    /** The shown page's span: with no text laid out, both ends at the start of the shown chapter. */
    public app.reader.model.book.control.BookController.Selection getSelection() {
        com.lanmelor.ChapterContent shown = new com.lanmelor.ChapterContent();
        shown.id = getChapterId();
        Selection.start = Selection.end = new com.lanmelor.TextCursor(shown);
        return new Selection();
    }

    public boolean isReady() {
        return false;
    }

    public void refreshLayout() {
    }

    /**
     * Goes to the chapter: with no text laid out, the position is the chapter's index. The engine
     * then shows it: the page redraws and the running reader (the presenter whose book controller
     * this is) loads the chapter's content, redrawing again when it is in.
     */
    public void moveToChapter(int arg0, String arg1) {
        pageState.pageIndex = arg0;
        if (com.lanmelor.AppState.instance instanceof app.reader.presenter.ReaderPresenter) {
            app.reader.presenter.ReaderPresenter reader = (app.reader.presenter.ReaderPresenter) com.lanmelor.AppState.instance;
            if (reader.bookController == this && reader.currentBook != null) {
                reader.refreshReaderView();
                reader.requestChapterContent(arg0);
            }
        }
    }

    public void refreshPageText(int arg0, String arg1) {
    }

    /** Line height of the laid-out text in pixels (0 until the engine lays text out). */
    public int getLineHeight() {
        return 0;
    }

    public static class CurrentChapter {
        public int chapterIndex;
    }

    public static class PageState {
        public int pageIndex;
        /** The engine's entries of the page laid out (none: the stand-in lays out no text). */
        public java.util.ArrayList<novel.reader.engine.model.page.PageEntry> items = new java.util.ArrayList<>();

    }

    public static class Selection {
        public static com.lanmelor.TextCursor start;
        public static com.lanmelor.TextCursor end;
    }

}
