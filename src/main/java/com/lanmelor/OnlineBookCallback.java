package com.lanmelor;

import android.content.Context;

import java.util.List;

/**
 * Turns a shelf load outcome into exactly one dispatch to the callback, always with the same tag.
 */
public final class OnlineBookCallback implements AdLoadCallback {

    public final Context context;
    public final BookLoadCallback callback;
    public final int tag;

    public OnlineBookCallback(Context context, BookLoadCallback callback, int tag) {
        this.context = context;
        this.callback = callback;
        this.tag = tag;
    }

    @Override
    public void onLoaded(Object data) {
        ShelfGetResult result = (ShelfGetResult) data;
        if (result != null) {
            List<DownloadInfo> list = result.books;
            if (list != null && list.size() > 0) {
                BookListDispatcher.dispatch(result.books, callback, tag);
                return;
            }
        }
        // A null result, null books or an empty list are all dispatched as null, the same as a
        // failure.
        BookListDispatcher.dispatch(null, callback, tag);
    }

    @Override
    public void onFailed() {
        BookListDispatcher.dispatch(null, callback, tag);
    }
}
