package com.lanmelor;

/** Written from its callers. */

/** The reader's text view model: the presenter's book controller, made for one presenter. */
public class ReaderView extends ChapterInfo4 {
    public final app.reader.presenter.ReaderPresenter presenter;

    public ReaderView(app.reader.presenter.ReaderPresenter presenter) {
        this.presenter = presenter;
    }

    public void setCatalog(java.lang.Object arg0) {
    }

    public void reset() {
    }

    /** The open book's model manager (null clears it), read through modelManager (ReaderUtility.getPageManager). */
    public void setCatalog(com.lanmelor.ModelManager arg0) {
        this.modelManager = arg0;
    }

    public void updateChapterPosition(int arg0, String arg1) {
    }

    /** The id of the chapter at the reading position (BookController.getChapterId). */
    public String getCurrentChapterId() {
        return getChapterId();
    }

    public com.lanmelor.TextCursor getCurrentElement() {
        return null;
    }

    public com.lanmelor.TextCursor getVoiceCursor() {
        return null;
    }

    public Object contentType;
    public void addChapterItem(reader.model.PageItem arg0) {
    }

    public void bindRange(reader.model.PageItem arg0, boolean arg1, com.lanmelor.TextCursor arg2) {
    }

    /** Lays the page out from its start cursor to its end cursor. */
    public void bindRange(reader.model.PageItem item, com.lanmelor.TextCursor start, com.lanmelor.TextCursor end) {
        layoutItem(item, start, end);
    }

    /** The presenter this view model belongs to. */
    public static app.reader.presenter.ReaderPresenter getReaderApp(com.lanmelor.ReaderView arg0) {
        return arg0.presenter;
    }

    public int getFlingThreshold() {
        return 0;
    }

    public int getViewportPadding() {
        return 0;
    }

    public static Object getPageText(com.lanmelor.ReaderView arg0, com.lanmelor.ModelPosition arg1) {
        return null;
    }

    public org.geometerplus.zlibrary.core.filesystem.ZLFile getWallpaperFile() {
        return null;
    }

    public Object getWallpaperMode() {
        return null;
    }

    public Object getBackgroundColor() {
        return null;
    }

    public boolean turnPage(app.core.model.view.page.PageDirection arg0) {
        return false;
    }

    public void resetPage(app.core.model.view.page.PageDirection arg0) {
    }

    public void onStart() {
    }

    public void updateLocation(int arg0, String arg1) {
    }

    public static class ReaderApp {
        public static com.lanmelor.ReaderView.ReaderApp.LayoutConfig layoutConfig;
        public static class LayoutConfig {
            public int getHeight() {
                return 0;
            }

        }

    }

}
