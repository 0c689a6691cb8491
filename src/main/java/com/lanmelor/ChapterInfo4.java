package com.lanmelor;

/** Written from its callers. */

public class ChapterInfo4 extends app.reader.model.book.control.BookController {
    /** The widget the view is shown in: the running reader's page widget, null without one. */
    public com.lanmelor.ReaderDelegate getHost() {
        org.geometerplus.android.fbreader.FBReader reader = app.core.model.model.view.core.AndroidZLibrary.reader;
        return reader == null ? null : reader.widget;
    }

    public void startVoicePlay() {
    }

    public int getPosition(app.core.model.view.page.PageDirection arg0) {
        return 0;
    }

    public int totalPages;
    public com.lanmelor.ModelPosition locatePage(com.lanmelor.PaintCanvas arg0, reader.model.PageItem arg1) {
        return null;
    }

}
