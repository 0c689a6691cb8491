/*
 * Handles the result of a chapter load. Negative maxShows sentinels become errors, and any other
 * result, including null, goes to the loader's processChapterResult along with the original
 * callback. Load errors are logged and forwarded unchanged.
 */
package com.lanmelor;

public class PiratedChapterCallback2 implements ResultCallback6 {
    public final PirateBookLoader loader;
    public final int chapterIndex;
    public final ResultCallback6 callback;
    public final int mode;

    public PiratedChapterCallback2(PirateBookLoader loader, int chapterIndex, ResultCallback6 callback,
                                   int mode) {
        this.loader = loader;
        this.chapterIndex = chapterIndex;
        this.callback = callback;
        this.mode = mode;
    }

    @Override
    public void onSuccess(Object data) {
        AdInfo4 pageData = (AdInfo4) data;
        ReaderLog.debugWithTag("ReaderBookRepository", "loadPiratedChapter onSuccess:" + chapterIndex);
        if (pageData != null) {
            // A maxShows of -1 maps to error -102 (book unshelved) and -2 maps to -101 (chapter
            // unshelved). Both return before any processing.
            if (pageData.maxShows == -1) {
                ReaderLog.debugWithTag("ReaderBookRepository", "book unshelve");
                if (callback != null) callback.onError(-102, "book unshelve");
                return;
            }
            if (pageData.maxShows == -2) {
                ReaderLog.debugWithTag("ReaderBookRepository", "chapter unshelve");
                if (callback != null) callback.onError(-101, "chapter unshelve");
                return;
            }
        }
        // In mode 4 the text render engine is reset before the chapter is processed.
        if (mode == 4) {
            TextRenderEngine.getInstance().reset();
        }
        loader.processChapterResult(loader.book, chapterIndex, PirateBookLoader.getModelManager(loader), pageData, mode, callback);
    }

    @Override
    public void onError(int errorCode, String msg) {
        ReaderLog.debugWithTag("ReaderBookRepository", "loadPiratedChapter onError:" + errorCode + "-" + msg);
        // The callback is optional, so with a null one errors are only logged.
        ResultCallback6 callback = this.callback;
        if (callback != null) {
            callback.onError(errorCode, msg);
        }
    }
}
