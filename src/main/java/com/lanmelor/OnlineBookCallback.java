/*
 * Turns a shelf-fetch result into a NovelShelfManager.deliverBooks call with the stored callback
 * and tag. Only a non-empty book list is passed through. A null result, a null or empty list and
 * onFailure all deliver null.
 */
package com.lanmelor;

import android.content.Context;

import java.util.List;

public final class OnlineBookCallback implements Callback6 {

    public final Context context;
    public final BookLoadCallback callback;
    public final int tag;

    public OnlineBookCallback(Context context, BookLoadCallback callback, int tag) {
        this.context = context;
        this.callback = callback;
        this.tag = tag;
    }

    @Override
    public void onSuccess(Object data) {
        // data must be a ShelfGetResult or null; any other type throws ClassCastException here.
        ShelfGetResult result = (ShelfGetResult) data;
        if (result != null) {
            List<DownloadInfo> list = result.books;
            if (list != null && list.size() > 0) {
                NovelShelfManager.deliverBooks(result.books, callback, tag);
                return;
            }
        }
        NovelShelfManager.deliverBooks(null, callback, tag);
    }

    @Override
    public void onFailure() {
        NovelShelfManager.deliverBooks(null, callback, tag);
    }
}
