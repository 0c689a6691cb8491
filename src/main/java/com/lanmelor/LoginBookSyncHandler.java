package com.lanmelor;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Waits for the login that NovelUtility.loginAndSyncBooks starts for recommended books: once the
 * user is signed in, the books go into the shelf's recommend group and the shelf is fetched again.
 */
public class LoginBookSyncHandler implements Callback3 {
    public final Context context;
    public final String from;
    public final String source;
    public final Set<Long> bookIds;

    public LoginBookSyncHandler(Context context, String from, String source, Set<Long> bookIds) {
        this.context = context;
        this.from = from;
        this.source = source;
        this.bookIds = bookIds;
    }

    @Override
    public void onEvent(Object event) {
        if (!(event instanceof LoginSuccessEvent)) {
            return;
        }
        List<String> ids = new ArrayList<>();
        if (bookIds != null) {
            for (Long id : bookIds) {
                if (id != null) {
                    ids.add(String.valueOf(id));
                }
            }
        }
        ShelfManager.getInstance().addRecommendBooks(ids);
        NovelShelfSync.fetchBookShelf(null, true, from, false);
    }
}
