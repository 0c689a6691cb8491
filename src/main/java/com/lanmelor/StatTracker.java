/*
 * Keeps the current book's id, tag and extra, and starts a BookStateRequest for them whose
 * BookStateCallback receives this tracker. reload repeats the request with the stored values, so
 * loadBook must have run first to fill them. onBookChanged clears the cached items and resets
 * NovelDetailLauncher's loadCount when it gets a non-empty id that differs from the stored one.
 */
package com.lanmelor;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.base.core.recommend.feed.data.model.RecommendItem;

public class StatTracker {
    public int MAX_RETRY_COUNT = 3;
    public int MAX_THREAD_COUNT = 1;
    public String bookId;
    public String extra;
    public List<RecommendItem> items = new ArrayList();
    public Map<String, RecommendItem> itemCache = new HashMap();
    public String tag;

    public void loadBook(String bookId, String tag, String extra) {
        this.bookId = bookId;
        this.tag = tag;
        this.extra = extra;
        NovelRequest stateTask = new BookStateRequest(tag, bookId, extra);
        stateTask.callback = new BookStateCallback(this);
        stateTask.start();
    }

    public void reload() {
            loadBook(this.bookId, this.tag, this.extra);
    }

    public void onBookChanged(String currentBookId) {
        if (!TextUtils.isEmpty(currentBookId)) {
            // The stored bookId is not updated here; only loadBook changes it.
            if (!currentBookId.equals(this.bookId)) {
                if (this.itemCache != null) {
                    this.itemCache.clear();
                }
                if (this.items != null) {
                    this.items.clear();
                }
                NovelDetailLauncher.getInstance().loadCount = 0;
            }
        }
    }
}
