package com.lanmelor;

import android.content.Context;

import java.util.List;

/**
 * Adapts a shelf request's result (Callback6) to the shelf: it always ends in exactly one
 * deliverBooks call with the stored callback and requestType.
 */
public final class ToolListCallback implements Callback6 {

    public final Context context;

    public final BookLoadCallback callback;

    public final int requestType;

    public ToolListCallback(Context context, BookLoadCallback bookLoadCallback, int i) {
        this.context = context;
        this.callback = bookLoadCallback;
        this.requestType = i;
    }

    @Override
    public void onFailure() {
        NovelShelfManager.deliverBooks(null, this.callback, this.requestType);
    }

    /**
     * A null result, a null list or an empty list all deliver null, the same outcome as
     * onFailure().
     */
    @Override
    public void onSuccess(Object obj) {
        ShelfData shelfData = (ShelfData) obj;
        if (shelfData != null) {
            List<DownloadInfo> list = shelfData.bookInfos;
            if (list != null && list.size() > 0) {
                NovelShelfManager.deliverBooks(shelfData.bookInfos, this.callback, this.requestType);
                return;
            }
        }
        NovelShelfManager.deliverBooks(null, this.callback, this.requestType);
    }
}
