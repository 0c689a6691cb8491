/*
 * Turns a chapter-list load failure into a logged error, then calls onError with code 2 and the
 * exception message on the listener when one is set.
 */
package com.lanmelor;

public class ChapterListErrorHandler implements EventListener2, RequestCallback {
    public final ResultCallback6 listener;

    public ChapterListErrorHandler(ReaderDataRepository repository, ResultCallback6 listener) {
        this.listener = listener;
    }

    @Override
    public void onEvent(Object obj) {
        // The cast expects obj to be an Exception; any other object throws ClassCastException.
        Exception exception = (Exception) obj;
        Logger2.logError("ReaderDataRepository", SqlBuilder.startBuilder("loadChapterList error:").append(exception.getMessage()).toString());
        ResultCallback6 callback2 = this.listener;
        if (callback2 != null) {
            callback2.onError(2, exception.getMessage());
        }
    }

    /** A failed catalog request (NovelUtils.sendAuthenticatedPost) is handled as the event. */
    @Override
    public void onError(Exception e) {
        onEvent(e);
    }
}
