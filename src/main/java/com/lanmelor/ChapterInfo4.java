package com.lanmelor;

/** Written from its callers. */

public class ChapterInfo4 extends app.reader.model.book.control.BookController {
    public com.lanmelor.ReaderDelegate getHost() {
        return null;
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
