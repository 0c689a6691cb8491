package com.lanmelor;

import android.content.Context;

import app.ad.model2.BookInfo;
import app.novel.bookshelf.ReaderMenuManager;

/** The reader menu's callback: an action that needs the user signed in goes to the manager's login. */
public class ReaderMenuCallback {
    public final ReaderMenuManager manager;

    public ReaderMenuCallback(ReaderMenuManager manager) {
        this.manager = manager;
    }

    public void onLogin(Context context, BookInfo book) {
        ReaderMenuManager.dispatchLogin(manager, context, book);
    }
}
