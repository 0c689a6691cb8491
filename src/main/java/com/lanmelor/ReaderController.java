package com.lanmelor;

/** Written from its callers. */

public class ReaderController {
    public static com.lanmelor.ReaderStateListener stateListener;
    public int getBackgroundColor() {
        return 0;
    }

    public org.geometerplus.fbreader.book.Book currentBook;
    public void requestChapterContent(int arg0) {
    }

    public int getPayPageIndex() {
        return 0;
    }

    public reader.engine.app.controller.MessagePresenter widgetBridge;
    public Object book;
    public com.lanmelor.ReaderController.App app;
    public android.app.Activity activity;
    public static class App {
        public android.content.Context context;
    }

}
