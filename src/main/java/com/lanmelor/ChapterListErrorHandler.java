package com.lanmelor;

public class ChapterListErrorHandler implements EventListener2 {
    public final Callback2 listener;

    public ChapterListErrorHandler(ReaderDataRepository repository, Callback2 listener) {
        this.listener = listener;
    }

    @Override
    public void onEvent(Object obj) {
        // The payload must be an Exception; any other type throws ClassCastException.
        Exception exception = (Exception) obj;
        Logger2.logError("ReaderDataRepository", SqlBuilder.startBuilder("loadChapterList error:").append(exception.getMessage()).toString());
        Callback2 callback2 = this.listener;
        // The error is always logged; the listener, if set, gets code 2 with the message.
        if (callback2 != null) {
            callback2.onError(2, exception.getMessage());
        }
    }
}
